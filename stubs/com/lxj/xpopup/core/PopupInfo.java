// Stand-in for com.lxj.xpopup (not served by any registry here): written from the app's callers.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * The settings a popup is shown with.
 */
public class PopupInfo {
    public View atView;
    public XPopupCallback xPopupCallback;
}
