/*
 * Lets the driver pick a production year from a spinner backed by the car_years string array and
 * returns it as the "result" string extra. The year passed in under "year" preselects the matching
 * spinner row; on update only the spinner value is read back, not the text field.
 */
package com.app.driver.aba.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.R;

public class SelectCarYearActivity extends BaseActivity {

	@BindView(R.id.edtCarYear)
	EditText edtCarYear;
	@BindView(R.id.txtTitle)
	TextView txtTitle;

	private String strCarYear;

	private String TAG = SelectCarYearActivity.class.getSimpleName();
	@BindView(R.id.spinner_year)
	Spinner spinner_year;

	@Override
	public int getLayoutId() {

		return R.layout.activity_select_car_year;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The launching intent must carry extras; a year not found in car_years leaves the spinner
		// on its default row.
		strCarYear = getIntent().getExtras().getString("year");

		for (int i=0; i<getResources().getStringArray(R.array.car_years).length; i++){
			String year = getResources().getStringArray(R.array.car_years)[i];
			if (year.equals(strCarYear)){
				spinner_year.setSelection(i);
				break;
			}
		}

		edtCarYear.setText(strCarYear);
		txtTitle.setText(R.string.title_year_of_production);
	}

	@OnClick(R.id.btnUpdate)
	void onClickUpdate() {

		hideKeyboard();

		strCarYear = getResources().getStringArray(R.array.car_years)[spinner_year.getSelectedItemPosition()];

		if (TextUtils.isEmpty(strCarYear)) {
			showToast(R.string.validation_empty_car_year);
		} else if (strCarYear.length() == 4) {
			Log.e(TAG, strCarYear);
			Intent intent = new Intent();
			intent.putExtra("result", strCarYear);
			setResult(RESULT_OK, intent);
			finish();
		} else {
			showToast(R.string.invalid_year);
		}
	}

	@OnClick(R.id.imgBack)
	void onBackClick() {
		onBackPressed();
	}
}
