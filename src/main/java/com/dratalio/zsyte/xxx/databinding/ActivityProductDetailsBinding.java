/*
 * Holds typed references to the views of the activity_product_details layout, whose root is a
 * LinearLayoutCompat. Callers get an instance in one of two ways: inflate builds the layout and
 * passes its root to bind, or bind is called directly on a root inflated elsewhere. bind looks up
 * each required child by id and builds the binding only if all eighteen are found. Otherwise it
 * throws, naming the first missing id. All fields are final, so a binding stays tied to the one
 * view tree it was built from.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.dratalio.zsyte.xxx.R;
import com.dratalio.zsyte.xxx.app.widget.CustomToolBar;

/**
 * 产品详情
 */
public final class ActivityProductDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, which is the same object bind received, cast to LinearLayoutCompat.
   * getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Every public field below refers to a view found under rootView by bind. None can be null,
   * because bind throws before the constructor runs if any lookup fails.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnCollectProduct;

  @NonNull
  public final AppCompatImageButton btnShareProduct;

  @NonNull
  public final CustomToolBar customToolbar;

  @NonNull
  public final AppCompatImageView ivShop;

  @NonNull
  public final LinearLayoutCompat llDelete;

  @NonNull
  public final RelativeLayout rlShopInfo;

  @NonNull
  public final AppCompatTextView tvAttestation;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvEditor;

  @NonNull
  public final AppCompatTextView tvProductArea;

  @NonNull
  public final AppCompatTextView tvProductIntro;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvProductPushTime;

  @NonNull
  public final AppCompatTextView tvProductStock;

  @NonNull
  public final AppCompatTextView tvShopDistance;

  @NonNull
  public final AppCompatTextView tvShopName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityProductDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Banner banner, @NonNull AppCompatImageButton btnBack,
      @NonNull AppCompatImageButton btnCollectProduct,
      @NonNull AppCompatImageButton btnShareProduct, @NonNull CustomToolBar customToolbar,
      @NonNull AppCompatImageView ivShop, @NonNull LinearLayoutCompat llDelete,
      @NonNull RelativeLayout rlShopInfo, @NonNull AppCompatTextView tvAttestation,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvEditor,
      @NonNull AppCompatTextView tvProductArea, @NonNull AppCompatTextView tvProductIntro,
      @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvProductPushTime,
      @NonNull AppCompatTextView tvProductStock, @NonNull AppCompatTextView tvShopDistance,
      @NonNull AppCompatTextView tvShopName) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnBack = btnBack;
    this.btnCollectProduct = btnCollectProduct;
    this.btnShareProduct = btnShareProduct;
    this.customToolbar = customToolbar;
    this.ivShop = ivShop;
    this.llDelete = llDelete;
    this.rlShopInfo = rlShopInfo;
    this.tvAttestation = tvAttestation;
    this.tvDelete = tvDelete;
    this.tvEditor = tvEditor;
    this.tvProductArea = tvProductArea;
    this.tvProductIntro = tvProductIntro;
    this.tvProductName = tvProductName;
    this.tvProductPushTime = tvProductPushTime;
    this.tvProductStock = tvProductStock;
    this.tvShopDistance = tvShopDistance;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the inflated root gets no layout params from a parent and
   * is not attached to anything.
   */
  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is used only to produce layout params
    // for the root. With attaching turned on, LayoutInflater would return the parent instead of
    // the layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    // Attaching is done by hand so that bind still gets the layout root. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in a fixed order, from banner to tvShopName, and reports only the first missing
   * one even if several are absent. rootView must itself be a LinearLayoutCompat. The cast runs
   * only after all lookups succeed, so a wrong root type surfaces as a ClassCastException only
   * when every child was found.
   */
  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still holds the id of the view
      // that was not found.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCollectProduct;
      AppCompatImageButton btnCollectProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectProduct == null) {
        break missingId;
      }

      id = R.id.btnShareProduct;
      AppCompatImageButton btnShareProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnShareProduct == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      CustomToolBar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.ivShop;
      AppCompatImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayoutCompat llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.rlShopInfo;
      RelativeLayout rlShopInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlShopInfo == null) {
        break missingId;
      }

      id = R.id.tvAttestation;
      AppCompatTextView tvAttestation = ViewBindings.findChildViewById(rootView, id);
      if (tvAttestation == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEditor;
      AppCompatTextView tvEditor = ViewBindings.findChildViewById(rootView, id);
      if (tvEditor == null) {
        break missingId;
      }

      id = R.id.tvProductArea;
      AppCompatTextView tvProductArea = ViewBindings.findChildViewById(rootView, id);
      if (tvProductArea == null) {
        break missingId;
      }

      id = R.id.tvProductIntro;
      AppCompatTextView tvProductIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIntro == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPushTime;
      AppCompatTextView tvProductPushTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPushTime == null) {
        break missingId;
      }

      id = R.id.tvProductStock;
      AppCompatTextView tvProductStock = ViewBindings.findChildViewById(rootView, id);
      if (tvProductStock == null) {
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

      // Reached only when all eighteen lookups returned non-null views.
      return new ActivityProductDetailsBinding((LinearLayoutCompat) rootView, banner, btnBack,
          btnCollectProduct, btnShareProduct, customToolbar, ivShop, llDelete, rlShopInfo,
          tvAttestation, tvDelete, tvEditor, tvProductArea, tvProductIntro, tvProductName,
          tvProductPushTime, tvProductStock, tvShopDistance, tvShopName);
    }
    // Converts the numeric id into its resource name, for example
    // "com.dratalio.zsyte.xxx:id/tvShopName", so the message names the view. Every id comes
    // from R, so the name lookup is expected to succeed.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup failure surfaces as an unchecked NullPointerException, so callers of bind and
    // inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
