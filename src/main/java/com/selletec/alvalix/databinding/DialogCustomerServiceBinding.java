/*
 * Binds the dialog_customer_service layout, a LinearLayout root, to a holder with a nested content
 * LinearLayout, two ImageViews, a Button and two TextViews. Creation always ends in bind, which
 * checks six ids in a fixed order and throws on the first that is absent, so every field of a
 * returned holder is set.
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

public final class DialogCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Declared as Button, so the view with id tv_online must be a Button or a subclass of it;
   * otherwise the generic findViewById result fails with ClassCastException at the assignment.
   */
  @NonNull
  public final Button tvOnline;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWorkTime;

  private DialogCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull Button tvOnline, @NonNull TextView tvPhone, @NonNull TextView tvWorkTime) {
    this.rootView = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvOnline = tvOnline;
    this.tvPhone = tvPhone;
    this.tvWorkTime = tvWorkTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and it must be added to a container or window to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here; the view is attached separately when
    // requested.
    View root = inflater.inflate(R.layout.dialog_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    // Order is content, iv_close, iv_icon, tv_online, tv_phone, tv_work_time; for example, with
    // tv_phone missing, the message names tv_phone and tv_work_time is not searched.
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_online;
      Button tvOnline = rootView.findViewById(id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_work_time;
      TextView tvWorkTime = rootView.findViewById(id);
      if (tvWorkTime == null) {
        break missingId;
      }

      // Both the root cast and the field types assume the layout declares these exact widget
      // classes.
      return new DialogCustomerServiceBinding((LinearLayout) rootView, content, ivClose, ivIcon,
          tvOnline, tvPhone, tvWorkTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
