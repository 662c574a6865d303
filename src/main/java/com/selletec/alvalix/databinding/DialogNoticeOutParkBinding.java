/*
 * Binds the dialog_notice_out_park layout: an icon, a title container, six text views and a
 * divider view under a LinearLayout root. inflate builds the tree and calls bind. bind resolves
 * each of the nine children by id in field-name order, stops at the first one missing, and reports
 * it in a NullPointerException. The references are final, set once by the private constructor.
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

public final class DialogNoticeOutParkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as RelativeLayout, so the view under ll_title must be a RelativeLayout or the lookup's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNaviToPark;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view class under the viewLine id is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Ten references, all non-null, passed only by bind once every lookup has returned a view.
   */
  private DialogNoticeOutParkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout llTitle, @NonNull TextView tvMessage, @NonNull TextView tvNaviToPark,
      @NonNull TextView tvNo, @NonNull TextView tvSure, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llTitle = llTitle;
    this.tvMessage = tvMessage;
    this.tvNaviToPark = tvNaviToPark;
    this.tvNo = tvNo;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeOutParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeOutParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is added to it only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notice_out_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeOutParkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Ids here mix forms, such as ivIcon and viewLine beside ll_title and tv_sure. Each lookup
    // matches only its own spelling.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_navi_to_park;
      TextView tvNaviToPark = rootView.findViewById(id);
      if (tvNaviToPark == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // viewLine is looked up last, so it is reported only when all eight earlier views exist.
      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException for any other class.
      return new DialogNoticeOutParkBinding((LinearLayout) rootView, ivIcon, llTitle, tvMessage,
          tvNaviToPark, tvNo, tvSure, tvTip, tvTitle, viewLine);
    }
    // If several views are absent, only the first in lookup order is named, so fixing one may
    // expose the next on a later call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
