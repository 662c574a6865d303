/*
 * Binds item_member: a FrameLayout root holding a VIP image, a background LinearLayout, and name
 * and description TextViews. Inflation routes through bind, which checks ivVip, ll_bg, tv_desc and
 * tv_name in order. The first missing one ends the search and is named in the thrown
 * NullPointerException.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class ItemMemberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivVip;

  /**
   * Unlike the llBg fields elsewhere in this package that are the root itself, this one is a child
   * found by ll_bg inside the FrameLayout root.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemMemberBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivVip,
      @NonNull LinearLayout llBg, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.llBg = llBg;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    // Example: if tv_desc is missing, ivVip and ll_bg have been found, the break leaves id equal
    // to R.id.tv_desc, and tv_name is never searched.
    int id;
    missingId: {
      id = R.id.ivVip;
      ImageView ivVip = rootView.findViewById(R.id.ivVip);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(R.id.ll_bg);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ItemMemberBinding((FrameLayout) rootView, ivVip, llBg, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
