// Stand-in for com.zhpan.bannerview (not served by any registry here): written from the app's callers.
package com.zhpan.bannerview;

/**
 * Binds one banner page: its layout by view type and its data into the holder.
 */
public abstract class BaseBannerAdapter<T> {

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);
}
