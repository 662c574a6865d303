/*
 * Binds the service-center layout to typed fields so callers reach its children without doing
 * their own lookups. Both inflate overloads load activity_service_center and pass its root to
 * bind. bind looks up all eleven required children by id, in a fixed order, and fails on the first
 * one that is missing. After construction the object holds only final references, and getRoot
 * returns the same RelativeLayout that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityServiceCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final RecyclerView recyQuestion;

  /**
   * This is a child RelativeLayout found by id inside the root. It is a separate view from
   * rootView, even though both have the same type.
   */
  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvChangeQuestionOrder;

  @NonNull
  public final TextView tvCurrentOrder;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every view argument is non-null.
   */
  private ActivityServiceCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llOnline, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llService, @NonNull RecyclerView recyQuestion,
      @NonNull RelativeLayout rlOrder, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvChangeQuestionOrder, @NonNull TextView tvCurrentOrder,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderTime) {
    this.rootView = rootView;
    this.llOnline = llOnline;
    this.llPhone = llPhone;
    this.llService = llService;
    this.recyQuestion = recyQuestion;
    this.rlOrder = rlOrder;
    this.titleBar = titleBar;
    this.tvChangeQuestionOrder = tvChangeQuestionOrder;
    this.tvCurrentOrder = tvCurrentOrder;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and no attachment, so the root gets no parent layout params. The
    // caller must add getRoot to a container itself, or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, even when the caller asked to attach, so the parent
    // only supplies layout params. The explicit addView below does the attaching. This way the
    // layout's own root, rather than the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_service_center, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_online;
      // findViewById searches the root and all of its descendants, so the order of these checks
      // sets only which id is reported, not which views can be found.
      LinearLayout llOnline = (LinearLayout) rootView.findViewById(id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = (LinearLayout) rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = (LinearLayout) rootView.findViewById(id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.recy_question;
      RecyclerView recyQuestion = (RecyclerView) rootView.findViewById(id);
      if (recyQuestion == null) {
        break missingId;
      }

      id = R.id.rl_order;
      RelativeLayout rlOrder = (RelativeLayout) rootView.findViewById(id);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = (CustomTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_change_question_order;
      TextView tvChangeQuestionOrder = (TextView) rootView.findViewById(id);
      if (tvChangeQuestionOrder == null) {
        break missingId;
      }

      id = R.id.tv_current_order;
      TextView tvCurrentOrder = (TextView) rootView.findViewById(id);
      if (tvCurrentOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = (TextView) rootView.findViewById(id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = (TextView) rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = (TextView) rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeeded. The cast assumes the root is
      // itself a RelativeLayout.
      return new ActivityServiceCenterBinding((RelativeLayout) rootView, llOnline, llPhone,
          llService, recyQuestion, rlOrder, titleBar, tvChangeQuestionOrder, tvCurrentOrder,
          tvOrderAmount, tvOrderStatus, tvOrderTime);
    }
    // id still holds the id from the lookup that failed. For example, if both ll_phone and
    // tv_order_time are absent, the message names ll_phone, in the package:id/ll_phone form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
