/*
 * Holds typed references to the ten views with ids in the activity_mine_product layout, below its
 * LinearLayoutCompat root. inflate creates the tree, attaches it to the parent only on request,
 * and delegates to bind. bind walks the ids in the order of the fields and stops at the first view
 * it cannot find, throwing a NullPointerException that names it. Otherwise it passes all ten views
 * and the cast root to the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalio.zsyte.xxx.R;
import com.dratalio.zsyte.xxx.app.widget.CustomToolBar;
import com.dratalio.zsyte.xxx.app.widget.MySwipeRefreshLayout;

public final class ActivityMineProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final RecyclerView commonRecy;

  @NonNull
  public final CustomToolBar customToolbar;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final LinearLayoutCompat llDelete;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final MySwipeRefreshLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvEditor;

  @NonNull
  public final AppCompatTextView tvManager;

  /**
   * Views are passed by position. Three arguments share the AppCompatTextView type, so reordering
   * this signature without the call in bind would still compile but wire the wrong text views.
   */
  private ActivityMineProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull RecyclerView commonRecy,
      @NonNull CustomToolBar customToolbar, @NonNull AppCompatImageView ivEmpty,
      @NonNull LinearLayoutCompat llDelete, @NonNull RelativeLayout rlEmpty,
      @NonNull MySwipeRefreshLayout swipeLayout, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvEditor, @NonNull AppCompatTextView tvManager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.commonRecy = commonRecy;
    this.customToolbar = customToolbar;
    this.ivEmpty = ivEmpty;
    this.llDelete = llDelete;
    this.rlEmpty = rlEmpty;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvEditor = tvEditor;
    this.tvManager = tvManager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place getRoot() in a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_mine_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineProductBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return and lands on the exception code after the block,
    // with id naming the missing view.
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

      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llDelete;
      // llDelete shares its type with the root but must be a separate descendant, because the
      // lookup never matches rootView itself.
      LinearLayoutCompat llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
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

      id = R.id.tvManager;
      AppCompatTextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      // Reached only once all ten lookups returned non-null; the root cast throws
      // ClassCastException if rootView is not a LinearLayoutCompat.
      return new ActivityMineProductBinding((LinearLayoutCompat) rootView, btnBack, commonRecy,
          customToolbar, ivEmpty, llDelete, rlEmpty, swipeLayout, tvDelete, tvEditor, tvManager);
    }
    // For a missing tvManager, the message ends with a name in the form package:id/tvManager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
