/*
 * View binding for the activity_editor_info layout. It holds the back button, toolbar, an input
 * field and two text labels as non-null fields. The inflate methods create the view tree and pass
 * it to bind. bind looks up each child by id in declaration order and returns a binding only when
 * all five are present. Otherwise it throws a NullPointerException that names the missing
 * resource.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalio.zsyte.xxx.R;
import com.dratalio.zsyte.xxx.app.widget.CustomToolBar;

public final class ActivityEditorInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final CustomToolBar customToolbar;

  @NonNull
  public final AppCompatEditText etInputInfo;

  @NonNull
  public final AppCompatTextView tvProductNameNum;

  @NonNull
  public final AppCompatTextView tvUpdateInfo;

  private ActivityEditorInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull CustomToolBar customToolbar,
      @NonNull AppCompatEditText etInputInfo, @NonNull AppCompatTextView tvProductNameNum,
      @NonNull AppCompatTextView tvUpdateInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.customToolbar = customToolbar;
    this.etInputInfo = etInputInfo;
    this.tvProductNameNum = tvProductNameNum;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, and returns the binding for a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the view is added afterwards only when requested. This
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_editor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorInfoBinding bind(@NonNull View rootView) {
    int id;
    // The first absent child breaks out of this block with id holding its id. For example, if
    // tvProductNameNum is missing, btnBack, customToolbar and etInputInfo succeed and id ends as
    // R.id.tvProductNameNum.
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

      id = R.id.etInputInfo;
      AppCompatEditText etInputInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInputInfo == null) {
        break missingId;
      }

      id = R.id.tvProductNameNum;
      AppCompatTextView tvProductNameNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNameNum == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfo;
      AppCompatTextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      // Reached only when all five views are found. The root must be a LinearLayoutCompat for this
      // cast.
      return new ActivityEditorInfoBinding((LinearLayoutCompat) rootView, btnBack, customToolbar,
          etInputInfo, tvProductNameNum, tvUpdateInfo);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
