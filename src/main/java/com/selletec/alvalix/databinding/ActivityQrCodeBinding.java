/*
 * Keeps direct references to the views of the activity_qr_code layout so callers can use them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind resolves each required child by ID and fails at once if one is absent, and it also works on
 * a tree that was inflated elsewhere.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.ui.scan.ScanView;

public final class ActivityQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ScanView scanView;

  private ActivityQrCodeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout inputLayout,
      @NonNull ImageView ivClose, @NonNull PreviewView previewView, @NonNull ScanView scanView) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.ivClose = ivClose;
    this.previewView = previewView;
    this.scanView = scanView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout parameters from the
    // root's layout_ attributes, while bind still gets the layout's own root rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the first
    // missing view. For example, if inputLayout is found but iv_close is not, id is R.id.iv_close,
    // and previewView and scanView are never searched.
    missingId: {
      id = R.id.inputLayout;
      LinearLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scanView;
      ScanView scanView = rootView.findViewById(id);
      if (scanView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a RelativeLayout.
      return new ActivityQrCodeBinding((RelativeLayout) rootView, inputLayout, ivClose,
          previewView, scanView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
