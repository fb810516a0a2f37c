/*
 * Holds typed references to the views of the fragment_one layout, whose root must be a
 * LinearLayoutCompat. Callers either inflate the layout, which always ends in bind, or call bind
 * on a view tree they already have. bind looks up twenty-six views by id in a fixed order and
 * builds the instance only when every one is found. The first id that finds nothing stops the
 * lookups and is reported by name in a NullPointerException. Every field is final and set once by
 * the private constructor, so a built binding never holds a null view.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dratalio.zsyte.xxx.R;
import com.dratalio.zsyte.xxx.app.widget.CustomToolBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentOneBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed through getRoot; bind gets it by casting
   * the view it was given.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomToolBar customToolbar;

  /**
   * Five image views with ids ivScalpAll, ivScalpArea, ivScalpClass, ivScalpColor and
   * ivScalpPrice, each set from the lookup of the id with the same name.
   */
  @NonNull
  public final AppCompatImageView ivScalpAll;

  @NonNull
  public final AppCompatImageView ivScalpArea;

  @NonNull
  public final AppCompatImageView ivScalpClass;

  @NonNull
  public final AppCompatImageView ivScalpColor;

  @NonNull
  public final AppCompatImageView ivScalpPrice;

  /**
   * Six required LinearLayoutCompat views: five carry the same All, Area, Class, Color and Price
   * suffixes as the image and text views, and llScalpContainer is the sixth.
   */
  @NonNull
  public final LinearLayoutCompat llScalpAll;

  @NonNull
  public final LinearLayoutCompat llScalpArea;

  @NonNull
  public final LinearLayoutCompat llScalpClass;

  @NonNull
  public final LinearLayoutCompat llScalpColor;

  @NonNull
  public final LinearLayoutCompat llScalpContainer;

  @NonNull
  public final LinearLayoutCompat llScalpPrice;

  @NonNull
  public final Button loginBtn;

  /**
   * ViewPager2 found by id pagerHome; like every field here, its declared type is the type the
   * found view is cast to.
   */
  @NonNull
  public final ViewPager2 pagerHome;

  /**
   * MagicIndicator comes from the imported indicator library; bind requires the view with id
   * tabGroup to be of that type.
   */
  @NonNull
  public final MagicIndicator tabGroup;

  @NonNull
  public final Button testDownload;

  @NonNull
  public final Button testListBtn;

  @NonNull
  public final Button testPageBtn;

  /**
   * Typed as a plain TextView, unlike the six AppCompatTextView fields, so the layout may use any
   * TextView subclass for testUpdateText.
   */
  @NonNull
  public final TextView testUpdateText;

  @NonNull
  public final Button testUpload;

  @NonNull
  public final AppCompatTextView tvScalpAll;

  @NonNull
  public final AppCompatTextView tvScalpArea;

  @NonNull
  public final AppCompatTextView tvScalpClass;

  @NonNull
  public final AppCompatTextView tvScalpColor;

  @NonNull
  public final AppCompatTextView tvScalpPrice;

  @NonNull
  public final AppCompatTextView tvSearch;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null.
   */
  private FragmentOneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomToolBar customToolbar, @NonNull AppCompatImageView ivScalpAll,
      @NonNull AppCompatImageView ivScalpArea, @NonNull AppCompatImageView ivScalpClass,
      @NonNull AppCompatImageView ivScalpColor, @NonNull AppCompatImageView ivScalpPrice,
      @NonNull LinearLayoutCompat llScalpAll, @NonNull LinearLayoutCompat llScalpArea,
      @NonNull LinearLayoutCompat llScalpClass, @NonNull LinearLayoutCompat llScalpColor,
      @NonNull LinearLayoutCompat llScalpContainer, @NonNull LinearLayoutCompat llScalpPrice,
      @NonNull Button loginBtn, @NonNull ViewPager2 pagerHome, @NonNull MagicIndicator tabGroup,
      @NonNull Button testDownload, @NonNull Button testListBtn, @NonNull Button testPageBtn,
      @NonNull TextView testUpdateText, @NonNull Button testUpload,
      @NonNull AppCompatTextView tvScalpAll, @NonNull AppCompatTextView tvScalpArea,
      @NonNull AppCompatTextView tvScalpClass, @NonNull AppCompatTextView tvScalpColor,
      @NonNull AppCompatTextView tvScalpPrice, @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.ivScalpAll = ivScalpAll;
    this.ivScalpArea = ivScalpArea;
    this.ivScalpClass = ivScalpClass;
    this.ivScalpColor = ivScalpColor;
    this.ivScalpPrice = ivScalpPrice;
    this.llScalpAll = llScalpAll;
    this.llScalpArea = llScalpArea;
    this.llScalpClass = llScalpClass;
    this.llScalpColor = llScalpColor;
    this.llScalpContainer = llScalpContainer;
    this.llScalpPrice = llScalpPrice;
    this.loginBtn = loginBtn;
    this.pagerHome = pagerHome;
    this.tabGroup = tabGroup;
    this.testDownload = testDownload;
    this.testListBtn = testListBtn;
    this.testPageBtn = testPageBtn;
    this.testUpdateText = testUpdateText;
    this.testUpload = testUpload;
    this.tvScalpAll = tvScalpAll;
    this.tvScalpArea = tvScalpArea;
    this.tvScalpClass = tvScalpClass;
    this.tvScalpColor = tvScalpColor;
    this.tvScalpPrice = tvScalpPrice;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same root that bind received, so adding it to a parent is the caller's job when
    // inflate was not asked to attach.
    return rootView;
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params generated from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root's layout params are generated for
    // that parent; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_one, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Hands the freshly inflated root to the same checks used by callers that bind an existing
    // tree.
    return bind(root);
  }

  @NonNull
  public static FragmentOneBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Every successful lookup falls through to the next, and reaching the return means all
    // twenty-six views were found. A break skips straight to the error code below the block, with
    // id still holding the failed lookup's id.
    missingId: {
      id = R.id.customToolbar;
      // findChildViewById searches beneath rootView and returns null when no view has the id. The
      // generic result is cast on assignment, so a view of the wrong type throws
      // ClassCastException instead of the missing-view error.
      CustomToolBar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.ivScalpAll;
      AppCompatImageView ivScalpAll = ViewBindings.findChildViewById(rootView, id);
      if (ivScalpAll == null) {
        break missingId;
      }

      id = R.id.ivScalpArea;
      AppCompatImageView ivScalpArea = ViewBindings.findChildViewById(rootView, id);
      if (ivScalpArea == null) {
        break missingId;
      }

      id = R.id.ivScalpClass;
      AppCompatImageView ivScalpClass = ViewBindings.findChildViewById(rootView, id);
      if (ivScalpClass == null) {
        break missingId;
      }

      id = R.id.ivScalpColor;
      AppCompatImageView ivScalpColor = ViewBindings.findChildViewById(rootView, id);
      if (ivScalpColor == null) {
        break missingId;
      }

      id = R.id.ivScalpPrice;
      AppCompatImageView ivScalpPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivScalpPrice == null) {
        break missingId;
      }

      id = R.id.llScalpAll;
      LinearLayoutCompat llScalpAll = ViewBindings.findChildViewById(rootView, id);
      if (llScalpAll == null) {
        break missingId;
      }

      id = R.id.llScalpArea;
      LinearLayoutCompat llScalpArea = ViewBindings.findChildViewById(rootView, id);
      if (llScalpArea == null) {
        break missingId;
      }

      id = R.id.llScalpClass;
      LinearLayoutCompat llScalpClass = ViewBindings.findChildViewById(rootView, id);
      if (llScalpClass == null) {
        break missingId;
      }

      id = R.id.llScalpColor;
      LinearLayoutCompat llScalpColor = ViewBindings.findChildViewById(rootView, id);
      if (llScalpColor == null) {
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

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.pagerHome;
      ViewPager2 pagerHome = ViewBindings.findChildViewById(rootView, id);
      if (pagerHome == null) {
        break missingId;
      }

      // Order decides what is reported: if tabGroup and tvSearch are both absent, id holds
      // R.id.tabGroup at the break and tvSearch is never looked up.
      id = R.id.tabGroup;
      MagicIndicator tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.testDownload;
      Button testDownload = ViewBindings.findChildViewById(rootView, id);
      if (testDownload == null) {
        break missingId;
      }

      id = R.id.testListBtn;
      Button testListBtn = ViewBindings.findChildViewById(rootView, id);
      if (testListBtn == null) {
        break missingId;
      }

      id = R.id.testPageBtn;
      Button testPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (testPageBtn == null) {
        break missingId;
      }

      id = R.id.testUpdateText;
      TextView testUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (testUpdateText == null) {
        break missingId;
      }

      id = R.id.testUpload;
      Button testUpload = ViewBindings.findChildViewById(rootView, id);
      if (testUpload == null) {
        break missingId;
      }

      id = R.id.tvScalpAll;
      AppCompatTextView tvScalpAll = ViewBindings.findChildViewById(rootView, id);
      if (tvScalpAll == null) {
        break missingId;
      }

      id = R.id.tvScalpArea;
      AppCompatTextView tvScalpArea = ViewBindings.findChildViewById(rootView, id);
      if (tvScalpArea == null) {
        break missingId;
      }

      id = R.id.tvScalpClass;
      AppCompatTextView tvScalpClass = ViewBindings.findChildViewById(rootView, id);
      if (tvScalpClass == null) {
        break missingId;
      }

      id = R.id.tvScalpColor;
      AppCompatTextView tvScalpColor = ViewBindings.findChildViewById(rootView, id);
      if (tvScalpColor == null) {
        break missingId;
      }

      id = R.id.tvScalpPrice;
      AppCompatTextView tvScalpPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvScalpPrice == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, no id can be reported and id is no longer read.
      id = R.id.tvSearch;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat and fails with
      // ClassCastException otherwise. The arguments follow the constructor's parameter order,
      // which is alphabetical by id after the root.
      return new FragmentOneBinding((LinearLayoutCompat) rootView, customToolbar, ivScalpAll,
          ivScalpArea, ivScalpClass, ivScalpColor, ivScalpPrice, llScalpAll, llScalpArea,
          llScalpClass, llScalpColor, llScalpContainer, llScalpPrice, loginBtn, pagerHome, tabGroup,
          testDownload, testListBtn, testPageBtn, testUpdateText, testUpload, tvScalpAll,
          tvScalpArea, tvScalpClass, tvScalpColor, tvScalpPrice, tvSearch);
    }
    // Turns the numeric id back into its resource name, for example
    // "com.dratalio.zsyte.xxx:id/tvSearch". The id comes from R, so the name lookup resolves.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads like "Missing required view with ID:
    // com.dratalio.zsyte.xxx:id/tvSearch".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
