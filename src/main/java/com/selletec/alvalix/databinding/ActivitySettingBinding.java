/*
 * Binds the settings layout to typed fields. inflate loads activity_setting and hands its root to
 * bind, which resolves twelve required children by id and builds the instance only if every lookup
 * succeeds. Several fields with an ll prefix are typed RelativeLayout, which matches the casts in
 * bind. getRoot returns the RelativeLayout passed to bind, so activities show it and read the
 * children through the public final fields.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llAccountCancellation;

  @NonNull
  public final RelativeLayout llBindPhone;

  @NonNull
  public final RelativeLayout llCashGift;

  @NonNull
  public final RelativeLayout llChangeLanguage;

  @NonNull
  public final RelativeLayout llCurrentVersion;

  @NonNull
  public final RelativeLayout rlBindWx;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvBindStatus;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvM1;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVersion;

  /**
   * This is reachable only through bind, which guarantees all twelve view arguments are non-null.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llAccountCancellation, @NonNull RelativeLayout llBindPhone,
      @NonNull RelativeLayout llCashGift, @NonNull RelativeLayout llChangeLanguage,
      @NonNull RelativeLayout llCurrentVersion, @NonNull RelativeLayout rlBindWx,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvBindStatus, @NonNull TextView tvExit,
      @NonNull TextView tvM1, @NonNull TextView tvPhone, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llAccountCancellation = llAccountCancellation;
    this.llBindPhone = llBindPhone;
    this.llCashGift = llCashGift;
    this.llChangeLanguage = llChangeLanguage;
    this.llCurrentVersion = llCurrentVersion;
    this.rlBindWx = rlBindWx;
    this.titleBar = titleBar;
    this.tvBindStatus = tvBindStatus;
    this.tvExit = tvExit;
    this.tvM1 = tvM1;
    this.tvPhone = tvPhone;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the form used when the view becomes a whole screen. Nothing is attached, and the
    // inflated root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because attaching is never delegated to the
    // inflater. This keeps the layout's own root as the value passed to bind.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would fail on this call, so callers that attach
      // must supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_account_cancellation;
      RelativeLayout llAccountCancellation = (RelativeLayout) rootView.findViewById(id);
      if (llAccountCancellation == null) {
        break missingId;
      }

      id = R.id.ll_bind_phone;
      RelativeLayout llBindPhone = (RelativeLayout) rootView.findViewById(id);
      if (llBindPhone == null) {
        break missingId;
      }

      id = R.id.ll_cash_gift;
      RelativeLayout llCashGift = (RelativeLayout) rootView.findViewById(id);
      if (llCashGift == null) {
        break missingId;
      }

      // The ids mix snake_case and camelCase, as with llChangeLanguage, rlBindWx and tvBindStatus.
      // Each lookup uses the id exactly as declared, so renaming an id in the layout means
      // renaming it here too.
      id = R.id.llChangeLanguage;
      RelativeLayout llChangeLanguage = (RelativeLayout) rootView.findViewById(id);
      if (llChangeLanguage == null) {
        break missingId;
      }

      id = R.id.ll_current_version;
      RelativeLayout llCurrentVersion = (RelativeLayout) rootView.findViewById(id);
      if (llCurrentVersion == null) {
        break missingId;
      }

      id = R.id.rlBindWx;
      RelativeLayout rlBindWx = (RelativeLayout) rootView.findViewById(id);
      if (rlBindWx == null) {
        break missingId;
      }

      // titleBar is the same id used by the other screen layouts. Each binding looks it up only
      // within its own root, so the ids do not clash.
      id = R.id.titleBar;
      CustomTitleBar titleBar = (CustomTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBindStatus;
      TextView tvBindStatus = (TextView) rootView.findViewById(id);
      if (tvBindStatus == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = (TextView) rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      // A cast to the wrong widget type throws ClassCastException here rather than producing the
      // missing-view error. Only a null result takes the break.
      id = R.id.tv_m1;
      TextView tvM1 = (TextView) rootView.findViewById(id);
      if (tvM1 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // All twelve views are non-null here. The instance keeps them in the same order the
      // constructor declares.
      return new ActivitySettingBinding((RelativeLayout) rootView, llAccountCancellation,
          llBindPhone, llCashGift, llChangeLanguage, llCurrentVersion, rlBindWx, titleBar,
          tvBindStatus, tvExit, tvM1, tvPhone, tvVersion);
    }
    // This runs only after a break. id identifies the earliest failing lookup, so a missing
    // ll_account_cancellation is reported even if tv_version is also gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
