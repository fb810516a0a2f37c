/*
 * Abstract data-binding base for the fragment_three layout, exposing contentView as a plain View
 * and customToolbar as the app's CustomToolBar. Every inflate and bind overload funnels into the
 * ViewDataBinding helpers with R.layout.fragment_three. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The library returns the binding for the layout,
 * which is then cast to this type.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratalio.zsyte.xxx.R;
import com.dratalio.zsyte.xxx.app.widget.CustomToolBar;

public abstract class FragmentThreeBinding extends ViewDataBinding {
  @NonNull
  public final View contentView;

  @NonNull
  public final CustomToolBar customToolbar;

  /**
   * The local field count goes straight to ViewDataBinding. FragmentThreeBindingImpl passes 0,
   * since it observes no fields, and supplies both views from its bindings array.
   */
  protected FragmentThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView, CustomToolBar customToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.customToolbar = customToolbar;
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentThreeBinding>inflateInternal(inflater, R.layout.fragment_three, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload with no parent and no attach, so the root is
    // returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThreeBinding>inflateInternal(inflater, R.layout.fragment_three, null, false, component);
  }

  @NonNull
  public static FragmentThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentThreeBinding)bind(component, view, R.layout.fragment_three);
  }
}
