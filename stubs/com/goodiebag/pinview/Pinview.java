/*
 * Stand-in for com.goodiebag:pinview's Pinview (the library is not served here): a row of
 * one-digit boxes for typing a verification code. Typing a digit moves to the next box, delete on
 * an empty box goes back to the previous one.
 *
 * API:
 * - {@code setPinViewEventListener(Pinview.PinViewEventListener)}: its
 *   {@code onDataEntered(Pinview, boolean fromUser)} is called when every box holds a digit
 *   (fromUser true when typed, false after setValue).
 * - {@code String getValue()}: the digits typed so far, in order.
 * - {@code setValue(String)}: fills the boxes from the digits of the text.
 * - {@code clearValue()}: empties every box and focuses the first one.
 * - {@code setPinLength(int)}: number of boxes, 4 by default.
 */
package com.goodiebag.pinview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class Pinview extends LinearLayout {

    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }

    private EditText[] boxes = new EditText[0];
    private PinViewEventListener listener;
    private boolean settingValue;

    public Pinview(Context context) {
        this(context, null);
    }

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setPinLength(4);
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }

    public void setPinLength(int length) {
        removeAllViews();
        boxes = new EditText[length];
        for (int i = 0; i < length; i++) {
            boxes[i] = newBox(i);
            addView(boxes[i]);
        }
    }

    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (EditText box : boxes) {
            value.append(box.getText());
        }
        return value.toString();
    }

    public void setValue(String value) {
        String digits = value == null ? "" : value.replaceAll("[^0-9]", "");
        settingValue = true;
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(i < digits.length() ? String.valueOf(digits.charAt(i)) : "");
        }
        settingValue = false;
        notifyIfComplete(false);
    }

    public void clearValue() {
        setValue("");
        if (boxes.length > 0) {
            boxes[0].requestFocus();
        }
    }

    private void notifyIfComplete(boolean fromUser) {
        if (listener != null && boxes.length > 0 && getValue().length() == boxes.length) {
            listener.onDataEntered(this, fromUser);
        }
    }

    private EditText newBox(final int index) {
        final EditText box = new EditText(getContext());
        int size = dp(44);
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(dp(4), 0, dp(4), 0);
        box.setLayoutParams(params);
        box.setGravity(Gravity.CENTER);
        box.setPadding(0, 0, 0, 0);
        box.setInputType(InputType.TYPE_CLASS_NUMBER);
        box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.WHITE);
        frame.setStroke(dp(1), Color.GRAY);
        frame.setCornerRadius(dp(4));
        box.setBackground(frame);
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (settingValue || s.length() == 0) {
                    return;
                }
                if (index + 1 < boxes.length) {
                    boxes[index + 1].requestFocus();
                }
                notifyIfComplete(true);
            }
        });
        box.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && box.getText().length() == 0 && index > 0) {
                    boxes[index - 1].setText("");
                    boxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            }
        });
        return box;
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
