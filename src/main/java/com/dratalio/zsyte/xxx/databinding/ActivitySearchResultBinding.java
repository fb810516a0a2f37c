/*
 * Holds typed references to the views of the search result layout: the toolbar, the search field,
 * a tab indicator with a pager, and three Scalp options (All, Price, Address), each with a row, an
 * icon and a text. inflate builds the layout and passes its root to bind, and bind can also be
 * called directly on an existing view. bind finds every required child first and only then calls
 * the private constructor, so a built instance never holds a null view. A missing child stops
 * construction with a NullPointerException naming that id.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dratalio.zsyte.xxx.R;
import com.dratalio.zsyte.xxx.app.widget.ClearEditText;
import com.dratalio.zsyte.xxx.app.widget.CustomToolBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySearchResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and returned by getRoot, which narrows the
   * ViewBinding return type to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomToolBar customToolbar;

  @NonNull
  public final ClearEditText etSearchContent;

  @NonNull
  public final AppCompatImageView ivScalpAddress;

  @NonNull
  public final AppCompatImageView ivScalpAll;

  @NonNull
  public final AppCompatImageView ivScalpPrice;

  @NonNull
  public final LinearLayoutCompat llScalpAddress;

  @NonNull
  public final LinearLayoutCompat llScalpAll;

  /**
   * bind looks this container up under its own id, separately from the three option rows, so the
   * layout must give it an id or bind fails.
   */
  @NonNull
  public final LinearLayoutCompat llScalpContainer;

  @NonNull
  public final LinearLayoutCompat llScalpPrice;

  @NonNull
  public final ViewPager2 pagerHome;

  /**
   * Stored next to pagerHome, but nothing here links the indicator to the pager; that wiring is up
   * to the caller.
   */
  @NonNull
  public final MagicIndicator tabGroup;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvScalpAddress;

  @NonNull
  public final AppCompatTextView tvScalpAll;

  @NonNull
  public final AppCompatTextView tvScalpPrice;

  private ActivitySearchResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomToolBar customToolbar, @NonNull ClearEditText etSearchContent,
      @NonNull AppCompatImageView ivScalpAddress, @NonNull AppCompatImageView ivScalpAll,
      @NonNull AppCompatImageView ivScalpPrice, @NonNull LinearLayoutCompat llScalpAddress,
      @NonNull LinearLayoutCompat llScalpAll, @NonNull LinearLayoutCompat llScalpContainer,
      @NonNull LinearLayoutCompat llScalpPrice, @NonNull ViewPager2 pagerHome,
      @NonNull MagicIndicator tabGroup, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvScalpAddress, @NonNull AppCompatTextView tvScalpAll,
      @NonNull AppCompatTextView tvScalpPrice) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.etSearchContent = etSearchContent;
    this.ivScalpAddress = ivScalpAddress;
    this.ivScalpAll = ivScalpAll;
    this.ivScalpPrice = ivScalpPrice;
    this.llScalpAddress = llScalpAddress;
    this.llScalpAll = llScalpAll;
    this.llScalpContainer = llScalpContainer;
    this.llScalpPrice = llScalpPrice;
    this.pagerHome = pagerHome;
    this.tabGroup = tabGroup;
    this.tvCancel = tvCancel;
    this.tvScalpAddress = tvScalpAddress;
    this.tvScalpAll = tvScalpAll;
    this.tvScalpPrice = tvScalpPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * No parent: the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams are applied to the root. Attach is always
    // false here and the root is added by hand below, so bind receives the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must come from this layout, and its root must be a LinearLayoutCompat, or the cast in
   * the return throws ClassCastException.
   */
  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for failure. Each step stores its id before searching, so
    // after a break id names the view that was not found. Lookups stop at the first gap, so only
    // one missing id is reported.
    missingId: {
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

      id = R.id.ivScalpAddress;
      AppCompatImageView ivScalpAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivScalpAddress == null) {
        break missingId;
      }

      id = R.id.ivScalpAll;
      AppCompatImageView ivScalpAll = ViewBindings.findChildViewById(rootView, id);
      if (ivScalpAll == null) {
        break missingId;
      }

      id = R.id.ivScalpPrice;
      AppCompatImageView ivScalpPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivScalpPrice == null) {
        break missingId;
      }

      id = R.id.llScalpAddress;
      LinearLayoutCompat llScalpAddress = ViewBindings.findChildViewById(rootView, id);
      if (llScalpAddress == null) {
        break missingId;
      }

      id = R.id.llScalpAll;
      LinearLayoutCompat llScalpAll = ViewBindings.findChildViewById(rootView, id);
      if (llScalpAll == null) {
        break missingId;
      }

      id = R.id.llScalpContainer;
      LinearLayoutCompat llScalpContainer = ViewBindings.findChildViewById(rootView, id);
      if (llScalpContainer == null) {
        break missingId;
      }

      id = R.id.llScalpPrice;
      LinearLayoutCompat llScalpPrice = ViewBindings.findChildViewById(rootView, id);
      if (llScalpPrice == null) {
        break missingId;
      }

      id = R.id.pagerHome;
      ViewPager2 pagerHome = ViewBindings.findChildViewById(rootView, id);
      if (pagerHome == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      MagicIndicator tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvScalpAddress;
      AppCompatTextView tvScalpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvScalpAddress == null) {
        break missingId;
      }

      id = R.id.tvScalpAll;
      AppCompatTextView tvScalpAll = ViewBindings.findChildViewById(rootView, id);
      if (tvScalpAll == null) {
        break missingId;
      }

      id = R.id.tvScalpPrice;
      AppCompatTextView tvScalpPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvScalpPrice == null) {
        break missingId;
      }

      return new ActivitySearchResultBinding((LinearLayoutCompat) rootView, customToolbar,
          etSearchContent, ivScalpAddress, ivScalpAll, ivScalpPrice, llScalpAddress, llScalpAll,
          llScalpContainer, llScalpPrice, pagerHome, tabGroup, tvCancel, tvScalpAddress, tvScalpAll,
          tvScalpPrice);
    }
    // getResourceName turns the integer into a readable name. If tvCancel were the first view
    // missing, the message would be "Missing required view with ID: " followed by a name like
    // package:id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
