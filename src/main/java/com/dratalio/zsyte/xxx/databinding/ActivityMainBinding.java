/*
 * Binds the activity_main layout: a RelativeLayout root holding the toolbar, the bottom navigation
 * view and the ViewPager2. inflate builds the tree without attaching it, adds it to the parent
 * only on request, and hands it to bind. bind resolves the three ids in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dratalio.zsyte.xxx.R;
import com.dratalio.zsyte.xxx.app.widget.CustomToolBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomToolBar customToolbar;

  @NonNull
  public final BottomNavigationView mainNavigation;

  @NonNull
  public final ViewPager2 mainViewPager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomToolBar customToolbar, @NonNull BottomNavigationView mainNavigation,
      @NonNull ViewPager2 mainViewPager) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.mainNavigation = mainNavigation;
    this.mainViewPager = mainViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; parent here only supplies layout
    // parameters, and a null parent works unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself, so
    // each of these ids must sit below the root.
    missingId: {
      id = R.id.customToolbar;
      CustomToolBar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.mainNavigation;
      BottomNavigationView mainNavigation = ViewBindings.findChildViewById(rootView, id);
      if (mainNavigation == null) {
        break missingId;
      }

      id = R.id.mainViewPager;
      ViewPager2 mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; rootView must be a RelativeLayout for the
      // cast.
      return new ActivityMainBinding((RelativeLayout) rootView, customToolbar, mainNavigation,
          mainViewPager);
    }
    // id still holds the value that failed. For example, it is R.id.mainNavigation when the
    // navigation view is absent, even though the toolbar lookup passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
