/*
 * A compound title bar that inflates its binding into itself and reads the title, the back-icon
 * visibility and the right text from XML attributes once, at construction. Callers then attach
 * click listeners and change the title through the methods, which all write to the same binding
 * views.
 */
package com.selletec.alvalix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.selletec.alvalix.R;
import com.selletec.alvalix.databinding.CustomTitleBarBinding;

/** Title bar declared in layouts: back icon, title and an optional right text. */
public class CustomTitleBar extends RelativeLayout {
    private final CustomTitleBarBinding binding;

    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the parent attaches the layout's views to this RelativeLayout, so
        // the binding's views exist before the attributes are copied into them.
        binding = CustomTitleBarBinding.inflate(LayoutInflater.from(context), this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);
        String title = a.getString(R.styleable.CustomTitleBar_title);
        // The back icon shows unless the layout sets show_back to false.
        boolean showBack = a.getBoolean(R.styleable.CustomTitleBar_show_back, true);
        String rightText = a.getString(R.styleable.CustomTitleBar_right_text);
        // The TypedArray is recycled once the three values are copied out, and it must not be read
        // after this.
        a.recycle();
        binding.midText.setText(title);
        binding.leftImage.setVisibility(showBack ? VISIBLE : GONE);
        // An absent or empty right_text leaves the view with the visibility its layout gives it;
        // only a non-empty value makes it VISIBLE.
        if (!TextUtils.isEmpty(rightText)) {
            binding.rightText.setText(rightText);
            binding.rightText.setVisibility(VISIBLE);
        }
    }

    public void setLeftImageOnClickListener(View.OnClickListener listener) {
        binding.leftImage.setOnClickListener(listener);
    }

    public void setRightTextOnClickListener(View.OnClickListener listener) {
        binding.rightText.setOnClickListener(listener);
    }

    /**
     * This returns the view itself, so callers can change its text or visibility after
     * construction.
     */
    public TextView getRightText() {
        return binding.rightText;
    }

    public void setMidText(String text) {
        binding.midText.setText(text);
    }

    public void setMidTextColor(int color) {
        binding.midText.setTextColor(color);
    }
}
