/*
 * Binds the activity_invite_face layout, whose root is a RelativeLayout, exposing an image, a
 * LinearLayout and the title bar as final fields. The inflate overloads build the tree, and bind
 * locates the three children and builds the binding, or throws naming the first absent ID.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityInviteFaceBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that concrete type without a cast by the caller.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivityInviteFaceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQRCode,
      @NonNull LinearLayout llSave, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.ivQRCode = ivQRCode;
    this.llSave = llSave;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so root stays the layout's own top view; the optional addView
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_invite_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFaceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups go ivQRCode, llSave, titleBar; the first one that returns null ends the block and
    // its ID is reported.
    missingId: {
      id = R.id.ivQRCode;
      ImageView ivQRCode = rootView.findViewById(id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Differs from the LinearLayout-rooted bindings: the root passed in must be a
      // RelativeLayout, or this cast throws ClassCastException.
      return new ActivityInviteFaceBinding((RelativeLayout) rootView, ivQRCode, llSave, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
