/*
 * Horizontal RecyclerView that installs its own LinearLayoutManager subclass. That manager
 * rescales every attached child after each layout pass and after each horizontal scroll. A child's
 * scale depends only on how far its centre sits from the list's centre, so items shrink as they
 * move outward and grow again as they come back.
 */
package tian.han.tian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list shown as a cover flow: each item is scaled down by its distance from the centre.
 */
public class RecyclerCoverFlow extends RecyclerView {

    public RecyclerCoverFlow(Context context) {
        this(context, null);
    }

    public RecyclerCoverFlow(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerCoverFlow(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout manager is set in the three-argument constructor, which the other two chain
        // to, so every construction path gets the cover flow.
        setLayoutManager(new CoverFlowLayoutManager(context));
    }

    private static class CoverFlowLayoutManager extends LinearLayoutManager {

        CoverFlowLayoutManager(Context context) {
            super(context, HORIZONTAL, false);
        }

        @Override
        public void onLayoutCompleted(State state) {
            super.onLayoutCompleted(state);
            scaleChildren();
        }

        @Override
        public int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            scaleChildren();
            return scrolled;
        }

        /**
         * Full size at the centre, down to 0.7 at the edges and beyond.
         */
        private void scaleChildren() {
            float centre = getWidth() / 2f;
            // A width of zero means there has been no layout yet; returning here avoids dividing
            // by zero below.
            if (centre == 0) {
                return;
            }
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childCentre = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
                // Distance is taken relative to half the width and capped at 1. For example, width
                // 1000 and child centre 250 give |500-250|/500 = 0.5, so the scale is 1-0.15 =
                // 0.85; any child at or past an edge gets 0.7.
                float distance = Math.min(1f, Math.abs(centre - childCentre) / centre);
                float scale = 1f - 0.3f * distance;
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
        }
    }
}
