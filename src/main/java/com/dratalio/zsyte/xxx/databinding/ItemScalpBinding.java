/*
 * Binds the item_scalp layout, whose root is itself the only text view, so no child lookup is
 * needed. bind checks rootView for null, casts it, and stores it as both the root and tvScalpName.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dratalio.zsyte.xxx.R;

public final class ItemScalpBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvScalpName;

  private ItemScalpBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvScalpName) {
    this.rootView = rootView;
    this.tvScalpName = tvScalpName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScalpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScalpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scalp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScalpBinding bind(@NonNull View rootView) {
    // Explicit check because no lookup follows that would report a missing view. A null rootView
    // fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root. A root of another type throws ClassCastException here.
    AppCompatTextView tvScalpName = (AppCompatTextView) rootView;

    return new ItemScalpBinding((AppCompatTextView) rootView, tvScalpName);
  }
}
