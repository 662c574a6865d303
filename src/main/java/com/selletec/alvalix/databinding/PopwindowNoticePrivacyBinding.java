/*
 * Binds the popwindow_notice_privacy layout: a RelativeLayout root, kept as both rootView and
 * parent, with five required children found by ID, namely a LinearLayout, an image view, a nested
 * scroll view and two text views. inflate builds the tree detached, optionally adds it to parent,
 * and hands the root to bind. bind builds the binding only when every lookup succeeds and
 * otherwise throws a NullPointerException naming the first absent child.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class PopwindowNoticePrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKnow;

  private PopwindowNoticePrivacyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RelativeLayout parent, @NonNull LinearLayout popLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvContent, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.parent = parent;
    this.popLayout = popLayout;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowNoticePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowNoticePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_notice_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowNoticePrivacyBinding bind(@NonNull View rootView) {
    // The first lookup sets id only on failure, while later ones set it before the lookup; either
    // way, id names the view whose lookup broke out of the block.
    int id;
    missingId: {
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      // The root cast happens only after iv_close is found, so a root of the wrong type with no
      // iv_close reports the missing view instead of a ClassCastException.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(R.id.pop_layout);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = rootView.findViewById(R.id.tv_know);
      if (tvKnow == null) {
        break missingId;
      }

      return new PopwindowNoticePrivacyBinding((RelativeLayout) rootView, ivClose, parent, popLayout,
          scrollView, tvContent, tvKnow);
    }
    // Reached only by a break; the resource name of id is placed in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
