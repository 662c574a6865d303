/*
 * Spaces the cells of a grid by giving each column a share of every gap in getItemOffsets, so all
 * columns keep equal widths.
 */
package com.selletec.alvalix.widget;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Even gaps of {@code space} px between the cells of a grid with {@code spanCount} columns. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int space;

    public SpaceItemDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Left plus right is about space × (spanCount − 1) / spanCount for each cell. With
        // spanCount 3 and space 30, the columns get (0, 20), (10, 10) and (20, 0), and every pair
        // of neighbours adds up to 30.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Only rows after the first get a top gap.
        if (position >= spanCount) outRect.top = space;
    }
}
