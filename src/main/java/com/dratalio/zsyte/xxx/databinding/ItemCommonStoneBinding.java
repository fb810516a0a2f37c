/*
 * Holds the views of the item_common_stone layout. inflate turns the layout into a view tree and
 * calls bind. bind looks up eight child views by id in a fixed order: a RoundCircleImageView, a
 * RoundImageView and six text views. A lookup that returns null ends the search, and bind throws a
 * NullPointerException with that id's resource name. Otherwise the private constructor stores the
 * root and all eight views in final fields, read through the public fields and getRoot().
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalio.zsyte.xxx.R;
import com.dratalio.zsyte.xxx.app.widget.RoundCircleImageView;
import com.dratalio.zsyte.xxx.ui.RoundImageView;

public final class ItemCommonStoneBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the inflated root to it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundCircleImageView ivSelectTag;

  @NonNull
  public final RoundImageView ivStone;

  @NonNull
  public final AppCompatTextView tvStoneArea;

  @NonNull
  public final AppCompatTextView tvStoneClass;

  @NonNull
  public final AppCompatTextView tvStoneLocation;

  @NonNull
  public final AppCompatTextView tvStoneLocationDistance;

  @NonNull
  public final AppCompatTextView tvStoneName;

  @NonNull
  public final AppCompatTextView tvStoneStock;

  /**
   * Six of the arguments are AppCompatTextView, so a reordering mistake among them would compile.
   * bind passes them in field order.
   */
  private ItemCommonStoneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundCircleImageView ivSelectTag, @NonNull RoundImageView ivStone,
      @NonNull AppCompatTextView tvStoneArea, @NonNull AppCompatTextView tvStoneClass,
      @NonNull AppCompatTextView tvStoneLocation,
      @NonNull AppCompatTextView tvStoneLocationDistance, @NonNull AppCompatTextView tvStoneName,
      @NonNull AppCompatTextView tvStoneStock) {
    this.rootView = rootView;
    this.ivSelectTag = ivSelectTag;
    this.ivStone = ivStone;
    this.tvStoneArea = tvStoneArea;
    this.tvStoneClass = tvStoneClass;
    this.tvStoneLocation = tvStoneLocation;
    this.tvStoneLocationDistance = tvStoneLocationDistance;
    this.tvStoneName = tvStoneName;
    this.tvStoneStock = tvStoneStock;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonStoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonStoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root, which bind needs;
    // with true it would return parent. The parent is still used to build layout params.
    View root = inflater.inflate(R.layout.item_common_stone, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonStoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the first view, in this
      // order, that was not found. For example, it names tvStoneArea when both tvStoneArea and
      // tvStoneStock are missing.
      id = R.id.ivSelectTag;
      RoundCircleImageView ivSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTag == null) {
        break missingId;
      }

      id = R.id.ivStone;
      RoundImageView ivStone = ViewBindings.findChildViewById(rootView, id);
      if (ivStone == null) {
        break missingId;
      }

      id = R.id.tvStoneArea;
      AppCompatTextView tvStoneArea = ViewBindings.findChildViewById(rootView, id);
      if (tvStoneArea == null) {
        break missingId;
      }

      id = R.id.tvStoneClass;
      AppCompatTextView tvStoneClass = ViewBindings.findChildViewById(rootView, id);
      if (tvStoneClass == null) {
        break missingId;
      }

      id = R.id.tvStoneLocation;
      AppCompatTextView tvStoneLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStoneLocation == null) {
        break missingId;
      }

      id = R.id.tvStoneLocationDistance;
      AppCompatTextView tvStoneLocationDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvStoneLocationDistance == null) {
        break missingId;
      }

      id = R.id.tvStoneName;
      AppCompatTextView tvStoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoneName == null) {
        break missingId;
      }

      id = R.id.tvStoneStock;
      AppCompatTextView tvStoneStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStoneStock == null) {
        break missingId;
      }

      // Only reached when all eight views exist. The root cast throws ClassCastException if the
      // layout root is not a LinearLayoutCompat.
      return new ItemCommonStoneBinding((LinearLayoutCompat) rootView, ivSelectTag, ivStone,
          tvStoneArea, tvStoneClass, tvStoneLocation, tvStoneLocationDistance, tvStoneName,
          tvStoneStock);
    }
    // Because the lookups stop at the first miss, the message names only one id, even if several
    // views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
