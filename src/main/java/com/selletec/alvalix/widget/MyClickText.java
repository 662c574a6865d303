/*
 * A clickable span for a privacy notice. It is drawn in the link colour without an underline, and
 * a tap opens MyWebViewActivity with a page key chosen from type.
 */
package com.selletec.alvalix.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.selletec.alvalix.R;
import com.selletec.alvalix.ui.personnalCenter.MyWebViewActivity;

/** A link in the privacy notice: type 1 opens the user agreement, type 2 the privacy policy. */
public class MyClickText extends ClickableSpan {
    private final Context context;
    private final int type;

    public MyClickText(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // The colour is set after super, so it replaces the default link colour that super
        // applies.
        ds.setColor(ContextCompat.getColor(context, R.color.color_09C49A));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Only type 1 maps to "1"; every other type, not just 2, passes "10".
        MyWebViewActivity.Companion.actionStart(context, type == 1 ? "1" : "10");
    }
}
