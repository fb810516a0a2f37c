/*
 * Binds the shop details layout to typed fields: four image buttons, the toolbar, a shop image, a
 * pager with its tab indicator, and seven texts for the title, address, phone, distance and
 * attestation. Callers use inflate, which builds the layout and forwards the root, or call bind on
 * an existing tree. bind checks each id in turn and builds the instance only when all fifteen
 * child views exist. So every public field can be used without a null check, and a layout without
 * one of these ids fails fast instead of failing later at first use.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dratalio.zsyte.xxx.R;
import com.dratalio.zsyte.xxx.app.widget.CustomToolBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityShopDetailsBinding implements ViewBinding {
  /**
   * Private root; callers reach it through getRoot, which returns the LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The four buttons are AppCompatImageButton. If the layout used another view type under the same
   * id, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnCallPhone;

  @NonNull
  public final AppCompatImageButton btnCollectShop;

  @NonNull
  public final AppCompatImageButton btnShareShop;

  @NonNull
  public final CustomToolBar customToolbar;

  @NonNull
  public final AppCompatImageView ivShop;

  /**
   * The pager and the tabGroup indicator below are only stored here. Adapters and syncing are left
   * to the code that uses the binding.
   */
  @NonNull
  public final ViewPager2 pagerShop;

  @NonNull
  public final MagicIndicator tabGroup;

  @NonNull
  public final AppCompatTextView tvAddressTitle;

  @NonNull
  public final AppCompatTextView tvAttestation;

  @NonNull
  public final AppCompatTextView tvPhoneNumberTitle;

  @NonNull
  public final AppCompatTextView tvShopAddress;

  @NonNull
  public final AppCompatTextView tvShopDistance;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvShopPhoneNumber;

  /**
   * Private so that a binding is built only through bind, after each view has been checked for
   * null. The arguments follow the field order one to one.
   */
  private ActivityShopDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnCallPhone,
      @NonNull AppCompatImageButton btnCollectShop, @NonNull AppCompatImageButton btnShareShop,
      @NonNull CustomToolBar customToolbar, @NonNull AppCompatImageView ivShop,
      @NonNull ViewPager2 pagerShop, @NonNull MagicIndicator tabGroup,
      @NonNull AppCompatTextView tvAddressTitle, @NonNull AppCompatTextView tvAttestation,
      @NonNull AppCompatTextView tvPhoneNumberTitle, @NonNull AppCompatTextView tvShopAddress,
      @NonNull AppCompatTextView tvShopDistance, @NonNull AppCompatTextView tvShopName,
      @NonNull AppCompatTextView tvShopPhoneNumber) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCallPhone = btnCallPhone;
    this.btnCollectShop = btnCollectShop;
    this.btnShareShop = btnShareShop;
    this.customToolbar = customToolbar;
    this.ivShop = ivShop;
    this.pagerShop = pagerShop;
    this.tabGroup = tabGroup;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAttestation = tvAttestation;
    this.tvPhoneNumberTitle = tvPhoneNumberTitle;
    this.tvShopAddress = tvShopAddress;
    this.tvShopDistance = tvShopDistance;
    this.tvShopName = tvShopName;
    this.tvShopPhoneNumber = tvShopPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root gets no
   * parent layout params.
   */
  @NonNull
  public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true. The manual addView below keeps the
    // return value as the inflated root, since inflating with attach set to true returns the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_shop_details, parent, false);
    // A null parent with attachToParent set to true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so if both btnBack and tvShopName were missing, the error would
   * name btnBack only.
   */
  @NonNull
  public static ActivityShopDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched at that moment. A break skips the constructor and
    // reaches the throw with id still naming the view that was missing.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCallPhone;
      AppCompatImageButton btnCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnCallPhone == null) {
        break missingId;
      }

      id = R.id.btnCollectShop;
      AppCompatImageButton btnCollectShop = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectShop == null) {
        break missingId;
      }

      id = R.id.btnShareShop;
      AppCompatImageButton btnShareShop = ViewBindings.findChildViewById(rootView, id);
      if (btnShareShop == null) {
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

      id = R.id.pagerShop;
      ViewPager2 pagerShop = ViewBindings.findChildViewById(rootView, id);
      if (pagerShop == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      MagicIndicator tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      AppCompatTextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvAttestation;
      AppCompatTextView tvAttestation = ViewBindings.findChildViewById(rootView, id);
      if (tvAttestation == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberTitle;
      AppCompatTextView tvPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvShopAddress;
      AppCompatTextView tvShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShopAddress == null) {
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

      id = R.id.tvShopPhoneNumber;
      AppCompatTextView tvShopPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShopPhoneNumber == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a LinearLayoutCompat throws
      // ClassCastException here, after every child lookup has passed.
      return new ActivityShopDetailsBinding((LinearLayoutCompat) rootView, btnBack, btnCallPhone,
          btnCollectShop, btnShareShop, customToolbar, ivShop, pagerShop, tabGroup, tvAddressTitle,
          tvAttestation, tvPhoneNumberTitle, tvShopAddress, tvShopDistance, tvShopName,
          tvShopPhoneNumber);
    }
    // The id is turned into its resource name, for example package:id/btnShareShop, so the error
    // names the view in a readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
