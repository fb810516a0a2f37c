/*
 * Binds the popup_bottom_share layout: a FrameLayout root with two FrameLayout children, flShareWx
 * and flShareWxCircle, and an AppCompatTextView tvCancel. Both inflate overloads funnel into bind,
 * so every caller gets the same presence checks. bind walks the three ids in order inside a
 * labeled block and either returns a complete binding or falls through to the error path.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalio.zsyte.xxx.R;

public final class PopupBottomShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flShareWx;

  @NonNull
  public final FrameLayout flShareWxCircle;

  @NonNull
  public final AppCompatTextView tvCancel;

  private PopupBottomShareBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flShareWx,
      @NonNull FrameLayout flShareWxCircle, @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.flShareWx = flShareWx;
    this.flShareWxCircle = flShareWxCircle;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_bottom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flShareWx;
      // findChildViewById searches the root's descendants rather than matching the root itself. It
      // returns null when nothing below the root carries the id.
      FrameLayout flShareWx = ViewBindings.findChildViewById(rootView, id);
      if (flShareWx == null) {
        break missingId;
      }

      id = R.id.flShareWxCircle;
      FrameLayout flShareWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (flShareWxCircle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new PopupBottomShareBinding((FrameLayout) rootView, flShareWx, flShareWxCircle,
          tvCancel);
    }
    // This point is reached only through a break. id then holds the lookup that failed, and
    // getResourceName turns it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
