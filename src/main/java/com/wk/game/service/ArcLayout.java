/*
 * Custom ViewGroup that gives every child the same fixed square size and places the children
 * either all at its center or spread along an arc. Its own size fits the radius plus one child
 * size on each side. setExpanded switches between the two layouts through requestLayout. collapse
 * animates the children from their arc spots back to the center, and resetItems clears those
 * animations and lays the children out collapsed.
 */
package com.wk.game.service;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 弧形排列菜单项：展开时子项排在以中心为圆心、从 FROM_DEGREES 到 TO_DEGREES 的弧上，收起时都在中心。
 */
public class ArcLayout extends ViewGroup {
    /**
     * Degrees as fed to cos and sin in screen coordinates, where y grows downward. 270 points
     * straight up, 360 points right and 450 points straight down, so the arc is the right
     * half-circle.
     */
    private static final float FROM_DEGREES = 270.0f;
    private static final float TO_DEGREES = 450.0f;
    private static final long COLLAPSE_DURATION = 300;

    private int mChildSize;
    private int mRadius;
    private boolean mExpanded;

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp converted to pixels. At density 2, children are 80 px and the radius is 140
        // px.
        mChildSize = (int) (40 * density);
        mRadius = (int) (70 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored. With radius 140 and child size 80, the view is
        // 440 px square.
        int size = 2 * (mRadius + mChildSize);
        setMeasuredDimension(size, size);
        int spec = MeasureSpec.makeMeasureSpec(mChildSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            int[] center = itemCenter(i, count, mExpanded);
            getChildAt(i).layout(center[0] - mChildSize / 2, center[1] - mChildSize / 2,
                    center[0] + mChildSize / 2, center[1] + mChildSize / 2);
        }
    }

    private int[] itemCenter(int index, int count, boolean expanded) {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        if (!expanded) {
            return new int[]{centerX, centerY};
        }
        // Items are spaced evenly from the start angle to the end angle. With 3 items the step is
        // 90, so they sit at 270, 360 and 450. A single item gets step 0 and sits straight up.
        float step = count > 1 ? (TO_DEGREES - FROM_DEGREES) / (count - 1) : 0;
        double radians = Math.toRadians(FROM_DEGREES + step * index);
        // The int casts truncate, so an item can land up to a pixel short of the exact point.
        return new int[]{centerX + (int) (mRadius * Math.cos(radians)), centerY + (int) (mRadius * Math.sin(radians))};
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        requestLayout();
    }

    /**
     * 子项移回中心；animate 为 true 时动画结束后复位子项。
     */
    public void collapse(boolean animate) {
        int count = getChildCount();
        // Does nothing when the children are already collapsed or there are none.
        if (!mExpanded || count == 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int[] center = itemCenter(i, count, true);
            // Moves each child from its arc spot to the center. fillAfter keeps the child drawn at
            // the center, while its laid-out position stays on the arc.
            Animation animation = new TranslateAnimation(0, getWidth() / 2 - center[0], 0, getHeight() / 2 - center[1]);
            animation.setDuration(COLLAPSE_DURATION);
            animation.setFillAfter(true);
            // Only the last child's animation gets the end listener. All animations share one
            // duration and this one starts last.
            if (i == count - 1) {
                animation.setAnimationListener(new LayoutAnimationEndListener(this, animate));
            }
            child.startAnimation(animation);
        }
    }

    /**
     * 清除子项动画并收起
     */
    public void resetItems() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
        setExpanded(false);
    }
}
