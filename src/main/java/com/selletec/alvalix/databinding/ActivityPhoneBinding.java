/*
 * Binds the three views of the activity_phone layout: a CustomTitleBar and two TextViews, tv_phone
 * and tv_change_phone, under a LinearLayout root. inflate builds the tree and calls bind, which
 * throws a NullPointerException naming the first id it cannot find and otherwise builds the
 * binding.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvPhone;

  private ActivityPhoneBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvChangePhone, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvChangePhone = tvChangePhone;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps root at the layout's own top view instead
    // of parent, which bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run titleBar, then tv_change_phone, then tv_phone; if both text views are missing,
    // only tv_change_phone is reported, because the block exits at the first null.
    missingId: {
      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      TextView tvChangePhone = rootView.findViewById(id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityPhoneBinding((LinearLayout) rootView, titleBar, tvChangePhone, tvPhone);
    }
    // id always holds a value by this point, because the first statement in the block assigns it
    // before any break can occur.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
