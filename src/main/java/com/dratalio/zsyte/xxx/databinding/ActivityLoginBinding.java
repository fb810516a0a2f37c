/*
 * Finds the views of the activity_login layout and holds them in final fields behind a
 * LinearLayoutCompat root. Either inflate overload builds the view tree and then calls bind. bind
 * looks up the seven ids in a fixed order and constructs the binding only when every one is found.
 * A missing id stops the lookup and raises a NullPointerException that names that resource, so
 * dropping or renaming one of these ids in the layout fails at bind time instead of leaving a null
 * field.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalio.zsyte.xxx.R;
import com.dratalio.zsyte.xxx.app.widget.CountdownView;
import com.dratalio.zsyte.xxx.app.widget.CustomToolBar;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final CountdownView btnGetCaptcha;

  @NonNull
  public final AppCompatButton btnLoginIn;

  @NonNull
  public final AppCompatCheckBox cBoxAgreement;

  @NonNull
  public final CustomToolBar customToolbar;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etVerificationCode;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ActivityLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull CountdownView btnGetCaptcha,
      @NonNull AppCompatButton btnLoginIn, @NonNull AppCompatCheckBox cBoxAgreement,
      @NonNull CustomToolBar customToolbar, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatEditText etVerificationCode) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGetCaptcha = btnGetCaptcha;
    this.btnLoginIn = btnLoginIn;
    this.cBoxAgreement = cBoxAgreement;
    this.customToolbar = customToolbar;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no parent layout parameters and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent is dereferenced when attachToParent is true, so that combination needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so when a break leaves the block, id holds the first
    // id that was not found. For example, if etPhone is absent, the five earlier checks pass and
    // id is R.id.etPhone.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGetCaptcha;
      CountdownView btnGetCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCaptcha == null) {
        break missingId;
      }

      id = R.id.btnLoginIn;
      AppCompatButton btnLoginIn = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginIn == null) {
        break missingId;
      }

      id = R.id.cBoxAgreement;
      AppCompatCheckBox cBoxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cBoxAgreement == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      CustomToolBar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.etPhone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      AppCompatEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayoutCompat; any other view type throws
      // ClassCastException.
      return new ActivityLoginBinding((LinearLayoutCompat) rootView, btnBack, btnGetCaptcha,
          btnLoginIn, cBoxAgreement, customToolbar, etPhone, etVerificationCode);
    }
    // getResourceName returns the full name in the form package:id/entry, so the message points at
    // the absent layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
