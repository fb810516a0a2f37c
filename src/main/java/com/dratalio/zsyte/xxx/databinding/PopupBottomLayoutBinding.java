/*
 * Binds the popup_bottom_layout layout: a FrameLayout root holding three AppCompatTextViews
 * (tvCancel, tvPhoneOne, tvPhoneTwo) and a plain View named vLine. The inflate overloads inflate
 * detached, attach by hand when asked, and delegate to bind. bind resolves the four children in a
 * fixed order and builds the binding only when all are present, so every public field is non-null
 * once an instance exists.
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

public final class PopupBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvPhoneOne;

  @NonNull
  public final AppCompatTextView tvPhoneTwo;

  @NonNull
  public final View vLine;

  private PopupBottomLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvPhoneOne,
      @NonNull AppCompatTextView tvPhoneTwo, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPhoneOne = tvPhoneOne;
    this.tvPhoneTwo = tvPhoneTwo;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. With true, LayoutInflater would
    // return the parent instead, and bind would receive the parent rather than the inflated
    // layout.
    View root = inflater.inflate(R.layout.popup_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if tvPhoneOne is
    // missing, id still holds R.id.tvPhoneOne after the break, and the exception names that view
    // even if later ones are also absent.
    missingId: {
      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPhoneOne;
      AppCompatTextView tvPhoneOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneOne == null) {
        break missingId;
      }

      id = R.id.tvPhoneTwo;
      AppCompatTextView tvPhoneTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTwo == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new PopupBottomLayoutBinding((FrameLayout) rootView, tvCancel, tvPhoneOne, tvPhoneTwo,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
