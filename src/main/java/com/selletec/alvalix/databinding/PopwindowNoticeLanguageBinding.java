/*
 * Binds the popwindow_notice_language layout, exposing its RelativeLayout root as both rootView
 * and parent, plus five required children: pop_layout, tvCancel, tvSure, tvUg and tvZh. inflate
 * creates the tree and passes its root to bind, which looks the children up in that order and
 * builds the binding only if every lookup succeeds. The first missing child ends binding with a
 * NullPointerException carrying its resource name.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class PopwindowNoticeLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root into this field instead of
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvUg;

  @NonNull
  public final TextView tvZh;

  private PopwindowNoticeLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parent, @NonNull LinearLayout popLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull TextView tvUg, @NonNull TextView tvZh) {
    this.rootView = rootView;
    this.parent = parent;
    this.popLayout = popLayout;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvUg = tvUg;
    this.tvZh = tvZh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowNoticeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowNoticeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_notice_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowNoticeLanguageBinding bind(@NonNull View rootView) {
    RelativeLayout parent = (RelativeLayout) rootView;

    // id always holds the ID of the lookup in progress. For example, with tvUg absent, pop_layout,
    // tvCancel and tvSure succeed, the tvUg check breaks, and the thrown message names tvUg
    // without tvZh ever being checked.
    int id;
    missingId: {
      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(R.id.pop_layout);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(R.id.tvSure);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvUg;
      TextView tvUg = rootView.findViewById(R.id.tvUg);
      if (tvUg == null) {
        break missingId;
      }

      id = R.id.tvZh;
      TextView tvZh = rootView.findViewById(R.id.tvZh);
      if (tvZh == null) {
        break missingId;
      }

      return new PopwindowNoticeLanguageBinding((RelativeLayout) rootView, parent, popLayout,
          tvCancel, tvSure, tvUg, tvZh);
    }
    // getResourceName expands the numeric ID to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
