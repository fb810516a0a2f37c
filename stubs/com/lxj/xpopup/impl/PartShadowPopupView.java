// Stand-in for com.lxj.xpopup (not served by any registry here): written from the app's callers.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A popup whose content (getImplLayoutId()) hangs right under the anchor view (atView), full
 * width, with the shadow over the rest of the screen below the anchor.
 */
public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    @Override
    protected int getInnerLayoutId() {
        return getImplLayoutId();
    }

    @Override
    protected LayoutParams getOverlayLayoutParams(ViewGroup root) {
        LayoutParams params = super.getOverlayLayoutParams(root);
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] anchorLocation = new int[2];
            int[] rootLocation = new int[2];
            anchor.getLocationInWindow(anchorLocation);
            root.getLocationInWindow(rootLocation);
            params.topMargin = anchorLocation[1] - rootLocation[1] + anchor.getHeight();
        }
        return params;
    }

    @Override
    protected int getContentGravity() {
        return Gravity.TOP;
    }
}
