/*
 * Holds the activity_change_bind_phone layout's LinearLayout root with three EditTexts
 * (edt_id_card, edt_id_name, edt_old_phone), the title bar and the tv_change_phone TextView. bind
 * checks these five IDs in that order and returns a binding only when all of them exist, so no
 * field is null. The first absent ID is reported by name in a NullPointerException.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityChangeBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtIdCard;

  @NonNull
  public final EditText edtIdName;

  @NonNull
  public final EditText edtOldPhone;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvChangePhone;

  private ActivityChangeBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtIdCard, @NonNull EditText edtIdName, @NonNull EditText edtOldPhone,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvChangePhone) {
    this.rootView = rootView;
    this.edtIdCard = edtIdCard;
    this.edtIdName = edtIdName;
    this.edtOldPhone = edtOldPhone;
    this.titleBar = titleBar;
    this.tvChangePhone = tvChangePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; with no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params for that parent without
    // adding it. The addView below adds it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so a missing view is reported by its own ID.
    int id;
    missingId: {
      // findViewById searches the root itself and all its descendants, so these IDs may sit at any
      // depth.
      id = R.id.edt_id_card;
      EditText edtIdCard = rootView.findViewById(id);
      if (edtIdCard == null) {
        break missingId;
      }

      id = R.id.edt_id_name;
      EditText edtIdName = rootView.findViewById(id);
      if (edtIdName == null) {
        break missingId;
      }

      id = R.id.edt_old_phone;
      EditText edtOldPhone = rootView.findViewById(id);
      if (edtOldPhone == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      TextView tvChangePhone = rootView.findViewById(id);
      if (tvChangePhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all the
      // lookups pass.
      return new ActivityChangeBindPhoneBinding((LinearLayout) rootView, edtIdCard, edtIdName,
          edtOldPhone, titleBar, tvChangePhone);
    }
    // getResourceName returns package:type/entry, so an absent edt_old_phone is reported with a
    // name ending in id/edt_old_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
