/*
 * Holds typed references to the back button, the custom toolbar and the web view of the
 * activity_web_view layout, whose root is a LinearLayoutCompat. Callers either inflate the layout,
 * which then goes through bind, or pass an already inflated root straight to bind. bind looks up
 * each required child by ID in a fixed order, then either builds the binding or throws a
 * NullPointerException naming the first ID it could not find. The fields are final, so a binding
 * never changes after it is built.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalio.zsyte.xxx.R;
import com.dratalio.zsyte.xxx.app.widget.CustomToolBar;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final CustomToolBar customToolbar;

  @NonNull
  public final WebView webview;

  private ActivityWebViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull CustomToolBar customToolbar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.customToolbar = customToolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params and the returned
    // View is the layout's own root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      CustomToolBar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException, even though every child was found.
      return new ActivityWebViewBinding((LinearLayoutCompat) rootView, btnBack, customToolbar,
          webview);
    }
    // Turns the numeric ID into a readable name for the message, e.g.
    // com.dratalio.zsyte.xxx:id/webview when only the web view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
