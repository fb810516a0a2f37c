/*
 * Abstract data-binding type for the test layout, exposing a TabLayout and a ViewPager as fields.
 * The inflate overloads pass the activity_test layout id to ViewDataBinding.inflateInternal, and
 * bind passes it to the library bind. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dratalio.zsyte.xxx.R;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout testTableLayout;

  @NonNull
  public final ViewPager testViewPager;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * ActivityTestBindingImpl passes 0.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout testTableLayout, ViewPager testViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.testTableLayout = testTableLayout;
    this.testViewPager = testViewPager;
  }

  /**
   * Same as the four-argument form, using the default binding component.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to that parent by
    // the library.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root has no layout params from a container.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must have been inflated from activity_test; the library
    // finds the binding by this layout id.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
