/*
 * Abstract data-binding type for the splash layout, exposing a banner pager, an image and a join
 * text view. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * activity_splash layout id, and bind ends in the library bind with the same id. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratalio.zsyte.xxx.R;
import com.zhpan.bannerview.BannerViewPager;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager splashBanner;

  @NonNull
  public final AppCompatImageView splashImage;

  @NonNull
  public final TextView splashJoin;

  /**
   * _localFieldCount is the number of observable fields tracked by the concrete class;
   * ActivitySplashBindingImpl passes 0.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager splashBanner, AppCompatImageView splashImage, TextView splashJoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashBanner = splashBanner;
    this.splashImage = splashImage;
    this.splashJoin = splashJoin;
  }

  /**
   * Same as the four-argument form, using the default binding component.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes parent and attach straight to the library, so with attachToRoot true the root is
    // added to the given parent.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_splash; the library finds the
    // binding class by this layout id.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
