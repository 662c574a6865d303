/*
 * Binds the activity_log_off_fail layout, a LinearLayout root with an ImageView, the title bar and
 * a TextView, all required. The inflate overloads hand the layout's own root to bind, which
 * returns a populated binding or throws naming the first missing ID.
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
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityLogOffFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvPhoneText;

  /**
   * Called only from bind once all three views are found.
   */
  private ActivityLogOffFailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvPhoneText) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.titleBar = titleBar;
    this.tvPhoneText = tvPhoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOffFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and skips attachment, so the root's XML layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOffFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so bind receives the layout root, not parent; if attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_log_off_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogOffFailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Checks iv_img, titleBar and tv_phone_text in that order; a missing one exits the block with
    // id still holding its value.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_phone_text;
      TextView tvPhoneText = rootView.findViewById(id);
      if (tvPhoneText == null) {
        break missingId;
      }

      // The root given to bind must be a LinearLayout for this cast.
      return new ActivityLogOffFailBinding((LinearLayout) rootView, ivImg, titleBar, tvPhoneText);
    }
    // Looks up the readable name of whichever ID the failed lookup left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
