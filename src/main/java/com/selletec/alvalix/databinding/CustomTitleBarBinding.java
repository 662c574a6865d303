/*
 * Binds the custom_title_bar layout's six views, left, middle and right pairs of an ImageView and
 * a TextView, into one holder. Unlike the dialog bindings, inflate adds the layout's content into
 * a required parent and binds that parent itself, so getRoot returns the caller's ViewGroup rather
 * than a newly inflated view.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

import java.util.Objects;

public final class CustomTitleBarBinding implements ViewBinding {
  /**
   * Held as a plain View, since bind accepts any view, including the parent passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ImageView midImg;

  @NonNull
  public final TextView midText;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView rightText;

  private CustomTitleBarBinding(@NonNull View rootView, @NonNull ImageView leftImage,
      @NonNull TextView leftText, @NonNull ImageView midImg, @NonNull TextView midText,
      @NonNull ImageView rightImage, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.leftText = leftText;
    this.midImg = midImg;
    this.midText = midText;
    this.rightImage = rightImage;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent and returns it, so the views are then looked up
    // under parent.
    inflater.inflate(R.layout.custom_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in declared order, and the first null breaks out with id still holding that
    // view's id; for example, a missing mid_img reports mid_img even though left_image and
    // left_text were found.
    missingId: {
      id = R.id.left_image;
      ImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.mid_img;
      ImageView midImg = rootView.findViewById(id);
      if (midImg == null) {
        break missingId;
      }

      id = R.id.mid_text;
      TextView midText = rootView.findViewById(id);
      if (midText == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // No cast is applied, so any view containing all six ids is accepted as the root.
      return new CustomTitleBarBinding(rootView, leftImage, leftText, midImg, midText, rightImage,
          rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
