/*
 * Binds the use-car guide layout, a LinearLayout root with four RelativeLayout sections and a
 * title bar, to typed fields. inflate loads activity_use_car_guide and passes the root to bind.
 * bind checks the five children by id and throws on the first one that is absent.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityUseCarGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFour;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final RelativeLayout rlThree;

  @NonNull
  public final RelativeLayout rlTwo;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * The constructor is private, so every instance comes from bind with all five views present.
   */
  private ActivityUseCarGuideBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlFour, @NonNull RelativeLayout rlOne,
      @NonNull RelativeLayout rlThree, @NonNull RelativeLayout rlTwo,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.rlFour = rlFour;
    this.rlOne = rlOne;
    this.rlThree = rlThree;
    this.rlTwo = rlTwo;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseCarGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and no attachment. The root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseCarGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params. Attaching, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.activity_use_car_guide, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseCarGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in alphabetical order of id (rl_four, rl_one, rl_three, rl_two), not
      // numeric order. So if rl_one and rl_four are both missing, the error names rl_four.
      id = R.id.rl_four;
      RelativeLayout rlFour = (RelativeLayout) rootView.findViewById(id);
      if (rlFour == null) {
        break missingId;
      }

      id = R.id.rl_one;
      RelativeLayout rlOne = (RelativeLayout) rootView.findViewById(id);
      if (rlOne == null) {
        break missingId;
      }

      id = R.id.rl_three;
      RelativeLayout rlThree = (RelativeLayout) rootView.findViewById(id);
      if (rlThree == null) {
        break missingId;
      }

      id = R.id.rl_two;
      RelativeLayout rlTwo = (RelativeLayout) rootView.findViewById(id);
      if (rlTwo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = (CustomTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // This runs only after all five lookups succeeded. Constructor arguments follow the same
      // alphabetical order.
      return new ActivityUseCarGuideBinding((LinearLayout) rootView, rlFour, rlOne, rlThree, rlTwo,
          titleBar);
    }
    // getResourceName expands the stored id into package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
