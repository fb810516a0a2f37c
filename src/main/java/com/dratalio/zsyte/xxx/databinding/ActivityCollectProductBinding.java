/*
 * View binding for the activity_collect_product layout. Its final public fields expose the
 * toolbar, back button, list, swipe-refresh container, manage label, delete area and empty-state
 * views. Callers either inflate a new tree with an inflate method or pass an existing root to
 * bind. Both paths reach bind, which finds the eight children by id and throws a
 * NullPointerException as soon as one is missing. Once built, the binding only returns the stored
 * references and never searches the tree again.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalio.zsyte.xxx.R;
import com.dratalio.zsyte.xxx.app.widget.CustomToolBar;
import com.dratalio.zsyte.xxx.app.widget.MySwipeRefreshLayout;

public final class ActivityCollectProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final RecyclerView commonRecy;

  @NonNull
  public final CustomToolBar customToolbar;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final MySwipeRefreshLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvManager;

  private ActivityCollectProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull RecyclerView commonRecy,
      @NonNull CustomToolBar customToolbar, @NonNull FrameLayout flDelete,
      @NonNull AppCompatImageView ivEmpty, @NonNull RelativeLayout rlEmpty,
      @NonNull MySwipeRefreshLayout swipeLayout, @NonNull AppCompatTextView tvManager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.commonRecy = commonRecy;
    this.customToolbar = customToolbar;
    this.flDelete = flDelete;
    this.ivEmpty = ivEmpty;
    this.rlEmpty = rlEmpty;
    this.swipeLayout = swipeLayout;
    this.tvManager = tvManager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectProductBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards. A parent must be supplied whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_collect_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectProductBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing view breaks out of this block with id set
    // to that view's id so the error below can name it. For example, a layout without flDelete
    // stops after customToolbar with id equal to R.id.flDelete.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.commonRecy;
      RecyclerView commonRecy = ViewBindings.findChildViewById(rootView, id);
      if (commonRecy == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      CustomToolBar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.flDelete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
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

      id = R.id.swipeLayout;
      MySwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvManager;
      AppCompatTextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the layout root to be a
      // LinearLayoutCompat.
      return new ActivityCollectProductBinding((LinearLayoutCompat) rootView, btnBack, commonRecy,
          customToolbar, flDelete, ivEmpty, rlEmpty, swipeLayout, tvManager);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
