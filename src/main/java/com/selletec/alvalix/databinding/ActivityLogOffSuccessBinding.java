/*
 * Binds the activity_log_off_success layout, a LinearLayout root with four required children: an
 * ImageView, the title bar and two TextViews. Each inflate overload ends in bind, which finds the
 * children by ID and builds the binding only when all four are present; otherwise it throws naming
 * the first absent one.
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

public final class ActivityLogOffSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvPhoneText;

  /**
   * Private; bind supplies all five arguments after its null checks pass.
   */
  private ActivityLogOffSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvBack, @NonNull TextView tvPhoneText) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.titleBar = titleBar;
    this.tvBack = tvBack;
    this.tvPhoneText = tvPhoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOffSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOffSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as this layout's top view even when attaching, since an
    // attached inflate would return the parent; addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_log_off_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogOffSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order is iv_img, titleBar, tv_back, tv_phone_text; the first null breaks out, so a
    // layout missing both tv_back and tv_phone_text reports tv_back.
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

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_phone_text;
      TextView tvPhoneText = rootView.findViewById(id);
      if (tvPhoneText == null) {
        break missingId;
      }

      // Cast succeeds only when the root passed to bind is a LinearLayout.
      return new ActivityLogOffSuccessBinding((LinearLayout) rootView, ivImg, titleBar, tvBack,
          tvPhoneText);
    }
    // The resource name of the failing ID becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
