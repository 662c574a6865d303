/*
 * Binds the submit-info layout, whose root is a LinearLayout, to eight typed child fields. inflate
 * loads activity_submit_info and passes its root to bind. bind checks each child in turn and
 * either returns a fully populated instance or throws NullPointerException naming the first
 * missing id. The fields are final, so a binding always refers to the view tree it was built from.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivitySubmitInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconBack;

  @NonNull
  public final ImageView ivIdcardPositive;

  @NonNull
  public final ImageView ivIdcardReverse;

  @NonNull
  public final RelativeLayout rlPositive;

  @NonNull
  public final RelativeLayout rlReverse;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvNext;

  /**
   * The constructor is private, so callers go through inflate or bind and never receive a partly
   * filled binding.
   */
  private ActivitySubmitInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIconBack, @NonNull ImageView ivIdcardPositive,
      @NonNull ImageView ivIdcardReverse, @NonNull RelativeLayout rlPositive,
      @NonNull RelativeLayout rlReverse, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIconBack = ivIconBack;
    this.ivIdcardPositive = ivIdcardPositive;
    this.ivIdcardReverse = ivIdcardReverse;
    this.rlPositive = rlPositive;
    this.rlReverse = rlReverse;
    this.titleBar = titleBar;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and no attachment. The returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens separately below, so bind still
    // gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_submit_info, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_back;
      ImageView ivIconBack = (ImageView) rootView.findViewById(id);
      if (ivIconBack == null) {
        break missingId;
      }

      // ivIdcardPositive and ivIdcardReverse, and rlPositive and rlReverse, are looked up
      // independently. Either member of a pair can be the one reported as missing.
      id = R.id.iv_idcard_positive;
      ImageView ivIdcardPositive = (ImageView) rootView.findViewById(id);
      if (ivIdcardPositive == null) {
        break missingId;
      }

      id = R.id.iv_idcard_reverse;
      ImageView ivIdcardReverse = (ImageView) rootView.findViewById(id);
      if (ivIdcardReverse == null) {
        break missingId;
      }

      id = R.id.rl_positive;
      RelativeLayout rlPositive = (RelativeLayout) rootView.findViewById(id);
      if (rlPositive == null) {
        break missingId;
      }

      id = R.id.rl_reverse;
      RelativeLayout rlReverse = (RelativeLayout) rootView.findViewById(id);
      if (rlReverse == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = (CustomTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // All eight lookups succeeded, so every field of the new binding is non-null.
      return new ActivitySubmitInfoBinding((LinearLayout) rootView, ivIcon, ivIconBack,
          ivIdcardPositive, ivIdcardReverse, rlPositive, rlReverse, titleBar, tvNext);
    }
    // For example, if iv_icon_back is absent, the message ends with package:id/iv_icon_back, even
    // when later views such as tv_next are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
