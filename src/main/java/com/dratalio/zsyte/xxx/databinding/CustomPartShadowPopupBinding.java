/*
 * Binds the custom_part_shadow_popup layout, whose root is itself a RecyclerView, so the root and
 * rvScalp are one object. inflate builds the view unattached, optionally adds it to the parent,
 * and hands it to bind, which only checks for null and casts the root.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratalio.zsyte.xxx.R;

public final class CustomPartShadowPopupBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvScalp;

  private CustomPartShadowPopupBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvScalp) {
    this.rootView = rootView;
    this.rvScalp = rvScalp;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPartShadowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPartShadowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_part_shadow_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPartShadowPopupBinding bind(@NonNull View rootView) {
    // Checks null explicitly because bind performs no child lookup that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the RecyclerView itself, so no ID lookup is needed and both fields reference the
    // same instance.
    RecyclerView rvScalp = (RecyclerView) rootView;

    return new CustomPartShadowPopupBinding((RecyclerView) rootView, rvScalp);
  }
}
