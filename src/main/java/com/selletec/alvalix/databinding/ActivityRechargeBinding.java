/*
 * Binds the activity_recharge layout, whose root is a FrameLayout, to seven typed fields: a
 * RecyclerView, the title bar and five TextViews. An inflate overload creates the tree and passes
 * it to bind. bind looks up each child by ID, stops at the first one missing and builds the
 * binding only when every view is present.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyRecharge;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvGivenMoney;

  @NonNull
  public final TextView tvMyBalanceText;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRefund;

  private ActivityRechargeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyRecharge, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvBalance, @NonNull TextView tvGivenMoney, @NonNull TextView tvMyBalanceText,
      @NonNull TextView tvRecharge, @NonNull TextView tvRefund) {
    this.rootView = rootView;
    this.recyRecharge = recyRecharge;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
    this.tvGivenMoney = tvGivenMoney;
    this.tvMyBalanceText = tvMyBalanceText;
    this.tvRecharge = tvRecharge;
    this.tvRefund = tvRefund;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses a null parent, so the root's layout_ attributes get no
    // container to produce layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attach false, the parent only supplies layout parameters; the
    // inflater returns the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in order from recy_recharge to tvRefund. If tv_given_money is missing,
    // recy_recharge, titleBar and tv_balance are found, then id stays R.id.tv_given_money and the
    // last three are skipped.
    missingId: {
      id = R.id.recy_recharge;
      RecyclerView recyRecharge = rootView.findViewById(id);
      if (recyRecharge == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_given_money;
      TextView tvGivenMoney = rootView.findViewById(id);
      if (tvGivenMoney == null) {
        break missingId;
      }

      id = R.id.tv_my_balance_text;
      TextView tvMyBalanceText = rootView.findViewById(id);
      if (tvMyBalanceText == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvRefund;
      TextView tvRefund = rootView.findViewById(id);
      if (tvRefund == null) {
        break missingId;
      }

      // Only a FrameLayout root passes this cast; any other root type throws ClassCastException.
      return new ActivityRechargeBinding((FrameLayout) rootView, recyRecharge, titleBar, tvBalance,
          tvGivenMoney, tvMyBalanceText, tvRecharge, tvRefund);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
