/*
 * Holds typed references to the views of the activity_search layout, whose root is a
 * LinearLayoutCompat. There are eight children: a CustomToolBar, a ClearEditText, a FrameLayout, a
 * RelativeLayout with an image, a RecyclerView and two text views. inflate creates the layout and
 * passes its root to bind. bind finds each child by id and builds the binding only when all eight
 * exist; otherwise it throws with the first missing id's resource name.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalio.zsyte.xxx.R;
import com.dratalio.zsyte.xxx.app.widget.ClearEditText;
import com.dratalio.zsyte.xxx.app.widget.CustomToolBar;

/**
 * 搜索
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Same object that was given to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field is set once by the constructor from a view that bind has already confirmed
   * to be non-null.
   */
  @NonNull
  public final CustomToolBar customToolbar;

  @NonNull
  public final ClearEditText etSearchContent;

  @NonNull
  public final FrameLayout flHistory;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvClearHistory;

  private ActivitySearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomToolBar customToolbar, @NonNull ClearEditText etSearchContent,
      @NonNull FrameLayout flHistory, @NonNull AppCompatImageView ivEmpty,
      @NonNull RelativeLayout rlEmpty, @NonNull RecyclerView rvHistory,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvClearHistory) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.etSearchContent = etSearchContent;
    this.flHistory = flHistory;
    this.ivEmpty = ivEmpty;
    this.rlEmpty = rlEmpty;
    this.rvHistory = rvHistory;
    this.tvCancel = tvCancel;
    this.tvClearHistory = tvClearHistory;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no parent layout params.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself. Attaching
    // is done separately below, and bind never receives the parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in declaration order and reports only the first missing one. rootView must be
   * a LinearLayoutCompat, and that cast is reached only once all eight lookups have succeeded.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view that failed when the block is
      // left early.
      id = R.id.customToolbar;
      CustomToolBar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.etSearchContent;
      ClearEditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.flHistory;
      FrameLayout flHistory = ViewBindings.findChildViewById(rootView, id);
      if (flHistory == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rlEmpty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvClearHistory;
      AppCompatTextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      // Reached only when all eight views were found.
      return new ActivitySearchBinding((LinearLayoutCompat) rootView, customToolbar,
          etSearchContent, flHistory, ivEmpty, rlEmpty, rvHistory, tvCancel, tvClearHistory);
    }
    // For example, a missing cancel button yields the message "Missing required view with ID:
    // com.dratalio.zsyte.xxx:id/tvCancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
