/*
 * Holds typed references to the fragment_test layout: a ConstraintLayout root with a RecyclerView
 * and a SmartRefreshLayout, found by id in bind. Inflation always ends in bind, and the first view
 * not found ends the lookups with a NullPointerException naming its id.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dratalio.zsyte.xxx.R;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView testRecyclerView;

  /**
   * SmartRefreshLayout comes from the imported refresh library. The view with id testSwipeRefresh
   * must be of that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout testSwipeRefresh;

  private FragmentTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView testRecyclerView, @NonNull SmartRefreshLayout testSwipeRefresh) {
    this.rootView = rootView;
    this.testRecyclerView = testRecyclerView;
    this.testSwipeRefresh = testSwipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    // parent may be null only while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // If testRecyclerView is missing, the break happens here and testSwipeRefresh is never
      // looked up, even if it is also absent.
      id = R.id.testRecyclerView;
      RecyclerView testRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (testRecyclerView == null) {
        break missingId;
      }

      id = R.id.testSwipeRefresh;
      SmartRefreshLayout testSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (testSwipeRefresh == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentTestBinding((ConstraintLayout) rootView, testRecyclerView,
          testSwipeRefresh);
    }
    // Resolves the id to a name such as "com.dratalio.zsyte.xxx:id/testSwipeRefresh" for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
