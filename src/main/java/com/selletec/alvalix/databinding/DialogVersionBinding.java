/*
 * Holds typed references to the RelativeLayout root of R.layout.dialog_version and to fifteen
 * views inside it, so callers reach them through fields rather than through repeated findViewById
 * calls. Both inflate overloads inflate the layout and pass the resulting root to bind. bind looks
 * up each child by ID in a fixed order. It returns a binding only when every lookup succeeds;
 * otherwise the first ID not found is reported by resource name in a NullPointerException. All
 * fields are final and set once in the private constructor, so a binding keeps the views found at
 * bind time.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class DialogVersionBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it with the RelativeLayout type, and bind casts
   * the given view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar downLoadPb;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVersionImg;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View viewLine;

  /**
   * Private, so an instance can only come from bind, which has already checked that every
   * reference passed here is non-null.
   */
  private DialogVersionBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar downLoadPb,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivVersionImg,
      @NonNull LinearLayout llDesc, @NonNull LinearLayout llProgress,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvContent, @NonNull TextView tvProgress, @NonNull TextView tvSure,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal, @NonNull TextView tvVersion,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.downLoadPb = downLoadPb;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivVersionImg = ivVersionImg;
    this.llDesc = llDesc;
    this.llProgress = llProgress;
    this.rlBottom = rlBottom;
    this.rlTitle = rlTitle;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvVersion = tvVersion;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the inflater has no parent to build the root's layout
   * parameters from, and nothing is attached.
   */
  @NonNull
  public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with false so the inflater can use it to build the root's layout
    // parameters while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.dialog_version, parent, false);
    // Attachment is done by hand here. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind, not inflate, is what checks that every child exists.
    return bind(root);
  }

  @NonNull
  public static DialogVersionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    missingId: {
      // Each step stores the ID first, then searches rootView and its descendants, and breaks out
      // on a null result. For example, if iv_close were absent, the third lookup would break with
      // id equal to R.id.iv_close, and the exception would name that resource.
      id = R.id.downLoadPb;
      ProgressBar downLoadPb = rootView.findViewById(id);
      if (downLoadPb == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_version_img;
      ImageView ivVersionImg = rootView.findViewById(id);
      if (ivVersionImg == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new DialogVersionBinding((RelativeLayout) rootView, downLoadPb, ivBg, ivClose,
          ivVersionImg, llDesc, llProgress, rlBottom, rlTitle, tvContent, tvProgress, tvSure,
          tvTitle, tvTotal, tvVersion, viewLine);
    }
    // Turns the failed ID into its resource name for the message. This local and the block label
    // share a name without conflict because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
