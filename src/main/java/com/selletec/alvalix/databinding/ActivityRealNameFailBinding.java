/*
 * Exposes the thirteen required views of the activity_real_name_fail layout (image views, two
 * relative layouts, the title bar and text views) as typed fields under a LinearLayout root.
 * Construction goes through one path: an inflate overload creates the tree, then bind finds every
 * child by ID. bind calls the private constructor only after all lookups succeed, so a binding
 * never holds a null view. If any view is absent, a NullPointerException names its resource.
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
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityRealNameFailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; the caller passes this root to the screen or container
   * that shows the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconAuthenticationChangePhone;

  @NonNull
  public final ImageView ivIconAuthenticationPhone;

  @NonNull
  public final RelativeLayout rlChangePhone;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvChangeBindPhone;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvConnectService;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReLogin;

  /**
   * Private, so instances only come from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ActivityRealNameFailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconAuthenticationChangePhone,
      @NonNull ImageView ivIconAuthenticationPhone, @NonNull RelativeLayout rlChangePhone,
      @NonNull RelativeLayout rlLogin, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvBindPhone, @NonNull TextView tvChangeBindPhone,
      @NonNull TextView tvChangePhone, @NonNull TextView tvConnectService,
      @NonNull TextView tvIdCard, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvReLogin) {
    this.rootView = rootView;
    this.ivIconAuthenticationChangePhone = ivIconAuthenticationChangePhone;
    this.ivIconAuthenticationPhone = ivIconAuthenticationPhone;
    this.rlChangePhone = rlChangePhone;
    this.rlLogin = rlLogin;
    this.titleBar = titleBar;
    this.tvBindPhone = tvBindPhone;
    this.tvChangeBindPhone = tvChangeBindPhone;
    this.tvChangePhone = tvChangePhone;
    this.tvConnectService = tvConnectService;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvReLogin = tvReLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, so the root carries no container
    // layout parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout root, not the parent; the optional
    // parent still supplies layout parameters from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_real_name_fail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameFailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The thirteen lookups run in field order, and a break leaves id naming the first failure. For
    // example, if tvConnectService is absent, id is R.id.tvConnectService, and tvIdCard, tvName,
    // tvPhone and tvReLogin are never searched.
    missingId: {
      id = R.id.iv_icon_authentication_change_phone;
      ImageView ivIconAuthenticationChangePhone = rootView.findViewById(id);
      if (ivIconAuthenticationChangePhone == null) {
        break missingId;
      }

      id = R.id.iv_icon_authentication_phone;
      ImageView ivIconAuthenticationPhone = rootView.findViewById(id);
      if (ivIconAuthenticationPhone == null) {
        break missingId;
      }

      id = R.id.rl_change_phone;
      RelativeLayout rlChangePhone = rootView.findViewById(id);
      if (rlChangePhone == null) {
        break missingId;
      }

      id = R.id.rl_login;
      RelativeLayout rlLogin = rootView.findViewById(id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The resource IDs here mix camelCase and snake_case, such as tvBindPhone next to
      // tv_change_phone, while the fields are camelCase either way. Renaming an ID in the layout
      // needs the matching R.id constant changed here.
      id = R.id.tvBindPhone;
      TextView tvBindPhone = rootView.findViewById(id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tvChangeBindPhone;
      TextView tvChangeBindPhone = rootView.findViewById(id);
      if (tvChangeBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      TextView tvChangePhone = rootView.findViewById(id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tvConnectService;
      TextView tvConnectService = rootView.findViewById(id);
      if (tvConnectService == null) {
        break missingId;
      }

      id = R.id.tvIdCard;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_reLogin;
      TextView tvReLogin = rootView.findViewById(id);
      if (tvReLogin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a tree whose root is not a
      // LinearLayout.
      return new ActivityRealNameFailBinding((LinearLayout) rootView,
          ivIconAuthenticationChangePhone, ivIconAuthenticationPhone, rlChangePhone, rlLogin,
          titleBar, tvBindPhone, tvChangeBindPhone, tvChangePhone, tvConnectService, tvIdCard,
          tvName, tvPhone, tvReLogin);
    }
    // getResourceName converts the stored numeric ID into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers never receive a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
