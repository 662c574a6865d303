/*
 * Connects CreditScoreActivity's view fields to the views with matching ids, and clears them
 * again. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any root it is given. Each lookup throws if the id is missing or the
 * view has the wrong class, naming the field in the message. unbind nulls the target and every
 * field, so a second call throws IllegalStateException.
 */
package com.selletec.alvalix.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.ArcView;
import com.selletec.alvalix.widget.CustomTitleBar;

public class CreditScoreActivity_ViewBinding implements Unbinder {
  /**
   * This is held until unbind, and null afterwards marks the binding as already cleared.
   */
  private CreditScoreActivity target;

  @UiThread
  public CreditScoreActivity_ViewBinding(CreditScoreActivity target) {
    // Searching the whole decor view lets any view in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditScoreActivity_ViewBinding(CreditScoreActivity target, View source) {
    this.target = target;

    // The quoted field name is used only to build the error message when the id is missing or the
    // type does not match.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvCreditDesc = Utils.findRequiredViewAsType(source, R.id.tv_credit_desc, "field 'tvCreditDesc'", TextView.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvOutstandOrder = Utils.findRequiredViewAsType(source, R.id.tv_outstand_order, "field 'tvOutstandOrder'", TextView.class);
    target.tvImproperParking = Utils.findRequiredViewAsType(source, R.id.tv_improper_parking, "field 'tvImproperParking'", TextView.class);
    target.tvUncivilizedParking = Utils.findRequiredViewAsType(source, R.id.tv_uncivilized_parking, "field 'tvUncivilizedParking'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.arcBg = Utils.findRequiredViewAsType(source, R.id.arc_bg, "field 'arcBg'", ArcView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local before it is nulled, so the fields below can still be
    // cleared through that local.
    CreditScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbinding.
    target.titleBar = null;
    target.ivIcon = null;
    target.tvCreditDesc = null;
    target.llDesc = null;
    target.llScore = null;
    target.tvTip = null;
    target.tvOutstandOrder = null;
    target.tvImproperParking = null;
    target.tvUncivilizedParking = null;
    target.llDetail = null;
    target.tvExplain = null;
    target.arcBg = null;
    target.tvScore = null;
  }
}
