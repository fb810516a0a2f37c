// Stand-in for com.zhpan.bannerview (not served by any registry here): written from the app's callers.
package com.zhpan.bannerview;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView imageView = itemView.findViewById(viewId);
        imageView.setImageResource(resId);
    }
}
