// Stand-in for com.arjinmc.recyclerviewdecoration (not served by any registry here): written from the app's callers.
package com.arjinmc.recyclerviewdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the cells of a grid (horizontalSpacing between columns, verticalSpacing
 * between rows), and around its edges too when borderVisible; the spacing is painted in color.
 * Every column keeps the same width.
 */
public class RecyclerViewGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final Rect mBounds = new Rect();
    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;
    private final boolean mBorderVisible;

    private RecyclerViewGridItemDecoration(Builder builder) {
        mPaint.setColor(builder.color);
        mHorizontalSpacing = builder.horizontalSpacing;
        mVerticalSpacing = builder.verticalSpacing;
        mBorderVisible = builder.borderVisible;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        int row = position;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
            spanCount = layoutManager.getSpanCount();
            spanSize = lookup.getSpanSize(position);
            spanIndex = lookup.getSpanIndex(position, spanCount);
            row = lookup.getSpanGroupIndex(position, spanCount);
        }
        int h = mHorizontalSpacing;
        int v = mVerticalSpacing;
        if (mBorderVisible) {
            outRect.set(h - spanIndex * h / spanCount, row == 0 ? v : 0,
                    (spanIndex + spanSize) * h / spanCount, v);
        } else {
            outRect.set(spanIndex * h / spanCount, row == 0 ? 0 : v,
                    h - (spanIndex + spanSize) * h / spanCount, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            canvas.drawRect(mBounds.left, mBounds.top, child.getLeft(), mBounds.bottom, mPaint);
            canvas.drawRect(child.getRight(), mBounds.top, mBounds.right, mBounds.bottom, mPaint);
            canvas.drawRect(child.getLeft(), mBounds.top, child.getRight(), child.getTop(), mPaint);
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), mBounds.bottom, mPaint);
        }
    }

    public static class Builder {
        private int color;
        private int horizontalSpacing;
        private int verticalSpacing;
        private boolean borderVisible;

        public Builder(Context context) {
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder horizontalSpacing(int horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            return this;
        }

        public Builder verticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            return this;
        }

        public Builder borderVisible(boolean borderVisible) {
            this.borderVisible = borderVisible;
            return this;
        }

        public RecyclerViewGridItemDecoration create() {
            return new RecyclerViewGridItemDecoration(this);
        }
    }
}
