/*
 * Binds the dialog_use_car_notice layout: a LinearLayout root with a LinearLayout content, an
 * ImageView ivIcon, TextViews message and tvCancel, and a Button tvSure. inflate builds the tree
 * and delegates to bind. bind checks the five IDs in order and returns a binding only once all are
 * found; otherwise it throws, naming the first one missing.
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

public final class DialogUseCarNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final Button tvSure;

  private DialogUseCarNoticeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView ivIcon, @NonNull TextView message, @NonNull TextView tvCancel,
      @NonNull Button tvSure) {
    this.rootView = rootView;
    this.content = content;
    this.ivIcon = ivIcon;
    this.message = message;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUseCarNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseCarNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_use_car_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseCarNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, a root with content, iv_icon and message but no tv_cancel breaks at the fourth
    // lookup. id then holds R.id.tv_cancel, and tv_sure is never searched.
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

      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      // This lookup needs a Button; a TextView with ID tv_sure would make the cast throw
      // ClassCastException.
      Button tvSure = (Button) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogUseCarNoticeBinding((LinearLayout) rootView, content, ivIcon, message,
          tvCancel, tvSure);
    }
    // getResourceName maps the ID held in id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
