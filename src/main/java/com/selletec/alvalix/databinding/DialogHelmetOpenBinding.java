/*
 * Binds the dialog_helmet_open layout: a close image, an ok text view and a tip text view under a
 * LinearLayout root. inflate builds the view tree and hands it to bind. bind looks up iv_close,
 * tv_ok and tvOpenHelmetTip in that order and constructs the binding only when all three exist,
 * throwing otherwise.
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

public final class DialogHelmetOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOpenHelmetTip;

  /**
   * Only reachable through bind, after every lookup has returned a view.
   */
  private DialogHelmetOpenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvOk, @NonNull TextView tvOpenHelmetTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvOk = tvOk;
    this.tvOpenHelmetTip = tvOpenHelmetTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelmetOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelmetOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the parent a source of LayoutParams only. When attachToParent is
    // true, addView below attaches the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_helmet_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelmetOpenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out here with id naming it. Any lookups after it are skipped, so one
    // error reports one view.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // This id mixes case style with iv_close and tv_ok; the layout must spell it
      // tvOpenHelmetTip.
      id = R.id.tvOpenHelmetTip;
      TextView tvOpenHelmetTip = rootView.findViewById(id);
      if (tvOpenHelmetTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new DialogHelmetOpenBinding((LinearLayout) rootView, ivClose, tvOk, tvOpenHelmetTip);
    }
    // Converts the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
