package com.app.driver.aba.swipe_slider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.driver.aba.R;
import com.app.driver.aba.Utils.GlobalValues;

/**
 * Slide-to-confirm bar: the driver drags the round thumb from the left edge to the right edge to
 * confirm an action (arrived, start trip, end trip on the home screen).
 *
 * API:
 * - {@code new SlideView(Context)} or from XML; {@code android:text} in the layout gives the label.
 * - {@code setOnSlideCompleteListener(SlideView.OnSlideCompleteListener)}, whose
 *   {@code onSlideComplete(SlideView)} is called once each time the thumb is let go at (or within
 *   10 % of) the right end. The thumb then goes back to the start, so the same view can be slid
 *   again for the next step.
 * - {@code setText(CharSequence)} / {@code setText(int)}: the label on the bar.
 * - {@code setEnabled(false)}: touches are ignored and nothing fires.
 * A slide let go before the end fires nothing and the thumb goes back.
 */
public class SlideView extends FrameLayout {

    public interface OnSlideCompleteListener {
        void onSlideComplete(SlideView slideView);
    }

    private final TextView label;
    private final TextView thumb;
    private OnSlideCompleteListener listener;
    private boolean dragging;
    private float downX;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int primary = ContextCompat.getColor(context, R.color.colorPrimary);
        int pad = dp(4);
        setPadding(pad, pad, pad, pad);

        GradientDrawable track = new GradientDrawable();
        track.setColor(primary);
        track.setCornerRadius(dp(28));
        setBackground(track);

        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        thumb = new TextView(context);
        thumb.setGravity(Gravity.CENTER);
        thumb.setText("\u00BB");
        thumb.setTextColor(primary);
        thumb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        GradientDrawable knob = new GradientDrawable();
        knob.setShape(GradientDrawable.OVAL);
        knob.setColor(Color.WHITE);
        thumb.setBackground(knob);
        addView(thumb, new LayoutParams(dp(48), dp(48), Gravity.START | Gravity.CENTER_VERTICAL));

        if (attrs != null) {
            int textRes = attrs.getAttributeResourceValue(GlobalValues.CONSTANTS.ANDROID_SCHEMA, "text", 0);
            if (textRes != 0) {
                label.setText(textRes);
            } else {
                label.setText(attrs.getAttributeValue(GlobalValues.CONSTANTS.ANDROID_SCHEMA, "text"));
            }
        }
    }

    public void setOnSlideCompleteListener(OnSlideCompleteListener listener) {
        this.listener = listener;
    }

    public void setText(CharSequence text) {
        label.setText(text);
    }

    public void setText(int resId) {
        label.setText(resId);
    }

    /** How far the thumb can travel: from the left padding to the right padding. */
    private float maxTravel() {
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - thumb.getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The slide starts only on the thumb, so a tap on the bar does nothing.
                if (event.getX() > thumb.getLeft() + thumb.getTranslationX() + thumb.getWidth()) {
                    return false;
                }
                dragging = true;
                downX = event.getX() - thumb.getTranslationX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    thumb.setTranslationX(Math.min(maxTravel(), Math.max(0, event.getX() - downX)));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                boolean complete = event.getActionMasked() == MotionEvent.ACTION_UP
                        && maxTravel() > 0 && thumb.getTranslationX() >= maxTravel() * 0.9f;
                thumb.setTranslationX(0);
                if (complete && listener != null) {
                    listener.onSlideComplete(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
