/*
 * Looks up the eight required child views of the activity_member_renewal layout once and keeps
 * them as final fields, so callers reach them directly. Both inflate overloads build the view tree
 * and pass its root to bind, which is the only caller of the private constructor. bind either
 * returns a complete instance or throws, so no field is ever left null. The LinearLayout root
 * stays private and is exposed through getRoot.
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

public final class ActivityMemberRenewalBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so a layout whose top element is another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyMember;

  @NonNull
  public final RelativeLayout rlSelectPay;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvExpirationTime;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvSelectPay;

  @NonNull
  public final View viewDashLine1;

  private ActivityMemberRenewalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyMember, @NonNull RelativeLayout rlSelectPay,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvExpirationDate,
      @NonNull TextView tvExpirationTime, @NonNull TextView tvPay, @NonNull TextView tvSelectPay,
      @NonNull View viewDashLine1) {
    this.rootView = rootView;
    this.recyMember = recyMember;
    this.rlSelectPay = rlSelectPay;
    this.titleBar = titleBar;
    this.tvExpirationDate = tvExpirationDate;
    this.tvExpirationTime = tvExpirationTime;
    this.tvPay = tvPay;
    this.tvSelectPay = tvSelectPay;
    this.viewDashLine1 = viewDashLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is not attached, so
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout parameters here and
    // the addView below does the attaching. A null parent with attachToParent true fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_member_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberRenewalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID currently being looked up. After a break it therefore names the first
    // missing view in this lookup order, which is what the exception message reports.
    missingId: {
      id = R.id.recy_member;
      RecyclerView recyMember = rootView.findViewById(id);
      if (recyMember == null) {
        break missingId;
      }

      id = R.id.rl_select_pay;
      RelativeLayout rlSelectPay = rootView.findViewById(id);
      if (rlSelectPay == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = rootView.findViewById(id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_expiration_time;
      TextView tvExpirationTime = rootView.findViewById(id);
      if (tvExpirationTime == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_select_pay;
      TextView tvSelectPay = rootView.findViewById(id);
      if (tvSelectPay == null) {
        break missingId;
      }

      id = R.id.view_dash_line1;
      View viewDashLine1 = rootView.findViewById(id);
      if (viewDashLine1 == null) {
        break missingId;
      }

      return new ActivityMemberRenewalBinding((LinearLayout) rootView, recyMember, rlSelectPay,
          titleBar, tvExpirationDate, tvExpirationTime, tvPay, tvSelectPay, viewDashLine1);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view by its layout ID, such as one ending in id/tv_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
