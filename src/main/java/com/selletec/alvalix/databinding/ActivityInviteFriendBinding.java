/*
 * Binds the activity_invite_friend layout, a RelativeLayout root holding two LinearLayouts, a
 * RecyclerView, the title bar and four TextViews, all required. bind looks these up in declaration
 * order and creates the binding only when all eight exist; otherwise it throws naming the first
 * missing ID. Both inflate overloads inflate detached and then pass the layout's own root to bind,
 * so the same check covers views inflated here and views inflated by the caller.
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

public final class ActivityInviteFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFace;

  @NonNull
  public final LinearLayout llWxShare;

  @NonNull
  public final RecyclerView recyInvitationList;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderNum;

  /**
   * Reachable only through bind, so every stored reference has already been checked for null.
   */
  private ActivityInviteFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llFace, @NonNull LinearLayout llWxShare,
      @NonNull RecyclerView recyInvitationList, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvCouponName, @NonNull TextView tvCoupons, @NonNull TextView tvDate,
      @NonNull TextView tvOrderNum) {
    this.rootView = rootView;
    this.llFace = llFace;
    this.llWxShare = llWxShare;
    this.recyInvitationList = recyInvitationList;
    this.titleBar = titleBar;
    this.tvCouponName = tvCouponName;
    this.tvCoupons = tvCoupons;
    this.tvDate = tvDate;
    this.tvOrderNum = tvOrderNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because an attached inflate returns the parent and bind would then
    // search and cast the wrong view. Attachment happens only through the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The block holds eight sequential lookups; a null result breaks out with id naming that view.
    // If both llWxShare and tvDate were missing, only llWxShare is reported, because it is checked
    // first.
    missingId: {
      id = R.id.llFace;
      LinearLayout llFace = rootView.findViewById(id);
      if (llFace == null) {
        break missingId;
      }

      id = R.id.llWxShare;
      LinearLayout llWxShare = rootView.findViewById(id);
      if (llWxShare == null) {
        break missingId;
      }

      // The RecyclerView comes from androidx; its adapter and layout manager are not set here and
      // are left to the code using the binding.
      id = R.id.recyInvitationList;
      RecyclerView recyInvitationList = rootView.findViewById(id);
      if (recyInvitationList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      TextView tvCouponName = rootView.findViewById(id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tvCoupons;
      TextView tvCoupons = rootView.findViewById(id);
      if (tvCoupons == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout for this cast.
      return new ActivityInviteFriendBinding((RelativeLayout) rootView, llFace, llWxShare,
          recyInvitationList, titleBar, tvCouponName, tvCoupons, tvDate, tvOrderNum);
    }
    // The resource name built from id is concatenated into the NullPointerException message, so
    // the log shows the readable ID instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
