/*
 * Binds the dialog_adv layout, whose root must be a RelativeLayout, exposing a BGABanner from the
 * bgabanner library and an ImageView. A holder is created through inflate or bind, and bind throws
 * if either view is absent.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.selletec.alvalix.R;

public final class DialogAdvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The banner is found by id like any other view, so dialog_adv must declare it with the id
   * banner_guide_content.
   */
  @NonNull
  public final BGABanner bannerGuideContent;

  @NonNull
  public final ImageView ivClose;

  private DialogAdvBinding(@NonNull RelativeLayout rootView,
      @NonNull BGABanner bannerGuideContent, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.bannerGuideContent = bannerGuideContent;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while attaching stays under the
    // flag below.
    View root = inflater.inflate(R.layout.dialog_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdvBinding bind(@NonNull View rootView) {
    int id;
    // Checks banner_guide_content before iv_close; a failure names whichever id the block stopped
    // at.
    missingId: {
      id = R.id.banner_guide_content;
      BGABanner bannerGuideContent = rootView.findViewById(id);
      if (bannerGuideContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogAdvBinding((RelativeLayout) rootView, bannerGuideContent, ivClose);
    }
    // getResourceName turns the numeric id into a readable name, and it throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
