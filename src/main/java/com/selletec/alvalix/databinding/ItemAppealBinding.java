/*
 * Gives typed access to five views of the item_appeal layout under a LinearLayout root: two
 * images, a progress-name label and two line views. inflate hands the new root to bind, which
 * resolves every child by ID in a fixed order and fails on the first one missing. A returned
 * binding therefore never holds a null field.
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

public final class ItemAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivNode;

  @NonNull
  public final TextView tvProgressName;

  /**
   * Typed as a plain View, so bind accepts any view under this ID and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private ItemAppealBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivNode, @NonNull TextView tvProgressName, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivNode = ivNode;
    this.tvProgressName = tvProgressName;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to the inflater only for layout params. Attachment, if requested, happens
    // in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched for, so after a break it names the missing view. For
    // example, if iv_img, iv_node and tv_progress_name are found but view_line1 is not, the
    // message names view_line1.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_node;
      ImageView ivNode = rootView.findViewById(R.id.iv_node);
      if (ivNode == null) {
        break missingId;
      }

      id = R.id.tv_progress_name;
      TextView tvProgressName = rootView.findViewById(R.id.tv_progress_name);
      if (tvProgressName == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(R.id.view_line1);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(R.id.view_line2);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root cast runs only after all five children are found, so a missing child is reported
      // before a wrong root type.
      return new ItemAppealBinding((LinearLayout) rootView, ivImg, ivNode, tvProgressName, viewLine1,
          viewLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
