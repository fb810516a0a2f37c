/*
 * Binds the activity_mine_setting layout: a LinearLayoutCompat root with seventeen views that have
 * ids, among them two AppCompatButtons, a NestedScrollView and ten AppCompatTextViews. inflate
 * builds the tree without letting the inflater attach it, adds it to the parent only when asked,
 * and passes it to bind. bind resolves the ids one by one in field order. Only when all of them
 * exist does it cast the root and call the private constructor. Otherwise it throws a
 * NullPointerException naming the first id it failed to find.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalio.zsyte.xxx.R;
import com.dratalio.zsyte.xxx.app.widget.CustomToolBar;

/**
 * Every field is final and non-null after construction; getRoot returns the LinearLayoutCompat
 * passed to the constructor.
 */
public final class ActivityMineSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatButton btnLoginOut;

  @NonNull
  public final AppCompatButton btnLoginOut2;

  @NonNull
  public final CustomToolBar customToolbar;

  @NonNull
  public final AppCompatImageView ivStoreImage;

  @NonNull
  public final RelativeLayout rlEditorAvatar;

  @NonNull
  public final NestedScrollView scContainer;

  @NonNull
  public final AppCompatTextView tvAppInfo;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvLoginPhoneNum;

  @NonNull
  public final AppCompatTextView tvMobilePhone;

  @NonNull
  public final AppCompatTextView tvMobilePhone2;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvShopTableau;

  @NonNull
  public final AppCompatTextView tvStoreAddress;

  @NonNull
  public final AppCompatTextView tvStoreAddress2;

  @NonNull
  public final AppCompatTextView tvStoreLocation;

  /**
   * Seventeen views plus the root arrive by position. Many share a type (ten AppCompatTextViews,
   * two AppCompatButtons), so an ordering mismatch between this signature and the call in bind
   * would compile but swap views.
   */
  private ActivityMineSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatButton btnLoginOut,
      @NonNull AppCompatButton btnLoginOut2, @NonNull CustomToolBar customToolbar,
      @NonNull AppCompatImageView ivStoreImage, @NonNull RelativeLayout rlEditorAvatar,
      @NonNull NestedScrollView scContainer, @NonNull AppCompatTextView tvAppInfo,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvLoginPhoneNum,
      @NonNull AppCompatTextView tvMobilePhone, @NonNull AppCompatTextView tvMobilePhone2,
      @NonNull AppCompatTextView tvShopName, @NonNull AppCompatTextView tvShopTableau,
      @NonNull AppCompatTextView tvStoreAddress, @NonNull AppCompatTextView tvStoreAddress2,
      @NonNull AppCompatTextView tvStoreLocation) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLoginOut = btnLoginOut;
    this.btnLoginOut2 = btnLoginOut2;
    this.customToolbar = customToolbar;
    this.ivStoreImage = ivStoreImage;
    this.rlEditorAvatar = rlEditorAvatar;
    this.scContainer = scContainer;
    this.tvAppInfo = tvAppInfo;
    this.tvLocation = tvLocation;
    this.tvLoginPhoneNum = tvLoginPhoneNum;
    this.tvMobilePhone = tvMobilePhone;
    this.tvMobilePhone2 = tvMobilePhone2;
    this.tvShopName = tvShopName;
    this.tvShopTableau = tvShopTableau;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreAddress2 = tvStoreAddress2;
    this.tvStoreLocation = tvStoreLocation;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded to false so the returned view is the layout root; with true,
    // inflate would return parent, which is not the view bind expects.
    View root = inflater.inflate(R.layout.activity_mine_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seventeen lookups stores its id first, so the exception after the block always
    // reports the earliest missing view in field order, never a later one.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLoginOut;
      AppCompatButton btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      // btnLoginOut2 has its own id. Both buttons, like the two mobile-phone and the two
      // store-address text views, must be present for bind to succeed.
      id = R.id.btnLoginOut2;
      AppCompatButton btnLoginOut2 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut2 == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      CustomToolBar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.ivStoreImage;
      AppCompatImageView ivStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreImage == null) {
        break missingId;
      }

      id = R.id.rlEditorAvatar;
      RelativeLayout rlEditorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlEditorAvatar == null) {
        break missingId;
      }

      id = R.id.scContainer;
      NestedScrollView scContainer = ViewBindings.findChildViewById(rootView, id);
      if (scContainer == null) {
        break missingId;
      }

      id = R.id.tvAppInfo;
      AppCompatTextView tvAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppInfo == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLoginPhoneNum;
      AppCompatTextView tvLoginPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPhoneNum == null) {
        break missingId;
      }

      id = R.id.tvMobilePhone;
      AppCompatTextView tvMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhone == null) {
        break missingId;
      }

      id = R.id.tvMobilePhone2;
      AppCompatTextView tvMobilePhone2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhone2 == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvShopTableau;
      AppCompatTextView tvShopTableau = ViewBindings.findChildViewById(rootView, id);
      if (tvShopTableau == null) {
        break missingId;
      }

      id = R.id.tvStoreAddress;
      AppCompatTextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tvStoreAddress2;
      AppCompatTextView tvStoreAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress2 == null) {
        break missingId;
      }

      id = R.id.tvStoreLocation;
      AppCompatTextView tvStoreLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLocation == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; with every lookup non-null, the only
      // failure left is the cast of rootView to LinearLayoutCompat.
      return new ActivityMineSettingBinding((LinearLayoutCompat) rootView, btnBack, btnLoginOut,
          btnLoginOut2, customToolbar, ivStoreImage, rlEditorAvatar, scContainer, tvAppInfo,
          tvLocation, tvLoginPhoneNum, tvMobilePhone, tvMobilePhone2, tvShopName, tvShopTableau,
          tvStoreAddress, tvStoreAddress2, tvStoreLocation);
    }
    // Example: if tvStoreAddress2 is the first absent view, id equals R.id.tvStoreAddress2, and
    // the message ends with package:id/tvStoreAddress2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
