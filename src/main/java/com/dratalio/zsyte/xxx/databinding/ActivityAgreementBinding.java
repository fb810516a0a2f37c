/*
 * View binding for the activity_agreement layout. It holds non-null references to a back button, a
 * toolbar and two GroupMenuLayout rows. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order. The binding is built only when all four are found. Otherwise bind
 * throws a NullPointerException that names the first id it could not find.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalio.zsyte.xxx.R;
import com.dratalio.zsyte.xxx.app.widget.CustomToolBar;
import com.dratalio.zsyte.xxx.app.widget.GroupMenuLayout;

public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final CustomToolBar customToolbar;

  @NonNull
  public final GroupMenuLayout tvAgrrement;

  @NonNull
  public final GroupMenuLayout tvAgrrement2;

  private ActivityAgreementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull CustomToolBar customToolbar,
      @NonNull GroupMenuLayout tvAgrrement, @NonNull GroupMenuLayout tvAgrrement2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.customToolbar = customToolbar;
    this.tvAgrrement = tvAgrrement;
    this.tvAgrrement2 = tvAgrrement2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params come from parent, and then adds the view
    // itself. Parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as an early exit: a failed lookup breaks out while id still holds
    // the id that failed.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      CustomToolBar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.tvAgrrement;
      GroupMenuLayout tvAgrrement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgrrement == null) {
        break missingId;
      }

      id = R.id.tvAgrrement2;
      GroupMenuLayout tvAgrrement2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgrrement2 == null) {
        break missingId;
      }

      // The cast means bind expects the layout's root view to be a LinearLayoutCompat.
      return new ActivityAgreementBinding((LinearLayoutCompat) rootView, btnBack, customToolbar,
          tvAgrrement, tvAgrrement2);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
