// Stand-in for com.arjinmc.recyclerviewdecoration (not served by any registry here): written from the app's callers.
package com.arjinmc.recyclerviewdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines of thickness px in color between the rows of a vertical list, inset by paddingStart and
 * paddingEnd; also above the first row and below the last when asked.
 */
public class RecyclerViewLinearItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final Rect mBounds = new Rect();
    private final int mThickness;
    private final int mPaddingStart;
    private final int mPaddingEnd;
    private final boolean mFirstLineVisible;
    private final boolean mLastLineVisible;

    private RecyclerViewLinearItemDecoration(Builder builder) {
        mPaint.setColor(builder.color);
        mThickness = builder.thickness;
        mPaddingStart = builder.paddingStart;
        mPaddingEnd = builder.paddingEnd;
        mFirstLineVisible = builder.firstLineVisible;
        mLastLineVisible = builder.lastLineVisible;
    }

    private boolean hasTopLine(int position) {
        return position == 0 && mFirstLineVisible;
    }

    private boolean hasBottomLine(int position, int itemCount) {
        return position < itemCount - 1 || mLastLineVisible;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.set(0, hasTopLine(position) ? mThickness : 0, 0,
                hasBottomLine(position, state.getItemCount()) ? mThickness : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mPaddingStart;
        int right = parent.getWidth() - parent.getPaddingRight() - mPaddingEnd;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            if (hasTopLine(position)) {
                canvas.drawRect(left, mBounds.top, right, mBounds.top + mThickness, mPaint);
            }
            if (hasBottomLine(position, state.getItemCount())) {
                canvas.drawRect(left, mBounds.bottom - mThickness, right, mBounds.bottom, mPaint);
            }
        }
    }

    public static class Builder {
        private int color;
        private int thickness = 1;
        private int paddingStart;
        private int paddingEnd;
        private boolean firstLineVisible;
        private boolean lastLineVisible;

        public Builder(Context context) {
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder thickness(int thickness) {
            this.thickness = thickness;
            return this;
        }

        public Builder paddingStart(int paddingStart) {
            this.paddingStart = paddingStart;
            return this;
        }

        public Builder paddingEnd(int paddingEnd) {
            this.paddingEnd = paddingEnd;
            return this;
        }

        public Builder firstLineVisible(boolean firstLineVisible) {
            this.firstLineVisible = firstLineVisible;
            return this;
        }

        public Builder lastLineVisible(boolean lastLineVisible) {
            this.lastLineVisible = lastLineVisible;
            return this;
        }

        public RecyclerViewLinearItemDecoration create() {
            return new RecyclerViewLinearItemDecoration(this);
        }
    }
}
