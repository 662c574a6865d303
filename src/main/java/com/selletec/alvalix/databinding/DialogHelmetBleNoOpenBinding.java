/*
 * Binds the dialog_helmet_ble_no_open layout: a LinearLayout root with close and order images plus
 * cancel and retry text views. The inflate overloads delegate to bind, which resolves each id in
 * turn and throws on the first missing one. Unlike the other helmet bindings, its text view ids
 * are camelCase, tvCancel and tvRetry, so a layout using underscore ids would fail here.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class DialogHelmetBleNoOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRetry;

  /**
   * Only bind creates instances, after each of the four lookups has succeeded.
   */
  private DialogHelmetBleNoOpenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivOrder, @NonNull TextView tvCancel, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOrder = ivOrder;
    this.tvCancel = tvCancel;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelmetBleNoOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelmetBleNoOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the root's LayoutParams. A true
    // attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.dialog_helmet_ble_no_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelmetBleNoOpenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is iv_close, iv_order, tvCancel, tvRetry. Breaking out keeps id at the first
    // absent view, so only that one appears in the error.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = rootView.findViewById(id);
      if (ivOrder == null) {
        break missingId;
      }

      // This id is camelCase, unlike iv_close and iv_order above. The layout must declare it as
      // tvCancel.
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      // The root is cast, so the layout's top element must be a LinearLayout.
      return new DialogHelmetBleNoOpenBinding((LinearLayout) rootView, ivClose, ivOrder, tvCancel,
          tvRetry);
    }
    // Resource name lookup gives the exception a readable id such as one ending in id/tvRetry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
