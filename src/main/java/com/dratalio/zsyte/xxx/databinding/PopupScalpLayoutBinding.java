/*
 * Binds the popup_scalp_layout layout, a LinearLayoutCompat root with a single RecyclerView named
 * rvScalp. Callers obtain it through inflate, which inflates detached, adds the view to the parent
 * if asked, and calls bind. bind can also wrap a view inflated elsewhere.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalio.zsyte.xxx.R;

public final class PopupScalpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvScalp;

  private PopupScalpLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvScalp) {
    this.rootView = rootView;
    this.rvScalp = rvScalp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupScalpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupScalpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_scalp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupScalpLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, the block either returns on finding rvScalp or breaks with id
    // set to R.id.rvScalp. The lines after the block turn that id into the exception message.
    missingId: {
      id = R.id.rvScalp;
      RecyclerView rvScalp = ViewBindings.findChildViewById(rootView, id);
      if (rvScalp == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new PopupScalpLayoutBinding((LinearLayoutCompat) rootView, rvScalp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
