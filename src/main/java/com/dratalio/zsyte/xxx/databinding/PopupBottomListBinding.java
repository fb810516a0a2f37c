/*
 * Binds the popup_bottom_list layout, whose FrameLayout root contains an AppCompatButton btnCancel
 * and a RecyclerView rvAttribute. Every inflation path goes through bind, which finds both
 * children and builds the binding only if both exist. Otherwise bind throws a NullPointerException
 * naming the first one missing.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalio.zsyte.xxx.R;

public final class PopupBottomListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final RecyclerView rvAttribute;

  private PopupBottomListBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull RecyclerView rvAttribute) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvAttribute = rvAttribute;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_bottom_list, parent, false);
    // parent is used here without a null check, so a call with a null parent and attachToParent
    // true throws NullPointerException. The single-argument overload avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rvAttribute;
      RecyclerView rvAttribute = ViewBindings.findChildViewById(rootView, id);
      if (rvAttribute == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Calling bind on some other view type
      // that happens to contain both ids throws ClassCastException here.
      return new PopupBottomListBinding((FrameLayout) rootView, btnCancel, rvAttribute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
