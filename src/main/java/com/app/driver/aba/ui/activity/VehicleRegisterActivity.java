/*
 * Collects a driver's vehicle details (maker, model, production year, plate and color), then
 * gathers two document images and uploads everything in one multipart request. Each field is
 * filled by opening a picker screen with startActivityForResult, and onActivityResult handles the
 * reply. It stores both the text shown and the id or typed name that addCar later sends. Brand,
 * model and color choices live in the shared GlobalListData lists, which getCarBrand, getCarModel
 * and getCarColor refill from the server, each appending an "Other" entry with id 0. Picking a
 * listed brand triggers the model fetch and picking a model triggers the color fetch, so brand
 * must come first; Next then runs through the document screen, the license screen and the upload.
 */
package com.app.driver.aba.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Models.GlobalListData;
import com.app.driver.aba.Models.dataModel.BrandData;
import com.app.driver.aba.Models.dataModel.CarColorData;
import com.app.driver.aba.Models.dataModel.ModelData;
import com.app.driver.aba.Models.responseModel.BrandResponse;
import com.app.driver.aba.Models.responseModel.CarColorResponse;
import com.app.driver.aba.Models.responseModel.ModelResponse;
import com.app.driver.aba.Models.responseModel.UserResponseModel;
import com.app.driver.aba.R;
import com.app.driver.aba.Utils.GlobalValues;
import com.app.driver.aba.net.RestCallback;
import com.app.driver.aba.net.RestProcess;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class VehicleRegisterActivity extends BaseActivity {

    /**
     * Tag for the Log.e traces written as each picker reply arrives.
     */
    public static String TAG = "VehicleRegisterActivity";

    @BindView(R.id.txtCarMaker)
    TextView txtCarMaker;
    @BindView(R.id.txtCarModel)
    TextView txtCarModel;
    @BindView(R.id.txtCarProductionYear)
    TextView txtCarProductionYear;
    @BindView(R.id.txtCarNumberPlate)
    TextView txtCarNumberPlate;
    @BindView(R.id.txtCarColor)
    TextView txtCarColor;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    /**
     * Local file paths of the registration document and driver license images, filled from their
     * screens' replies; an empty path tells onClickNext that this step is still to do.
     */
    private String strDocImg = "", strLicImg = "";
    /**
     * Sent as custom_brand, custom_model and custom_color: "0" when a listed entry with a server
     * id was picked, "1" when the user typed their own name through the Other entry.
     */
    private String isCustomBrand = "0", isCustomModel = "0", isCustomColor = "0";

    /**
     * Last decoded picker replies, overwritten by each new reply and read only inside
     * onActivityResult.
     */
    private CarColorData colorData;
    private BrandData brandData;
    private ModelData modelData;

    /**
     * Sent as brand_id, model_id and color_id: the numeric id as text for a listed entry, or the
     * typed name when the matching custom flag is "1". Each is null until chosen, and
     * selectedModelId goes back to null when a different brand is picked.
     */
    private String selectedBrandId;
    private String selectedModelId;
    private String selectedColorId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_register;
    }

    /**
     * Starts the brand download at once so the maker list can be filled before the user opens it,
     * and presets the year field to the current calendar year as plain digits.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(R.string.title_profile);
        getCarBrand();

        String year = Calendar.getInstance().get(Calendar.YEAR) + "";
        txtCarProductionYear.setText(year);
    }

    @OnClick(R.id.imgBack)
    void onBackClick() {
        onBackPressed();
    }

    /**
     * Once validation passes, opens whichever document is still missing, document before license,
     * or uploads when both paths are set. Usually a single press is enough, because
     * onActivityResult chains document, then license, then addCar.
     */
    @OnClick(R.id.btnVehicleRegisterNext)
    void onClickNext() {
        if (isValid()) {
            if (TextUtils.isEmpty(strDocImg)) {
                startActivityForResult(this, VehicleRegistrationDocumentActivity.class, null, GlobalValues.RequestCode.REQUEST_CAR_DOC);
            } else if (TextUtils.isEmpty(strLicImg)) {
                startActivityForResult(this, DriverLicenseActivity.class, null, GlobalValues.RequestCode.REQUEST_CAR_DRIVER_LIC);
            } else {
                addCar();
            }
        }
    }

    /**
     * If the brand download has not filled the shared list yet, it is seeded with only the Other
     * entry so the picker always has something to show. One picker screen serves maker, model and
     * color, told apart by the "index" extra.
     */
    @OnClick(R.id.lnrCarMaker)
    void onClickCarMaker() {
        if (GlobalListData.brandDataList.size() == 0)
            getEmptyBrandData();
        Bundle bundle_car_maker = new Bundle();
        bundle_car_maker.putInt("index", GlobalValues.CONSTANTS.SELECT_CAR_MAKER);
        startActivityForResult(this, SelectCarMakerActivity.class, bundle_car_maker, GlobalValues.RequestCode.REQUEST_CAR_MAKER);
    }

    /**
     * Before a listed brand is chosen, or before its models arrive, the model list is empty and
     * only Other is offered.
     */
    @OnClick(R.id.lnrCarModel)
    void onClickCarModel() {
        if (GlobalListData.modelDataList.size() == 0)
            getEmptyModelData();
        Bundle bundle_car_model = new Bundle();
        bundle_car_model.putInt("index", GlobalValues.CONSTANTS.SELECT_CAR_MODEL);
        startActivityForResult(this, SelectCarMakerActivity.class, bundle_car_model, GlobalValues.RequestCode.REQUEST_CAR_MODEL);
    }

    /**
     * Passes the current year text under "year"; the reply replaces the field in onActivityResult.
     */
    @OnClick(R.id.lnrCarProductionYear)
    void onClickCarProductionYear() {
        Bundle bundle_car_year = new Bundle();
        bundle_car_year.putString("year", txtCarProductionYear.getText().toString());
        startActivityForResult(this, SelectCarYearActivity.class, bundle_car_year, GlobalValues.RequestCode.REQUEST_CAR_YEAR);
    }

    /**
     * Passes the current plate text under "plate"; the reply replaces the field in
     * onActivityResult.
     */
    @OnClick(R.id.lnrCarNumberPlate)
    void onClickCarNumberPlate() {
        Bundle bundle_car_plate = new Bundle();
        bundle_car_plate.putString("plate", txtCarNumberPlate.getText().toString());
        startActivityForResult(this, CarPlateNumberActivity.class, bundle_car_plate, GlobalValues.RequestCode.REQUEST_CAR_PLATE);
    }

    /**
     * Same seeding as for brands, in case the color fetch after a model pick has not returned yet.
     */
    @OnClick(R.id.lnrCarColor)
    void onClickCarColor() {
        if (GlobalListData.colorDataList.size() == 0)
            getEmptyColorData();
        Bundle bundle_car_color = new Bundle();
        bundle_car_color.putInt("index", GlobalValues.CONSTANTS.SELECT_CAR_COLOR);
        startActivityForResult(this, SelectCarMakerActivity.class, bundle_car_color, GlobalValues.RequestCode.REQUEST_CAR_COLOR);
    }

    /**
     * Returns true only when all five fields have text; otherwise shows one toast and returns
     * false. The combined message appears only when every field is empty; otherwise the first
     * empty field in the order maker, model, year, plate, color is reported. For example, with
     * only the plate filled the user sees the maker message.
     */
    private boolean isValid() {
        String strCarMaker = txtCarMaker.getText().toString();
        String strCarModel = txtCarModel.getText().toString();
        String strCarProductionYear = txtCarProductionYear.getText().toString();
        String strCarNumberPlate = txtCarNumberPlate.getText().toString();
        String strCarColor = txtCarColor.getText().toString();
        if (TextUtils.isEmpty(strCarMaker)
                && TextUtils.isEmpty(strCarModel)
                && TextUtils.isEmpty(strCarProductionYear)
                && TextUtils.isEmpty(strCarNumberPlate)
                && TextUtils.isEmpty(strCarColor))
            showToast(getString(R.string.validation_empty_all_fields));
        else if (TextUtils.isEmpty(strCarMaker))
            showToast(getString(R.string.validation_empty_car_maker));
        else if (TextUtils.isEmpty(strCarModel))
            showToast(getString(R.string.validation_empty_car_model));
        else if (TextUtils.isEmpty(strCarProductionYear))
            showToast(getString(R.string.validation_empty_car_year));
        else if (TextUtils.isEmpty(strCarNumberPlate))
            showToast(getString(R.string.validation_empty_car_number_plate));
        else if (TextUtils.isEmpty(strCarColor))
            showToast(getString(R.string.validation_empty_car_color));
        else
            return true;
        return false;
    }

    /**
     * Each picker reply comes as the "result" string extra. A reply is handled only when it is
     * RESULT_OK and carries data, so a cancelled picker leaves every field as it was. Maker, model
     * and color replies are JSON that Gson decodes into the list item types.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == GlobalValues.RequestCode.REQUEST_CAR_MAKER && data != null) {
            Log.e(TAG, "get Result maker " + data.getStringExtra("result"));
            // A non-empty otherName marks a value typed through Other and takes precedence over
            // the listed name.
            brandData = new Gson().fromJson(data.getStringExtra("result"), BrandData.class);
            // Another brand drops the model picked for the previous one, and that brand's models.
            if (!txtCarMaker.getText().toString().equals(brandData.otherName.equalsIgnoreCase("") ? brandData.name : brandData.otherName)) {
                selectedModelId = null;
                txtCarModel.setText("");
                GlobalListData.modelDataList = new ArrayList<>();
            }

            // A listed brand fetches its models by id. A custom brand sends its typed name as
            // brand_id and fetches nothing, so after a brand change the model picker offers only
            // Other.
            if (brandData.otherName.equalsIgnoreCase("")) {
                selectedBrandId = brandData.id + "";
                isCustomBrand = "0";
                txtCarMaker.setText(brandData.name);
                getCarModel(brandData.id + "");  // get car model on based of selected car maker
            } else {
                selectedBrandId = brandData.otherName + "";
                isCustomBrand = "1";
                txtCarMaker.setText(brandData.otherName);
            }
        }
        if (resultCode == RESULT_OK && requestCode == GlobalValues.RequestCode.REQUEST_CAR_MODEL && data != null) {
            Log.e(TAG, "get Result model " + data.getStringExtra("result"));
            // Model picks set the id and custom flag the same way, then request colors with an
            // empty id rather than the chosen model's id.
            modelData = new Gson().fromJson(data.getExtras().getString("result"), ModelData.class);
            if (modelData.otherName.equalsIgnoreCase("")) {
                selectedModelId = modelData.id + "";
                isCustomModel = "0";
                txtCarModel.setText(modelData.model);
            } else {
                selectedModelId = modelData.otherName + "";
                isCustomModel = "1";
                txtCarModel.setText(modelData.otherName);
            }
            getCarColor("");
        }
        if (resultCode == RESULT_OK && requestCode == GlobalValues.RequestCode.REQUEST_CAR_YEAR && data != null) {
            Log.e(TAG, "get Result year " + data.getStringExtra("result"));
            txtCarProductionYear.setText(data.getStringExtra("result"));
        }
        if (resultCode == RESULT_OK && requestCode == GlobalValues.RequestCode.REQUEST_CAR_PLATE && data != null) {
            Log.e(TAG, "get Result Plate " + data.getStringExtra("result"));
            txtCarNumberPlate.setText(data.getStringExtra("result"));
        }
        if (resultCode == RESULT_OK && requestCode == GlobalValues.RequestCode.REQUEST_CAR_COLOR && data != null) {
            Log.e(TAG, "get Result Color " + data.getStringExtra("result"));
            colorData = new Gson().fromJson(data.getExtras().getString("result"), CarColorData.class);
            // Same split between listed and custom values, feeding color_id and custom_color.
            if (colorData.otherName.equals("")) {
                selectedColorId = colorData.id + "";
                isCustomColor = "0";
                txtCarColor.setText(colorData.color);
            } else {
                selectedColorId = colorData.otherName + "";
                isCustomColor = "1";
                txtCarColor.setText(colorData.otherName);
            }
        }
        // When the document path comes back, the license screen opens straight away, and a
        // returned license path calls addCar, so the sequence onClickNext starts finishes without
        // another press.
        if (resultCode == RESULT_OK && requestCode == GlobalValues.RequestCode.REQUEST_CAR_DOC && data != null) {
            strDocImg = data.getStringExtra("result");
            Log.e(TAG, "car doc" + strDocImg);
            startActivityForResult(this, DriverLicenseActivity.class, null, GlobalValues.RequestCode.REQUEST_CAR_DRIVER_LIC);
        }
        if (resultCode == RESULT_OK && requestCode == GlobalValues.RequestCode.REQUEST_CAR_DRIVER_LIC && data != null) {
            strLicImg = data.getStringExtra("result");
            Log.e(TAG, "driver doc" + strLicImg);
            addCar();
        }
    }

    /**
     * Fetches brands, appends Other with id 0 and replaces the shared brand list. A failure is
     * ignored and leaves the earlier list in place; a logout signal from the request wrapper ends
     * the session.
     */
    private void getCarBrand() {
        getService().getCarBrand(getHeader()).enqueue(new RestProcess<>(VehicleRegisterActivity.this, new RestCallback<BrandResponse>() {
            @Override
            public void onSuccess(Call<BrandResponse> call, Response<BrandResponse> response, int code) {
                BrandResponse brandResponse = response.body();
                if (brandResponse.status) {
                    BrandData brandData = new BrandData();
                    brandData.id = 0;
                    brandData.name = getString(R.string.other);
                    brandResponse.brands.add(brandData);
                    GlobalListData.brandDataList = brandResponse.brands;
                }
            }

            @Override
            public void onFailure(Call<BrandResponse> call, Throwable t, int code) {

            }

            @Override
            public void onLogout() {
                logout();
            }
        }, true));
    }

    /**
     * Same pattern for the models of one brand id; the result replaces the shared model list that
     * onClickCarModel checks.
     */
    private void getCarModel(String car_brand_id) {
        getService().getCarModel(getHeader(), car_brand_id).enqueue(new RestProcess<>(VehicleRegisterActivity.this, new RestCallback<ModelResponse>() {
            @Override
            public void onSuccess(Call<ModelResponse> call, Response<ModelResponse> response, int code) {
                ModelResponse modelResponse = response.body();
                if (modelResponse.status) {

                    ModelData modelData = new ModelData();
                    modelData.id = 0;
                    modelData.model = getString(R.string.other);
                    modelResponse.models.add(modelData);
                    GlobalListData.modelDataList = modelResponse.models;
                }
            }

            @Override
            public void onFailure(Call<ModelResponse> call, Throwable t, int code) {

            }

            @Override
            public void onLogout() {
                logout();
            }
        }, true));
    }

    /**
     * Same pattern for colors; the result replaces the shared color list that onClickCarColor
     * checks.
     */
    private void getCarColor(String car_model_id) {
        getService().getCarColor(getHeader(), car_model_id).enqueue(new RestProcess<>(VehicleRegisterActivity.this, new RestCallback<CarColorResponse>() {
            @Override
            public void onSuccess(Call<CarColorResponse> call, Response<CarColorResponse> response, int code) {
                CarColorResponse carColorResponse = response.body();
                // The same "Other" entry as for brands and models, so a custom color can be chosen.
                if (carColorResponse.status) {
                    CarColorData colorData = new CarColorData();
                    colorData.id = 0;
                    colorData.color = getString(R.string.other);
                    carColorResponse.colors.add(colorData);
                    GlobalListData.colorDataList = carColorResponse.colors;
                }
            }

            @Override
            public void onFailure(Call<CarColorResponse> call, Throwable t, int code) {

            }

            @Override
            public void onLogout() {
                logout();
            }
        }, true));
    }

    /**
     * Builds the multipart upload. It has eight text parts (the selected ids, the three custom
     * flags, and the year and plate text) and the document and license images as file parts named
     * after their files. On a true status the returned user replaces the stored user data and
     * HomeActivity replaces this screen; a failure does nothing here.
     */
    private void addCar() {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put("brand_id", toRequestBody(selectedBrandId));
        requestBodyMap.put("custom_brand", toRequestBody(isCustomBrand));
        requestBodyMap.put("model_id", toRequestBody(selectedModelId));
        requestBodyMap.put("custom_model", toRequestBody(isCustomModel));
        requestBodyMap.put("color_id", toRequestBody(selectedColorId));
        requestBodyMap.put("custom_color", toRequestBody(isCustomColor));
        requestBodyMap.put("year", toRequestBody(txtCarProductionYear.getText().toString()));
        requestBodyMap.put("number", toRequestBody(txtCarNumberPlate.getText().toString()));

        // The same File variable is reused for the license once the document part is built.
        File file = new File(strDocImg);
        MultipartBody.Part documentBody = MultipartBody.Part.createFormData("document", file.getName(), toRequestBodyForImage(file));
        file = new File(strLicImg);
        MultipartBody.Part licenseBody = MultipartBody.Part.createFormData("license", file.getName(), toRequestBodyForImage(file));

        getService().addCar(getHeader(), requestBodyMap, documentBody, licenseBody).enqueue(new RestProcess<>(VehicleRegisterActivity.this, new RestCallback<UserResponseModel>() {
            @Override
            public void onSuccess(Call<UserResponseModel> call, Response<UserResponseModel> response, int code) {
                UserResponseModel registerResponse = response.body();
                if (registerResponse.status) {
                    getPref().setUserData(registerResponse.user);
                    startActivity(VehicleRegisterActivity.this, HomeActivity.class, null);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<UserResponseModel> call, Throwable t, int code) {

            }

            @Override
            public void onLogout() {
                logout();
            }
        }, true));
    }

    /**
     * Fallback brand list holding only the Other entry, matching the one getCarBrand appends to a
     * real list.
     */
    private void getEmptyBrandData() {
        List<BrandData> brandDataList = new ArrayList<>();
        BrandData brandData = new BrandData();
        brandData.id = 0;
        brandData.name = getString(R.string.other);
        brandDataList.add(brandData);
        GlobalListData.brandDataList = brandDataList;
    }

    /**
     * Fallback model list holding only Other, used when no models have been fetched for the chosen
     * brand.
     */
    private void getEmptyModelData() {
        List<ModelData> modelDataList = new ArrayList<>();
        ModelData modelData = new ModelData();
        modelData.id = 0;
        modelData.model = getString(R.string.other);
        modelDataList.add(modelData);
        GlobalListData.modelDataList = modelDataList;
    }

    /**
     * Fallback color list holding only Other, used when the color fetch has not filled the shared
     * list.
     */
    private void getEmptyColorData() {
        List<CarColorData> colorDataList = new ArrayList<>();
        CarColorData colorData = new CarColorData();
        colorData.id = 0;
        colorData.color = getString(R.string.other);
        colorDataList.add(colorData);
        GlobalListData.colorDataList = colorDataList;
    }
}
