/*
 * Binds the empty-coupons layout, which exposes only its LinearLayout root and no child fields.
 * inflate loads coupons_empty_view and passes the root to bind.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

import java.util.Objects;

public final class CouponsEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CouponsEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and no attachment, so the caller must place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by the explicit addView.
    View root = inflater.inflate(R.layout.coupons_empty_view, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsEmptyViewBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check. A null root fails here with the message
    // "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new CouponsEmptyViewBinding((LinearLayout) rootView);
  }
}
