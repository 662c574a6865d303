/*
 * Connects the views of the appraisal layout to the fields of an AppraiseDialog.Builder, and sends
 * clicks on the five star images, the commit view and the close view to the builder's
 * onViewClicked. The constructor looks up each view under source, stores the typed ones into the
 * builder and keeps its own reference to each clickable view. unbind later clears those builder
 * fields, removes every listener it set and drops its references. It works only once, and a second
 * call throws.
 */
package com.selletec.alvalix.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.alvalix.R;

public class AppraiseDialog$Builder_ViewBinding implements Unbinder {
    /**
     * The builder being filled; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private AppraiseDialog.Builder target;

    /**
     * Each clickable view is held here only so unbind can remove its listener: the five stars
     * here, with the commit view and the close view further down.
     */
    private View view7f0800ed;
    private View view7f0800ee;
    private View view7f0800ef;
    private View view7f0800ec;
    private View view7f0800eb;
    private View view7f080237;
    private View view7f0800c8;

    /**
     * Must run on the UI thread. A missing view, or one of the wrong type, makes the lookup throw,
     * and the quoted text names the field or method in that error.
     */
    @UiThread
    public AppraiseDialog$Builder_ViewBinding(final AppraiseDialog.Builder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_star_fri, "field 'ivStarFri' and method 'onViewClicked'");
        target.ivStarFri = Utils.castView(view, R.id.iv_star_fri, "field 'ivStarFri'", ImageView.class);
        view7f0800ed = view;
        // A debouncing listener ignores a tap that arrives right after another has just been
        // handled; every listener passes the tapped view on so the builder can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_star_sec, "field 'ivStarSec' and method 'onViewClicked'");
        target.ivStarSec = Utils.castView(view, R.id.iv_star_sec, "field 'ivStarSec'", ImageView.class);
        view7f0800ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_star_thr, "field 'ivStarThr' and method 'onViewClicked'");
        target.ivStarThr = Utils.castView(view, R.id.iv_star_thr, "field 'ivStarThr'", ImageView.class);
        view7f0800ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_star_four, "field 'ivStarFour' and method 'onViewClicked'");
        target.ivStarFour = Utils.castView(view, R.id.iv_star_four, "field 'ivStarFour'", ImageView.class);
        view7f0800ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_star_five, "field 'ivStarFive' and method 'onViewClicked'");
        target.ivStarFive = Utils.castView(view, R.id.iv_star_five, "field 'ivStarFive'", ImageView.class);
        view7f0800eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three only get fields and no listener, so no reference to them is kept here.
        target.recyPraise = Utils.findRequiredViewAsType(source, R.id.recy_praise, "field 'recyPraise'", RecyclerView.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        // The commit and close views get a listener but no builder field.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        view7f080237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view7f0800c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared before any other work, so a
        // second call fails at the null check.
        AppraiseDialog.Builder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivStarFri = null;
        target.ivStarSec = null;
        target.ivStarThr = null;
        target.ivStarFour = null;
        target.ivStarFive = null;
        target.recyPraise = null;
        target.edtContent = null;
        target.tvNumber = null;

        // Removing each listener drops the anonymous instance that captured the builder, so the
        // views no longer reach it.
        view7f0800ed.setOnClickListener(null);
        view7f0800ed = null;
        view7f0800ee.setOnClickListener(null);
        view7f0800ee = null;
        view7f0800ef.setOnClickListener(null);
        view7f0800ef = null;
        view7f0800ec.setOnClickListener(null);
        view7f0800ec = null;
        view7f0800eb.setOnClickListener(null);
        view7f0800eb = null;
        view7f080237.setOnClickListener(null);
        view7f080237 = null;
        view7f0800c8.setOnClickListener(null);
        view7f0800c8 = null;
    }
}
