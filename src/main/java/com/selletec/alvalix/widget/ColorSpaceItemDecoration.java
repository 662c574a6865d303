/*
 * Paints a coloured grid between the cells of a RecyclerView. getItemOffsets reserves the gaps as
 * item offsets, and onDraw fills strips of the same width with the divider colour, so the two
 * methods must agree on space.
 */
package com.selletec.alvalix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.selletec.alvalix.R;

/** Grid lines of {@code space} px, in the divider colour, between the cells of a {@code spanCount}-column grid. */
public class ColorSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int space;
    private final Paint paint = new Paint();

    public ColorSpaceItemDecoration(Context context, int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
        paint.setColor(ContextCompat.getColor(context, R.color.color_F4F6F7));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Every cell except the last of its row gets a right gap: with spanCount 3, positions 2, 5
        // and 8 give (position + 1) % 3 == 0 and stay flush. A view with no adapter position (-1)
        // also gives 0 and gets no right gap.
        if ((position + 1) % spanCount != 0) outRect.right = space;
        outRect.bottom = space;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom strip reaches space past the right edge, so it also fills the corner
            // where a right gap and a bottom gap meet.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + space, child.getBottom() + space, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + space, child.getBottom(), paint);
        }
    }
}
