/*
 * Holds the activity_change_phone layout's LinearLayout root with four EditTexts (edt_code,
 * edt_id_card, edt_new_phone, edt_real_name), the title bar and two TextViews (tv_change_phone,
 * tv_get_code). inflate creates the layout and hands the root to bind. bind looks up all seven IDs
 * and either returns a complete binding or throws a NullPointerException naming the first absent
 * ID; it never returns a partly filled one.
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

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtIdCard;

  @NonNull
  public final EditText edtNewPhone;

  @NonNull
  public final EditText edtRealName;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Private, and its parameter order matches the lookup order in bind. Same-typed arguments
   * swapped there would compile but wire the wrong views.
   */
  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCode,
      @NonNull EditText edtIdCard, @NonNull EditText edtNewPhone, @NonNull EditText edtRealName,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvChangePhone,
      @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.edtIdCard = edtIdCard;
    this.edtNewPhone = edtNewPhone;
    this.edtRealName = edtRealName;
    this.titleBar = titleBar;
    this.tvChangePhone = tvChangePhone;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the root's layout_ attributes are not applied without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToParent true with a null parent throws at
    // addView below.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so a missing view is reported by its own ID.
    int id;
    missingId: {
      // A layout holding every ID except edt_new_phone fails at the third lookup, and the message
      // names edt_new_phone.
      id = R.id.edt_code;
      EditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_id_card;
      EditText edtIdCard = rootView.findViewById(id);
      if (edtIdCard == null) {
        break missingId;
      }

      id = R.id.edt_new_phone;
      EditText edtNewPhone = rootView.findViewById(id);
      if (edtNewPhone == null) {
        break missingId;
      }

      id = R.id.edt_real_name;
      EditText edtRealName = rootView.findViewById(id);
      if (edtRealName == null) {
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

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityChangePhoneBinding((LinearLayout) rootView, edtCode, edtIdCard,
          edtNewPhone, edtRealName, titleBar, tvChangePhone, tvGetCode);
    }
    // The name is in package:type/entry form, so the message shows the layout ID as written.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
