/*
 * Shows a single-choice list of car makers, models or colours and returns the chosen item to the
 * caller. The int extra "index" picks the mode in init and is read again on every click, so the
 * title, adapter, tick handling and result all follow the same branch. Selection state lives in
 * the isChecked and otherName fields of the shared GlobalListData lists rather than in the
 * activity, and the adapter's updateList is called after each change. Pressing update finds the
 * ticked item, applies the "other" free-text rule and sends the item back as Gson JSON under
 * "result" with RESULT_OK.
 */
package com.app.driver.aba.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Listener.ItemOnClickListener;
import com.app.driver.aba.Models.GlobalListData;
import com.app.driver.aba.Models.dataModel.BrandData;
import com.app.driver.aba.Models.dataModel.CarColorData;
import com.app.driver.aba.Models.dataModel.ModelData;
import com.app.driver.aba.R;
import com.app.driver.aba.Utils.GlobalValues;
import com.app.driver.aba.ui.Adapter.CarColorAdapter;
import com.app.driver.aba.ui.Adapter.CarMakerAdapter;
import com.app.driver.aba.ui.Adapter.CarModelAdapter;
import com.google.gson.Gson;

public class SelectCarMakerActivity extends BaseActivity implements ItemOnClickListener {

	public static String TAG = "SelectCarMakerActivity";

	@BindView(R.id.recyclerViewCarMarker)
	RecyclerView recyclerViewCarMarker;
	@BindView(R.id.txtTitle)
	TextView txtTitle;

	String[] maker = new String[]{"Maker1", "Maker2", "Maker3"};
	String[] model = new String[]{"Model1", "Model2", "Model3"};
	String[] color = new String[]{"White", "BLack", "Red"};

	private LinearLayoutManager layoutManager;
	private CarMakerAdapter carMakerAdapter;
	private CarModelAdapter carModelAdapter;
	private CarColorAdapter carColorAdapter;

	private BrandData brandData;
	private ModelData modelData;
	private CarColorData colorData;

