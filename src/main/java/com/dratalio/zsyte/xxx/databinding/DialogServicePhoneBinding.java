/*
 * Holds typed references to the call and mobile phone text views, a cancel text view and a divider
 * of the dialog_service_phone layout, whose root is a FrameLayout. Every inflate path ends in
 * bind. bind checks the four children in declaration order. It either returns the binding or
 * throws a NullPointerException naming the first missing ID.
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

public final class DialogServicePhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvCallPhone;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvMobilePhone;

  /**
   * Declared as plain View, so any view class under R.id.vLine passes the lookup.
   */
  @NonNull
  public final View vLine;

  private DialogServicePhoneBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvCallPhone, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvMobilePhone, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvCallPhone = tvCallPhone;
    this.tvCancel = tvCancel;
    this.tvMobilePhone = tvMobilePhone;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServicePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServicePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the layout root; addView below is the only place it
    // gets attached.
    View root = inflater.inflate(R.layout.dialog_service_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServicePhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The first missing child in this order is the one reported; e.g. if tvCallPhone and vLine
      // are both absent, only tvCallPhone appears in the message.
      id = R.id.tvCallPhone;
      AppCompatTextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMobilePhone;
      AppCompatTextView tvMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhone == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast requires a FrameLayout
      // root.
      return new DialogServicePhoneBinding((FrameLayout) rootView, tvCallPhone, tvCancel,
          tvMobilePhone, vLine);
    }
    // id still holds the ID from the lookup that triggered the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
