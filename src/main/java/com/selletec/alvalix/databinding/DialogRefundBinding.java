/*
 * Binds the dialog_refund layout: a LinearLayout root holding a LinearLayout content, an ImageView
 * ivIcon, TextViews tvCancel and tvText, and a Button tvSure. inflate creates the tree and
 * delegates to bind, which resolves the five IDs in order and constructs the binding only when all
 * of them exist. The fields are final, so the instance keeps pointing at the views found at bind
 * time.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class DialogRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed as Button, unlike tvCancel and tvText; Button extends TextView, so text calls apply to
   * it as well.
   */
  @NonNull
  public final Button tvSure;

  @NonNull
  public final TextView tvText;

  private DialogRefundBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView ivIcon, @NonNull TextView tvCancel, @NonNull Button tvSure,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.content = content;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only shapes the root's layout
    // parameters, and addView below attaches it once when requested.
    View root = inflater.inflate(R.layout.dialog_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      // If the view with ID tv_sure is a plain TextView rather than a Button, this cast throws
      // ClassCastException instead of reaching the missing-ID path.
      Button tvSure = (Button) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new DialogRefundBinding((LinearLayout) rootView, content, ivIcon, tvCancel, tvSure,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