	@Override
	public int getLayoutId() {

		return R.layout.activity_select_car_maker;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {

		// A vertical, non-reversed layout manager is shared by all three modes; without one set,
		// the RecyclerView would not lay out any rows.
		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		recyclerViewCarMarker.setLayoutManager(layoutManager);
		// A missing extra reads as 0, and any value equal to neither constant falls through to the
		// colour mode.
		if (getIntent().getIntExtra("index", 0) == GlobalValues.CONSTANTS.SELECT_CAR_MAKER) {

			txtTitle.setText(getString(R.string.title_car_maker));
			setBrandList();
		} else if (getIntent().getIntExtra("index", 0) == GlobalValues.CONSTANTS.SELECT_CAR_MODEL) {
			txtTitle.setText(getString(R.string.title_model));
			setModelList();
		} else {
			txtTitle.setText(getString(R.string.title_color));
			setColorList();
		}

	}

	@OnClick(R.id.btnUpdate)
	void onClick() {

		Intent intent = new Intent();

		// Repeats the mode test from init, so the type of the result matches the list that was
		// shown.
		if (getIntent().getIntExtra("index", 0) == GlobalValues.CONSTANTS.SELECT_CAR_MAKER) {
			brandData = getSelectedBrandData();
			// A null here means no row is ticked yet, which shows the empty-selection toast
			// instead of returning.
			if (brandData != null) {
				Log.e("brand", brandData.name);
				// A failed validation has already shown its own prompt, so the screen simply stays
				// open.
				if (isValidBrandData()) {
					// The selected BrandData goes back as a JSON string, so the caller must parse
					// it with the same model class.
					intent.putExtra("result", new Gson().toJson(brandData));
					setResult(RESULT_OK, intent);
					finish();
				}
			}else {
				showToast(getString(R.string.validation_empty_car_maker));
			}

		} else if (getIntent().getIntExtra("index", 0) == GlobalValues.CONSTANTS.SELECT_CAR_MODEL) {
			modelData = getSelectedModelData();
			if (modelData != null) {
				Log.e("brand", modelData.model);
				if (isValidModelData()) {
					intent.putExtra("result", new Gson().toJson(modelData));
					setResult(RESULT_OK, intent);
					finish();
				}
			}else {
				showToast(getString(R.string.validation_empty_car_model));
			}
		} else {
			colorData = getSelectedColorData();
			if (colorData != null) {
				Log.e("color", colorData.color);
				if (isValidColorData()) {
					intent.putExtra("result", new Gson().toJson(colorData));
					setResult(RESULT_OK, intent);
					finish();
				}
			}else {
				showToast(R.string.validation_empty_car_color);
			}
		}
	}

	@OnClick(R.id.imgBack)
	void onClickBack() {
		onBackPressed();
	}

	@Override
	public void onItemClick(int position) {

		if (getIntent().getIntExtra("index", 0) == GlobalValues.CONSTANTS.SELECT_CAR_MAKER) {
			setCheckedBrandList(position);
		} else if (getIntent().getIntExtra("index", 0) == GlobalValues.CONSTANTS.SELECT_CAR_MODEL) {
			setCheckedModelList(position);
		} else {
			setCheckedColorList(position);
		}
	}

	/**
	 * Stores free text typed for a row as otherName on that row of the shared list for the current
	 * mode, where the isValid checks and the Gson result later read it; position must be a valid
	 * index into that list.
	 */
	@Override
	public void onItemClick(int position, String selectedItem) {

		if (getIntent().getIntExtra("index", 0) == GlobalValues.CONSTANTS.SELECT_CAR_MAKER) {
			GlobalListData.brandDataList.get(position).otherName = selectedItem;
		} else if (getIntent().getIntExtra("index", 0) == GlobalValues.CONSTANTS.SELECT_CAR_MODEL) {
			GlobalListData.modelDataList.get(position).otherName = selectedItem;
		} else {
			GlobalListData.colorDataList.get(position).otherName = selectedItem;
		}
	}

	/* Car Maker */
	private void setBrandList() {

		carMakerAdapter = new CarMakerAdapter(this, this);
		recyclerViewCarMarker.setAdapter(carMakerAdapter);

	}

	/**
	 * Enforces single selection: for example, position 1 in a three-item list leaves the flags
	 * false, true, false, clearing any earlier tick before the adapter is updated.
	 */
	private void setCheckedBrandList(int position) {

		for (int i = 0; i < GlobalListData.brandDataList.size(); i++) {

			if (i == position) {
				GlobalListData.brandDataList.get(i).isChecked = true;
			} else {
				GlobalListData.brandDataList.get(i).isChecked = false;
			}
		}
		carMakerAdapter.updateList();

	}

	/**
	 * Returns the first ticked entry in list order, or null when nothing is ticked or the list is
	 * empty.
	 */
	private BrandData getSelectedBrandData() {

		for (int i = 0; i < GlobalListData.brandDataList.size(); i++) {

			if (GlobalListData.brandDataList.get(i).isChecked) {
				return GlobalListData.brandDataList.get(i);
			}
		}
		return null;
	}

	/**
	 * Only an entry whose name matches the "other" string, ignoring case, needs extra text; it
	 * fails with a toast when otherName is empty, and every other brand passes.
	 */
	private boolean isValidBrandData() {
		if (brandData.name.equalsIgnoreCase(getString(R.string.other))) {
			if (brandData.otherName.equals("")) {
				showToast(getString(R.string.enter_maker));
				return false;
			}
		}
		return true;
	}

	/* Get Model */

	private void setModelList() {

		carModelAdapter = new CarModelAdapter(this, this);
		recyclerViewCarMarker.setAdapter(carModelAdapter);
	}

	/**
	 * Same single-selection rule as the brand list, applied to the model list.
	 */
	private void setCheckedModelList(int position) {

		for (int i = 0; i < GlobalListData.modelDataList.size(); i++) {

			if (i == position) {
				GlobalListData.modelDataList.get(i).isChecked = true;
			} else {
				GlobalListData.modelDataList.get(i).isChecked = false;
			}
		}
		carModelAdapter.updateList();

	}

	/**
	 * First ticked model in list order, or null when there is none.
	 */
	private ModelData getSelectedModelData() {

		for (int i = 0; i < GlobalListData.modelDataList.size(); i++) {

			if (GlobalListData.modelDataList.get(i).isChecked) {
				return GlobalListData.modelDataList.get(i);
			}
		}

		return null;
	}

	/**
	 * Same rule as the brand check, keyed on the model field instead of name.
	 */
	private boolean isValidModelData() {
		if (modelData.model.equalsIgnoreCase(getString(R.string.other))) {
			if (modelData.otherName.equals("")) {
				showToast(getString(R.string.enter_maker));
				return false;
			}
		}
		return true;
	}

	/* Get Color */

	private void setColorList() {

		carColorAdapter = new CarColorAdapter(this, this);
		recyclerViewCarMarker.setAdapter(carColorAdapter);

	}

	/**
	 * Same single-selection rule, applied to the colour list.
	 */
	private void setCheckedColorList(int position) {

		for (int i = 0; i < GlobalListData.colorDataList.size(); i++) {

			if (i == position) {
				GlobalListData.colorDataList.get(i).isChecked = true;
			} else {
				GlobalListData.colorDataList.get(i).isChecked = false;
			}
		}
		carColorAdapter.updateList();

	}

	private CarColorData getSelectedColorData() {

		for (int i = 0; i < GlobalListData.colorDataList.size(); i++) {

			if (GlobalListData.colorDataList.get(i).isChecked) {
				return GlobalListData.colorDataList.get(i);
			}
		}

		return null;
	}

	/**
	 * Colour version of the "other" rule, keyed on the color field and prompting with enter_color.
	 */
	private boolean isValidColorData() {

		if (colorData.color.equalsIgnoreCase(getString(R.string.other))) {
			if (colorData.otherName.equals("")) {
				showToast(getString(R.string.enter_color));
				return false;
			}
		}
		return true;
	}

}
