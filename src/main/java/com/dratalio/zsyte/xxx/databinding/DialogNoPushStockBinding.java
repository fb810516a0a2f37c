/*
 * Exposes the single confirm button of the dialog_no_push_stock layout, whose root is a
 * FrameLayout. inflate creates the view unattached, optionally adds it to the parent, then calls
 * bind. bind looks up the button and either returns the binding or throws a NullPointerException
 * naming the missing ID.
 */
package com.dratalio.zsyte.xxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalio.zsyte.xxx.R;

public final class DialogNoPushStockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is an AppCompatButton; a view of another class under R.id.tvConfirm makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatButton tvConfirm;

  private DialogNoPushStockBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoPushStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoPushStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets its layout params apply while leaving the
    // root unattached until addView.
    View root = inflater.inflate(R.layout.dialog_no_push_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoPushStockBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvConfirm;
      AppCompatButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new DialogNoPushStockBinding((FrameLayout) rootView, tvConfirm);
    }
    // With a single lookup, the only ID that can reach this point is R.id.tvConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
