/*
 * Binds the item_mine_stone layout. Either inflate overload inflates it and passes the root to
 * bind. bind looks up seven child views by id (two images and five text views) in the order the
 * fields are declared, and hands them to the private constructor. The first lookup that returns
 * null makes bind throw a NullPointerException carrying that id's resource name, so a returned
 * binding never holds a null view. Unlike ItemCommonStoneBinding, ivSelectTag here is a plain
 * AppCompatImageView, and there is no location-distance text view.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalio.zsyte.xxx.R;
import com.dratalio.zsyte.xxx.ui.RoundImageView;

public final class ItemMineStoneBinding implements ViewBinding {
  /**
   * Stored as LinearLayoutCompat because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivSelectTag;

  @NonNull
  public final RoundImageView ivStone;

  @NonNull
  public final AppCompatTextView tvStoneArea;

  @NonNull
  public final AppCompatTextView tvStoneClass;

  @NonNull
  public final AppCompatTextView tvStoneLocation;

  @NonNull
  public final AppCompatTextView tvStoneName;

  @NonNull
  public final AppCompatTextView tvStoneStock;

  /**
   * Private, so a binding exists only after bind has found all seven views.
   */
  private ItemMineStoneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivSelectTag, @NonNull RoundImageView ivStone,
      @NonNull AppCompatTextView tvStoneArea, @NonNull AppCompatTextView tvStoneClass,
      @NonNull AppCompatTextView tvStoneLocation, @NonNull AppCompatTextView tvStoneName,
      @NonNull AppCompatTextView tvStoneStock) {
    this.rootView = rootView;
    this.ivSelectTag = ivSelectTag;
    this.ivStone = ivStone;
    this.tvStoneArea = tvStoneArea;
    this.tvStoneClass = tvStoneClass;
    this.tvStoneLocation = tvStoneLocation;
    this.tvStoneName = tvStoneName;
    this.tvStoneStock = tvStoneStock;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineStoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree unattached; the caller adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineStoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. attachToRoot false makes it return the
    // layout root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.item_mine_stone, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that ask for attaching
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineStoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is set before its lookup, so the break leaves it on the failed view. With ivStone
      // missing, the message names ivStone even if later views are missing too.
      id = R.id.ivSelectTag;
      AppCompatImageView ivSelectTag = ViewBindings.findChildViewById(rootView, id);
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

      // Every lookup succeeded here. The cast throws ClassCastException if the layout root is not
      // a LinearLayoutCompat.
      return new ItemMineStoneBinding((LinearLayoutCompat) rootView, ivSelectTag, ivStone,
          tvStoneArea, tvStoneClass, tvStoneLocation, tvStoneName, tvStoneStock);
    }
    // Reports the full resource name, e.g. "com.dratalio.zsyte.xxx:id/tvStoneStock".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
