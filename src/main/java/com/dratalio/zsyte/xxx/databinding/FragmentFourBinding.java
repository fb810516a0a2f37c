/*
 * Declares the data-binding base for the fragment_four layout, exposing its user head image view.
 * The class is abstract, so the static methods return a concrete subclass obtained through
 * ViewDataBinding. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads that take one. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_four.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratalio.zsyte.xxx.R;

public abstract class FragmentFourBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView userHeadImg;

  /**
   * Subclasses pass in the already located image view; _bindingComponent, _root and
   * _localFieldCount go unchanged to ViewDataBinding.
   */
  protected FragmentFourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView userHeadImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userHeadImg = userHeadImg;
  }

  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the ViewBinding classes, attachment is left to inflateInternal through attachToParent
    // rather than a manual addView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_four, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create the view unattached, matching the single-argument inflate of
    // the other bindings.
    return ViewDataBinding.<FragmentFourBinding>inflateInternal(inflater, R.layout.fragment_four, null, false, component);
  }

  @NonNull
  public static FragmentFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFourBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with the layout ID and casts the result to this
    // type.
    return (FragmentFourBinding)bind(component, view, R.layout.fragment_four);
  }
}
