/*
 * Binds the item_nine layout, a FrameLayout root holding an image button and an image view.
 * inflate creates the tree, and bind finds the two children by id. If one is missing, bind throws
 * a NullPointerException naming the first missing one; otherwise it stores both with the root in
 * final fields.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalio.zsyte.xxx.R;

public final class ItemNineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton ivDelete;

  @NonNull
  public final AppCompatImageView ivNine;

  private ItemNineBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton ivDelete, @NonNull AppCompatImageView ivNine) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivNine = ivNine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root for bind. A given parent only
    // supplies layout params here, and attachToParent true needs it to be non-null.
    View root = inflater.inflate(R.layout.item_nine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ivDelete is checked first, so if both views are missing the message names ivDelete.
      id = R.id.ivDelete;
      AppCompatImageButton ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivNine;
      AppCompatImageView ivNine = ViewBindings.findChildViewById(rootView, id);
      if (ivNine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemNineBinding((FrameLayout) rootView, ivDelete, ivNine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
