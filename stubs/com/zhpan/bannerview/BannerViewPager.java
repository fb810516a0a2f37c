// Stand-in for com.zhpan.bannerview (not served by any registry here): written from the app's callers.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The banner view of the layouts. The app only hides it, so it is a plain container here.
 */
public class BannerViewPager<T> extends FrameLayout {

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
