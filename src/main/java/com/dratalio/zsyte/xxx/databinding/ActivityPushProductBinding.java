/*
 * Holds typed references to the views of the activity_push_product layout under a
 * LinearLayoutCompat root. These are four edit fields, two radio groups with four radio buttons, a
 * RecyclerView, a FrameLayout, seven text views, a back button and a CustomToolBar. inflate
 * creates the layout from R.layout.activity_push_product and hands its root to bind, and bind can
 * also be called on a root that was inflated elsewhere. bind resolves all twenty-one children by
 * id in a fixed order. It returns a binding only when every one exists; otherwise it throws with
 * the resource name of the first id not found.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalio.zsyte.xxx.R;
import com.dratalio.zsyte.xxx.app.widget.CustomToolBar;

/**
 * 推送产品
 */
public final class ActivityPushProductBinding implements ViewBinding {
  /**
   * Root view handed out by getRoot; it is the object passed to bind, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The public fields below are filled only by bind after a successful lookup, so each one is
   * non-null from the moment the binding exists.
   */
  @NonNull
  public final AppCompatImageButton btnBack;

  /**
   * The four RadioButton fields are each found directly by their own id. bind does not need to
   * know which RadioGroup holds each button.
   */
  @NonNull
  public final RadioButton btnBoutique;

  @NonNull
  public final RadioButton btnCatalog;

  @NonNull
  public final RadioButton btnDiscuss;

  /**
   * A RadioGroup despite its btn prefix. It and rgContainerPrice are two separate groups, and the
   * field types alone do not show which buttons each contains.
   */
  @NonNull
  public final RadioGroup btnPriceContainer;

  @NonNull
  public final RadioButton btnSpecial;

  @NonNull
  public final CustomToolBar customToolbar;

  @NonNull
  public final AppCompatEditText etInputPrice;

  @NonNull
  public final AppCompatEditText etProductIntro;

  @NonNull
  public final AppCompatEditText etProductName;

  @NonNull
  public final AppCompatEditText etProductStock;

  @NonNull
  public final FrameLayout flPush;

  @NonNull
  public final RadioGroup rgContainerPrice;

  @NonNull
  public final RecyclerView rvPush;

  @NonNull
  public final AppCompatTextView tvChooseAddress;

  @NonNull
  public final AppCompatTextView tvChooseClass;

  @NonNull
  public final AppCompatTextView tvChooseColor;

  @NonNull
  public final AppCompatTextView tvChoosePrice;

  @NonNull
  public final AppCompatTextView tvChooseUnit;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvProductNameNum;

