/*
 * Binds the fragment_boutique layout, which exposes no child views, so the binding carries only
 * its FrameLayout root. inflate creates the view unattached, optionally adds it to the parent, and
 * passes it to bind, which checks for null and casts.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratalio.zsyte.xxx.R;

public final class FragmentBoutiqueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentBoutiqueBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoutiqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoutiqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the layout root that bind casts to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_boutique, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoutiqueBinding bind(@NonNull View rootView) {
    // Checks null explicitly because there are no child lookups that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a FrameLayout; any other root throws
    // ClassCastException.
    return new FragmentBoutiqueBinding((FrameLayout) rootView);
  }
}
