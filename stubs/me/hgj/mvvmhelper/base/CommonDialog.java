// Stand-in for me.hgj.mvvmhelper (not served by any registry here): a dialog built from a layout,
// with its gravity, window animation, touch-outside and bottom-sheet settings.
package me.hgj.mvvmhelper.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
    }

    /** Java-style get/set pairs, so Kotlin callers may use setter calls or property assignments. */
    public static class Builder {
        private Context pContext;
        private int contentView;
        private int gravity = Gravity.CENTER;
        private int animations;
        private boolean cancelableOnTouchOutside = true;
        private boolean bottom;

        public Context getPContext() {
            return pContext;
        }

        public void setPContext(Context pContext) {
            this.pContext = pContext;
        }

        public void setContentView(int layoutId) {
            this.contentView = layoutId;
        }

        public void forGravity(int gravity) {
            this.gravity = gravity;
        }

        public int getAnimations() {
            return animations;
        }

        public void setAnimations(int animations) {
            this.animations = animations;
        }

        public boolean getCancelableOnTouchOutside() {
            return cancelableOnTouchOutside;
        }

        public void setCancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
            this.cancelableOnTouchOutside = cancelableOnTouchOutside;
        }

        /** True lays the dialog out across the whole width, as a bottom sheet. */
        public void formBottom(boolean bottom) {
            this.bottom = bottom;
        }

        public CommonDialog build() {
            CommonDialog dialog = new CommonDialog(pContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            if (animations != 0) {
                window.setWindowAnimations(animations);
            }
            if (bottom) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }
    }
}
