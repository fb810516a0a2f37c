/*
 * Binds the item_collect_shop layout. inflate creates the view tree and passes its root to bind,
 * which finds five child views by id (two image views and three text views) and stores them in
 * final fields through the private constructor. bind stops at the first id with no view and throws
 * a NullPointerException naming it, so any binding it returns has all five fields set. The root is
 * exposed as a RelativeLayout through getRoot().
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalio.zsyte.xxx.R;

public final class ItemCollectShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivShop;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final AppCompatTextView tvAttestation;

  @NonNull
  public final AppCompatTextView tvShopDistance;

  @NonNull
  public final AppCompatTextView tvShopName;

  /**
   * Only bind calls this, and only once every lookup has returned a view.
   */
  private ItemCollectShopBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivShop, @NonNull AppCompatImageView ivTag,
      @NonNull AppCompatTextView tvAttestation, @NonNull AppCompatTextView tvShopDistance,
      @NonNull AppCompatTextView tvShopName) {
    this.rootView = rootView;
    this.ivShop = ivShop;
    this.ivTag = ivTag;
    this.tvAttestation = tvAttestation;
    this.tvShopDistance = tvShopDistance;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and adding is done by hand below, so inflate returns the layout's
    // own root rather than parent, and bind receives that root.
    View root = inflater.inflate(R.layout.item_collect_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, so if ivShop and tvShopName are both missing, the
      // exception names ivShop.
      id = R.id.ivShop;
      AppCompatImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.ivTag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvAttestation;
      AppCompatTextView tvAttestation = ViewBindings.findChildViewById(rootView, id);
      if (tvAttestation == null) {
        break missingId;
      }

      id = R.id.tvShopDistance;
      AppCompatTextView tvShopDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvShopDistance == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException when the layout root is another type,
      // even though all children were found.
      return new ItemCollectShopBinding((RelativeLayout) rootView, ivShop, ivTag, tvAttestation,
          tvShopDistance, tvShopName);
    }
    // The message carries the full resource name of the missing id, e.g.
    // "com.dratalio.zsyte.xxx:id/ivTag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
