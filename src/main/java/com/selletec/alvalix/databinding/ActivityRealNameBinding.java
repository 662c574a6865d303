/*
 * Gives typed access to the four required views of the activity_real_name layout: two EditText
 * fields, the title bar and a TextView. inflate creates the tree and calls bind, which checks that
 * each view exists before the binding is built. Code that already holds an inflated tree can call
 * bind directly.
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

public final class ActivityRealNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields are assigned once in the constructor and cannot be replaced, so each one
   * holds the view found by bind for the whole life of the binding.
   */
  @NonNull
  public final EditText edtIdCard;

  @NonNull
  public final EditText edtRealName;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvCertification;

  private ActivityRealNameBinding(@NonNull LinearLayout rootView, @NonNull EditText edtIdCard,
      @NonNull EditText edtRealName, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvCertification) {
    this.rootView = rootView;
    this.edtIdCard = edtIdCard;
    this.edtRealName = edtRealName;
    this.titleBar = titleBar;
    this.tvCertification = tvCertification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order: edt_id_card, edt_real_name, titleBar, tv_certification. If
    // edt_real_name is absent, id holds R.id.edt_real_name when the break leaves the block.
    missingId: {
      id = R.id.edt_id_card;
      EditText edtIdCard = rootView.findViewById(id);
      if (edtIdCard == null) {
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

      id = R.id.tv_certification;
      TextView tvCertification = rootView.findViewById(id);
      if (tvCertification == null) {
        break missingId;
      }

      return new ActivityRealNameBinding((LinearLayout) rootView, edtIdCard, edtRealName, titleBar,
          tvCertification);
    }
    // The message names the missing view, which tells a maintainer which ID the layout no longer
    // declares.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
