/*
 * Edits a car plate as two parts, a number part and a text part. The incoming "plate" extra is
 * split on a space to fill the two fields. The number field moves focus to the text field when it
 * reaches four characters. Update checks that both parts are filled. It then returns them joined
 * by one space as the "result" extra with RESULT_OK and closes the screen.
 */
package com.app.driver.aba.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.R;

public class CarPlateNumberActivity extends BaseActivity {

    private String strCarPlate;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.edtCarPlateNumberFormat)
    EditText edtCarPlateNumberFormat;
    @BindView(R.id.edtCarPlateTextFormat)
    EditText edtCarPlateTextFormat;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_plate_number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(R.string.title_plate_number);
        // Requires a non-null extras bundle; the "plate" value itself may be missing.
        strCarPlate = getIntent().getExtras().getString("plate");
        edtCarPlateNumberFormat.setText("");
        edtCarPlateTextFormat.setText("");
        // "1234 ABC" fills "1234" and "ABC". A plate with no space fills only the number part,
        // because index 1 throws and is caught. A null plate throws before either field is set, so
        // both stay empty.
        try {
            edtCarPlateNumberFormat.setText(strCarPlate.split(" ")[0]);
            edtCarPlateTextFormat.setText(strCarPlate.split(" ")[1]);
        } catch (Exception ignored) {
        }
        edtCarPlateNumberFormat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, so typing or pasting up to four characters in the number
                // field moves focus to the text field.
                if (s.length() == 4) {
                    edtCarPlateTextFormat.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick(R.id.btnUpdate)
    void onClick() {
        hideKeyboard();
        // Built before validation. For example, "1234" and "ABC" give "1234 ABC", which is the
        // format onCreate splits on.
        strCarPlate = edtCarPlateNumberFormat.getText().toString()+" "+edtCarPlateTextFormat.getText().toString();
        // Both parts empty shows one message; exactly one empty shows the other, whichever part it
        // is.
        if (TextUtils.isEmpty(edtCarPlateNumberFormat.getText().toString()) && TextUtils.isEmpty(edtCarPlateTextFormat.getText().toString()))
            showToast(R.string.validation_empty_car_number_plate);
        else if (TextUtils.isEmpty(edtCarPlateNumberFormat.getText().toString()))
            showToast(R.string.validation_valid_car_number_plate);
        else if (TextUtils.isEmpty(edtCarPlateTextFormat.getText().toString()))
            showToast(R.string.validation_valid_car_number_plate);
        else {
            Intent intent = new Intent();
            intent.putExtra("result", strCarPlate);
            // The caller reads the joined plate from the "result" extra.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick(R.id.imgBack)
    void onBackClick() {
        // Follows the normal back path, so no RESULT_OK or "result" extra is set.
        onBackPressed();
    }
}
