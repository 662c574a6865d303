/*
 * Binds the dialog_off_acc layout: a LinearLayout root containing a LinearLayout LlSave and an
 * ImageView ivClose. Callers either use inflate, which creates the tree and calls bind, or call
 * bind directly on an existing root. bind checks both IDs and only then constructs the binding.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class DialogOffAccBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LlSave;

  @NonNull
  public final ImageView ivClose;

  private DialogOffAccBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LlSave,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.LlSave = LlSave;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOffAccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOffAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root is added to parent at most
    // once, by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_off_acc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOffAccBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // LlSave is searched first, so if both views are missing the exception reports LlSave.
      id = R.id.LlSave;
      LinearLayout LlSave = (LinearLayout) rootView.findViewById(id);
      if (LlSave == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here.
      return new DialogOffAccBinding((LinearLayout) rootView, LlSave, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
