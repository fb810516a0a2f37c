/*
 * Gives typed access to the views of the fragment_two layout. Either inflate overload inflates
 * R.layout.fragment_two and passes the root to bind. bind looks up thirteen child views by id in a
 * fixed order and hands them, with the root, to the private constructor, which stores them in
 * final fields. The first id that finds no view stops the lookup, and bind throws a
 * NullPointerException naming that id, so a returned binding has every view set. Callers then read
 * the public fields and place getRoot() where the layout should appear.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalio.zsyte.xxx.R;
import com.dratalio.zsyte.xxx.app.widget.CustomToolBar;
import com.dratalio.zsyte.xxx.app.widget.GroupMenuLayout;

public final class FragmentTwoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot(). It is typed LinearLayoutCompat
   * because bind casts the inflated root to that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomToolBar customToolbar;

  @NonNull
  public final AppCompatImageView ivUserTableau;

  @NonNull
  public final LinearLayoutCompat llProduct;

  /**
   * The seven GroupMenuLayout fields share one type, so swapping two of their constructor
   * arguments would still compile. bind passes them in declaration order.
   */
  @NonNull
  public final GroupMenuLayout menuAgreement;

  @NonNull
  public final GroupMenuLayout menuCollectProduct;

  @NonNull
  public final GroupMenuLayout menuProduct;

  @NonNull
  public final GroupMenuLayout menuSendProduct;

  @NonNull
  public final GroupMenuLayout menuService;

  @NonNull
  public final GroupMenuLayout menuSetting;

  @NonNull
  public final GroupMenuLayout menuShop;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final AppCompatTextView tvAttestation;

  @NonNull
  public final AppCompatTextView tvNickName;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private FragmentTwoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomToolBar customToolbar, @NonNull AppCompatImageView ivUserTableau,
      @NonNull LinearLayoutCompat llProduct, @NonNull GroupMenuLayout menuAgreement,
      @NonNull GroupMenuLayout menuCollectProduct, @NonNull GroupMenuLayout menuProduct,
      @NonNull GroupMenuLayout menuSendProduct, @NonNull GroupMenuLayout menuService,
      @NonNull GroupMenuLayout menuSetting, @NonNull GroupMenuLayout menuShop,
      @NonNull RelativeLayout rlUserInfo, @NonNull AppCompatTextView tvAttestation,
      @NonNull AppCompatTextView tvNickName) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.ivUserTableau = ivUserTableau;
    this.llProduct = llProduct;
    this.menuAgreement = menuAgreement;
    this.menuCollectProduct = menuCollectProduct;
    this.menuProduct = menuProduct;
    this.menuSendProduct = menuSendProduct;
    this.menuService = menuService;
    this.menuSetting = menuSetting;
    this.menuShop = menuShop;
    this.rlUserInfo = rlUserInfo;
    this.tvAttestation = tvAttestation;
    this.tvNickName = tvNickName;
  }

  /**
   * Returns the view that was passed to bind, not a new inflation, so repeated calls give the same
   * object.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout
    // root's layout_ attributes take effect only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs; with
    // true it would return parent instead. A given parent still supplies the layout params.
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws when the view may already be inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that failed. The
      // order of checks decides which id is reported when several are missing: with both llProduct
      // and tvNickName absent, the message names llProduct.
      id = R.id.customToolbar;
      CustomToolBar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.ivUserTableau;
      AppCompatImageView ivUserTableau = ViewBindings.findChildViewById(rootView, id);
      if (ivUserTableau == null) {
        break missingId;
      }

      id = R.id.llProduct;
      LinearLayoutCompat llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.menuAgreement;
      GroupMenuLayout menuAgreement = ViewBindings.findChildViewById(rootView, id);
      if (menuAgreement == null) {
        break missingId;
      }

      id = R.id.menuCollectProduct;
      GroupMenuLayout menuCollectProduct = ViewBindings.findChildViewById(rootView, id);
      if (menuCollectProduct == null) {
        break missingId;
      }

      id = R.id.menuProduct;
      GroupMenuLayout menuProduct = ViewBindings.findChildViewById(rootView, id);
      if (menuProduct == null) {
        break missingId;
      }

      id = R.id.menuSendProduct;
      GroupMenuLayout menuSendProduct = ViewBindings.findChildViewById(rootView, id);
      if (menuSendProduct == null) {
        break missingId;
      }

      id = R.id.menuService;
      GroupMenuLayout menuService = ViewBindings.findChildViewById(rootView, id);
      if (menuService == null) {
        break missingId;
      }

      id = R.id.menuSetting;
      GroupMenuLayout menuSetting = ViewBindings.findChildViewById(rootView, id);
      if (menuSetting == null) {
        break missingId;
      }

      id = R.id.menuShop;
      GroupMenuLayout menuShop = ViewBindings.findChildViewById(rootView, id);
      if (menuShop == null) {
        break missingId;
      }

      id = R.id.rlUserInfo;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tvAttestation;
      AppCompatTextView tvAttestation = ViewBindings.findChildViewById(rootView, id);
      if (tvAttestation == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the layout root is not a LinearLayoutCompat.
      return new FragmentTwoBinding((LinearLayoutCompat) rootView, customToolbar, ivUserTableau,
          llProduct, menuAgreement, menuCollectProduct, menuProduct, menuSendProduct, menuService,
          menuSetting, menuShop, rlUserInfo, tvAttestation, tvNickName);
    }
    // getResourceName gives the full name, e.g. "com.dratalio.zsyte.xxx:id/tvNickName", so the
    // message shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
