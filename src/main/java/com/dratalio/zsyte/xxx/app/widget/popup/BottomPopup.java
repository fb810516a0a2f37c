/*
 * Bottom popup whose content comes entirely from the popup_bottom_layout resource; it adds only
 * that layout id.
 */
package com.dratalio.zsyte.xxx.app.widget.popup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.dratalio.zsyte.xxx.R;

public class BottomPopup extends BasePopupView {

    public BottomPopup(Context context) {
        super(context);
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.popup_bottom_layout;
    }
}
