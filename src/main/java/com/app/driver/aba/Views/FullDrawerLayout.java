package com.app.driver.aba.Views;

import android.content.Context;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/**
 * A DrawerLayout whose drawers take the full width of the screen, where DrawerLayout itself
 * leaves a margin beside an open drawer.
 */
public class FullDrawerLayout extends DrawerLayout {

    public FullDrawerLayout(Context context) {
        super(context);
    }

    public FullDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int gravity = GravityCompat.getAbsoluteGravity(lp.gravity, ViewCompat.getLayoutDirection(this));
            if (child.getVisibility() == GONE || (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == 0) {
                continue;
            }
            // Drawers are laid out from their measured width, so measuring them again is enough.
            child.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - lp.leftMargin - lp.rightMargin, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY));
        }
    }
}
