/*
 * Binds the dialog_notice_book_car layout, whose root is a RelativeLayout holding the tvDialogText
 * and tvOk TextViews. Inflating goes through bind, which looks up tv_dialog_text and then tv_ok
 * and either wraps them with the root or throws naming the missing id.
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

public final class DialogNoticeBookCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDialogText;

  @NonNull
  public final TextView tvOk;

  private DialogNoticeBookCarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDialogText, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvDialogText = tvDialogText;
    this.tvOk = tvOk;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBookCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls addView on parent after inflating, which throws if parent is null.
   */
  @NonNull
  public static DialogNoticeBookCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notice_book_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBookCarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_dialog_text;
      TextView tvDialogText = rootView.findViewById(id);
      if (tvDialogText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Expects a RelativeLayout root, not the LinearLayout used by most dialogs in this package;
      // any other type throws ClassCastException.
      return new DialogNoticeBookCarBinding((RelativeLayout) rootView, tvDialogText, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