  /**
   * Private, so the only way to get an instance is through bind or inflate, which pass only
   * non-null views here.
   */
  private ActivityPushProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull RadioButton btnBoutique,
      @NonNull RadioButton btnCatalog, @NonNull RadioButton btnDiscuss,
      @NonNull RadioGroup btnPriceContainer, @NonNull RadioButton btnSpecial,
      @NonNull CustomToolBar customToolbar, @NonNull AppCompatEditText etInputPrice,
      @NonNull AppCompatEditText etProductIntro, @NonNull AppCompatEditText etProductName,
      @NonNull AppCompatEditText etProductStock, @NonNull FrameLayout flPush,
      @NonNull RadioGroup rgContainerPrice, @NonNull RecyclerView rvPush,
      @NonNull AppCompatTextView tvChooseAddress, @NonNull AppCompatTextView tvChooseClass,
      @NonNull AppCompatTextView tvChooseColor, @NonNull AppCompatTextView tvChoosePrice,
      @NonNull AppCompatTextView tvChooseUnit, @NonNull AppCompatTextView tvProductName,
      @NonNull AppCompatTextView tvProductNameNum) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBoutique = btnBoutique;
    this.btnCatalog = btnCatalog;
    this.btnDiscuss = btnDiscuss;
    this.btnPriceContainer = btnPriceContainer;
    this.btnSpecial = btnSpecial;
    this.customToolbar = customToolbar;
    this.etInputPrice = etInputPrice;
    this.etProductIntro = etProductIntro;
    this.etProductName = etProductName;
    this.etProductStock = etProductStock;
    this.flPush = flPush;
    this.rgContainerPrice = rgContainerPrice;
    this.rvPush = rvPush;
    this.tvChooseAddress = tvChooseAddress;
    this.tvChooseClass = tvChooseClass;
    this.tvChooseColor = tvChooseColor;
    this.tvChoosePrice = tvChoosePrice;
    this.tvChooseUnit = tvChooseUnit;
    this.tvProductName = tvProductName;
    this.tvProductNameNum = tvProductNameNum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root gets no parent-supplied layout params and is not added to
   * any view group.
   */
  @NonNull
  public static ActivityPushProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params, and
    // attaching here would make inflate return the parent rather than the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.activity_push_product, parent, false);
    // With attachToParent true, parent must not be null; otherwise the addView call throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in declaration order, from btnBack to tvProductNameNum, and stops at the first
   * missing one, so only that id is reported even when several are absent. The cast of rootView to
   * LinearLayoutCompat happens only after all lookups pass, so a root of another type fails with
   * ClassCastException only in that case.
   */
  @NonNull
  public static ActivityPushProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a lookup returns null and breaks out, id still
      // identifies that view.
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBoutique;
      RadioButton btnBoutique = ViewBindings.findChildViewById(rootView, id);
      if (btnBoutique == null) {
        break missingId;
      }

      id = R.id.btnCatalog;
      RadioButton btnCatalog = ViewBindings.findChildViewById(rootView, id);
      if (btnCatalog == null) {
        break missingId;
      }

      id = R.id.btnDiscuss;
      RadioButton btnDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscuss == null) {
        break missingId;
      }

      id = R.id.btnPriceContainer;
      RadioGroup btnPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceContainer == null) {
        break missingId;
      }

      id = R.id.btnSpecial;
      RadioButton btnSpecial = ViewBindings.findChildViewById(rootView, id);
      if (btnSpecial == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      CustomToolBar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.etInputPrice;
      AppCompatEditText etInputPrice = ViewBindings.findChildViewById(rootView, id);
      if (etInputPrice == null) {
        break missingId;
      }

      id = R.id.etProductIntro;
      AppCompatEditText etProductIntro = ViewBindings.findChildViewById(rootView, id);
      if (etProductIntro == null) {
        break missingId;
      }

      id = R.id.etProductName;
      AppCompatEditText etProductName = ViewBindings.findChildViewById(rootView, id);
      if (etProductName == null) {
        break missingId;
      }

      id = R.id.etProductStock;
      AppCompatEditText etProductStock = ViewBindings.findChildViewById(rootView, id);
      if (etProductStock == null) {
        break missingId;
      }

      id = R.id.flPush;
      FrameLayout flPush = ViewBindings.findChildViewById(rootView, id);
      if (flPush == null) {
        break missingId;
      }

      // Second RadioGroup, looked up separately from btnPriceContainer; both must be present for
      // bind to succeed.
      id = R.id.rgContainerPrice;
      RadioGroup rgContainerPrice = ViewBindings.findChildViewById(rootView, id);
      if (rgContainerPrice == null) {
        break missingId;
      }

      id = R.id.rvPush;
      RecyclerView rvPush = ViewBindings.findChildViewById(rootView, id);
      if (rvPush == null) {
        break missingId;
      }

      id = R.id.tvChooseAddress;
      AppCompatTextView tvChooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAddress == null) {
        break missingId;
      }

      id = R.id.tvChooseClass;
      AppCompatTextView tvChooseClass = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseClass == null) {
        break missingId;
      }

      id = R.id.tvChooseColor;
      AppCompatTextView tvChooseColor = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseColor == null) {
        break missingId;
      }

      id = R.id.tvChoosePrice;
      AppCompatTextView tvChoosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePrice == null) {
        break missingId;
      }

      id = R.id.tvChooseUnit;
      AppCompatTextView tvChooseUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseUnit == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductNameNum;
      AppCompatTextView tvProductNameNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNameNum == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found their views.
      return new ActivityPushProductBinding((LinearLayoutCompat) rootView, btnBack, btnBoutique,
          btnCatalog, btnDiscuss, btnPriceContainer, btnSpecial, customToolbar, etInputPrice,
          etProductIntro, etProductName, etProductStock, flPush, rgContainerPrice, rvPush,
          tvChooseAddress, tvChooseClass, tvChooseColor, tvChoosePrice, tvChooseUnit,
          tvProductName, tvProductNameNum);
    }
    // Turns the id into its full resource name, for example
    // "com.dratalio.zsyte.xxx:id/rvPush", for the message. The ids all come from R, so a name
    // is expected to exist.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so it propagates out of both inflate overloads without any
    // throws declaration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
