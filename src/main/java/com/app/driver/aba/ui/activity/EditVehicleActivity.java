/*
 * Lets a driver edit the car stored with their user profile and upload new vehicle or license
 * images. onCreate reads the car from preferences, fills the screen, and requests brand, model and
 * color lists into the shared static lists in GlobalListData, each ending in an "Other" entry with
 * id 0. Picker and input screens return through onActivityResult, which updates the text fields
 * and, for brand, model and color, a selected value plus a custom flag. Changing the brand or
 * model clears the fields after it and demands a new vehicle document. The next button runs
 * isValid, then updateCar, which posts everything as multipart and finishes with RESULT_OK once
 * the server accepts it.
 */
package com.app.driver.aba.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Models.GlobalListData;
import com.app.driver.aba.Models.dataModel.BrandData;
import com.app.driver.aba.Models.dataModel.CarColorData;
import com.app.driver.aba.Models.dataModel.CarData;
import com.app.driver.aba.Models.dataModel.ModelData;
import com.app.driver.aba.Models.responseModel.BrandResponse;
import com.app.driver.aba.Models.responseModel.CarColorResponse;
import com.app.driver.aba.Models.responseModel.ModelResponse;
import com.app.driver.aba.Models.responseModel.UserResponseModel;
import com.app.driver.aba.R;
import com.app.driver.aba.Utils.GlobalValues;
import com.app.driver.aba.net.RestCallback;
import com.app.driver.aba.net.RestProcess;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class EditVehicleActivity extends BaseActivity {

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
    @BindView(R.id.imgVehiclePic)
    ImageView imgVehiclePic;
    @BindView(R.id.imgLicensePic)
    ImageView imgLicensePic;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    /**
     * Last results parsed from the maker, model and color pickers; they are only read inside
     * onActivityResult.
     */
    private BrandData brandData;
    private ModelData modelData;
    private CarColorData colorData;
    /**
     * Local file paths returned by the document and license screens; they stay empty until a
     * screen returns a path, or become empty again when a brand or model change discards the
     * document.
     */
    private String strDocImg = "";
    private String strLicImg = "";
    /**
     * Values sent as brand_id, model_id and color_id: the numeric id as a string for a listed
     * entry, or the typed name for a custom one.
     */
    private String selectedBrandId;
    private String selectedModelId;
    private String selectedColorId;
    /**
     * "1" means the matching selected value holds a custom name, "0" that it holds an id; each
     * flag is always set together with its selected value.
     */
    private String isCustomBrand = "0";
    private String isCustomModel = "0";
    private String isCustomColor = "0";
    /**
     * These flags decide which image parts updateCar attaches, so an untouched image is never
     * re-uploaded.
     */
    private boolean isVehicleDocChanged = false;
    private boolean isLicenseChanged = false;
    /**
     * The stored car that every comparison in onActivityResult and the setSelected methods is made
     * against, so it keeps the saved values even after the user picks something else.
     */
    private CarData carData;
    public static String TAG = VehicleRegisterActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_vehicle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(R.string.title_profile);

        // carData must be set before setData and before any list response arrives, because both
        // read it.
        carData = getPref().getUserData().car;
        setData();

        // The models of the stored brand are loaded too, so the model picker lists them before any
        // brand is picked; a listed brand pick in onActivityResult loads that brand's models.
        getCarBrand();
        getCarModel("" + carData.brandId);
        // Colors are requested with an empty keyword, unlike models, which are requested by brand
        // id.
        getCarColor("");
    }

    /**
     * Shows the stored car and derives the starting selected value and custom flag for brand,
     * model and color from it. An id of 0 marks a custom entry: brandId 0 with brand "X" gives
     * selectedBrandId "X" and isCustomBrand "1", while brandId 12 gives "12" and "0".
     */
    private void setData() {
        // Stored images go through getImageUrl, whereas images picked in onActivityResult are
        // loaded straight from their local path.
        Glide.with(this)
                .load(getImageUrl(carData.document))
                .into(imgVehiclePic);
        Glide.with(this)
                .load(getImageUrl(carData.license))
                .into(imgLicensePic);
        txtCarMaker.setText(carData.brand);
        txtCarModel.setText(carData.model);
        txtCarProductionYear.setText(carData.year);
        txtCarNumberPlate.setText(carData.number);
        txtCarColor.setText(carData.color);

        if (carData.brandId.equals(0)) {
            selectedBrandId = carData.brand;
            isCustomBrand = "1";
        } else {
            selectedBrandId = "" + carData.brandId;
            isCustomBrand = "0";
        }
        if (carData.modelId.equals(0)) {
            selectedModelId = carData.model;
            isCustomModel = "1";
        } else {
            selectedModelId = "" + carData.modelId;
            isCustomModel = "0";
        }
        if (carData.colorId.equals(0)) {
            selectedColorId = carData.color;
            isCustomColor = "1";
        } else {
            selectedColorId = "" + carData.colorId;
            isCustomColor = "0";
        }
    }

    @OnClick(R.id.imgBack)
    void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.btnNext)
    void onClickNext() {
        if (isValid())
            updateCar();
    }

    @OnClick(R.id.layoutCarMaker)
    void onClickCarMaker() {
        // If the brand list is still empty, for example because the request has not returned, it
        // is filled with just the "Other" entry, so the picker opened next still offers a custom
        // brand.
        if (GlobalListData.brandDataList.size() == 0)
            getEmptyBrandData();

        Bundle bundle = new Bundle();
        // SelectCarMakerActivity serves brands, models and colors; the "index" extra and the
        // request code tell it and onActivityResult which list is meant.
        bundle.putInt("index", GlobalValues.CONSTANTS.SELECT_CAR_MAKER);
        startActivityForResult(EditVehicleActivity.this, SelectCarMakerActivity.class, bundle, GlobalValues.RequestCode.REQUEST_CAR_MAKER);
    }

    @OnClick(R.id.layoutCarModel)
    void onClickCarModel() {
        if (GlobalListData.modelDataList.size() == 0)
            getEmptyModelData();

        Bundle bundle = new Bundle();
        bundle.putInt("index", GlobalValues.CONSTANTS.SELECT_CAR_MODEL);
        startActivityForResult(EditVehicleActivity.this, SelectCarMakerActivity.class, bundle, GlobalValues.RequestCode.REQUEST_CAR_MODEL);
    }

    @OnClick(R.id.layoutCarProductionYear)
    void onClickCarProductionYear() {
        Bundle bundle = new Bundle();
        // The current text goes along so the year screen can start from it; the chosen year comes
        // back as plain text.
        bundle.putString("year", txtCarProductionYear.getText().toString());
        startActivityForResult(EditVehicleActivity.this, SelectCarYearActivity.class, bundle, GlobalValues.RequestCode.REQUEST_CAR_YEAR);
    }

    @OnClick(R.id.layoutCarNumberPlate)
    void onClickCarNumberPlate() {
        Bundle bundle = new Bundle();
        bundle.putString("plate", txtCarNumberPlate.getText().toString());
        startActivityForResult(EditVehicleActivity.this, CarPlateNumberActivity.class, bundle, GlobalValues.RequestCode.REQUEST_CAR_PLATE);
    }

    @OnClick(R.id.layoutCarColor)
    void onClickCarColor() {
        if (GlobalListData.colorDataList.size() == 0)
            getEmptyColorData();

        Bundle bundle = new Bundle();
        bundle.putInt("index", GlobalValues.CONSTANTS.SELECT_CAR_COLOR);
        startActivityForResult(EditVehicleActivity.this, SelectCarMakerActivity.class, bundle, GlobalValues.RequestCode.REQUEST_CAR_COLOR);
    }

    @OnClick(R.id.layoutVehiclePic)
    void onClickVehiclePic() {
        // No extras are passed; the screen returns the chosen image as a file path under "result".
        startActivityForResult(EditVehicleActivity.this, VehicleRegistrationDocumentActivity.class, null, GlobalValues.RequestCode.REQUEST_CAR_DOC);
    }

    @OnClick(R.id.layoutLicensePic)
    void onClickLicensePic() {
        startActivityForResult(EditVehicleActivity.this, DriverLicenseActivity.class, null, GlobalValues.RequestCode.REQUEST_CAR_DRIVER_LIC);
    }

    /**
     * The all-empty case is checked first so one combined message is shown. After that, fields are
     * checked in screen order and only the first gap is reported. The vehicle document is required
     * only after it has been replaced or cleared by another brand or model; the license image is
     * not checked.
     */
    private boolean isValid() {
        String makerName = txtCarMaker.getText().toString();
        String modelName = txtCarModel.getText().toString();
        String year = txtCarProductionYear.getText().toString();
        String number = txtCarNumberPlate.getText().toString();
        String color = txtCarColor.getText().toString();

        if (TextUtils.isEmpty(makerName) && TextUtils.isEmpty(modelName) && TextUtils.isEmpty(year) && TextUtils.isEmpty(number) && TextUtils.isEmpty(color)) {
            showToast(getString(R.string.validation_empty_all_fields));
            return false;
        } else if (TextUtils.isEmpty(makerName)) {
            showToast(getString(R.string.validation_empty_car_maker));
            return false;
        } else if (TextUtils.isEmpty(modelName)) {
            showToast(getString(R.string.validation_empty_car_model));
            return false;
        } else if (TextUtils.isEmpty(year)) {
            showToast(getString(R.string.validation_empty_car_year));
            return false;
        } else if (TextUtils.isEmpty(number)) {
            showToast(getString(R.string.validation_empty_car_number_plate));
            return false;
        } else if (TextUtils.isEmpty(color)) {
            showToast(getString(R.string.validation_empty_car_color));
            return false;
        } else if (isVehicleDocChanged && TextUtils.isEmpty(strDocImg)) {
            showToast(R.string.validation_empty_vehicle_document);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each block needs RESULT_OK, its own request code and non-null data, so a cancelled screen
     * changes nothing. Every result arrives under "result": JSON for brand, model and color, which
     * Gson parses, plain text for year and plate, and a file path for the two images.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == GlobalValues.RequestCode.REQUEST_CAR_MAKER && data != null) {
            Log.e(TAG, "get Result maker " + data.getStringExtra("result"));
            brandData = new Gson().fromJson(data.getStringExtra("result"), BrandData.class);

//            just for check custom brand
            if (brandData.otherName.equalsIgnoreCase("")) {
                txtCarMaker.setText(brandData.name);
                // The pick is compared with the stored car, not with the previous pick. With a
                // stored brandId of 5, picking 5 keeps every field, while picking 7 clears model,
                // year, plate and color. Picking 7 and then 5 again does not bring the cleared
                // fields back.
                if (!carData.brandId.equals(brandData.id)) {
                    txtCarModel.setText("");
                    txtCarProductionYear.setText("");
                    txtCarNumberPlate.setText("");
                    txtCarColor.setText("");
                    // The stored document belongs to the old car: isValid blocks saving until a
                    // new document is chosen.
                    isVehicleDocChanged = true;
                    strDocImg = "";
                    imgVehiclePic.setImageResource(R.drawable.passanger_blue);
                }
                selectedBrandId = "" + brandData.id;
                isCustomBrand = "0";
                // Reloads the model list for the new brand. The custom branch below has no id to
                // query, so another custom brand empties the model list instead.
                getCarModel("" + brandData.id);
            } else {
                // A custom brand is compared by exact, case-sensitive name with the stored brand
                // name.
                if (!carData.brand.equals(brandData.otherName)) {
                    txtCarModel.setText("");
                    txtCarProductionYear.setText("");
                    txtCarNumberPlate.setText("");
                    txtCarColor.setText("");
                    // With the model list emptied, the next tap on the model row fills it with
                    // only the "Other" entry, so only a custom model can be chosen.
                    GlobalListData.modelDataList = new ArrayList<>();
                    isVehicleDocChanged = true;
                    strDocImg = "";
                    imgVehiclePic.setImageResource(R.drawable.passanger_blue);
                }
                selectedBrandId = "" + brandData.otherName;
                isCustomBrand = "1";
                txtCarMaker.setText(brandData.otherName);
            }

        }

        // Same handling as the brand block one level down: a different model clears year, plate
        // and color but keeps the brand.
        if (resultCode == RESULT_OK && requestCode == GlobalValues.RequestCode.REQUEST_CAR_MODEL && data != null) {
            Log.e(TAG, "get Result model " + data.getStringExtra("result"));
            modelData = new Gson().fromJson(data.getExtras().getString("result"), ModelData.class);

//            just for check custom model
            if (modelData.otherName.equalsIgnoreCase("")) {
                txtCarModel.setText(modelData.model);
                // A listed model is compared by id with the stored modelId, so picking the stored
                // model again clears nothing.
                if (!carData.modelId.equals(modelData.id)) {
                    txtCarProductionYear.setText("");
                    txtCarNumberPlate.setText("");
                    txtCarColor.setText("");
                    isVehicleDocChanged = true;
                    strDocImg = "";
                    strDocImg = "";
                    imgVehiclePic.setImageResource(R.drawable.passanger_blue);
                }
                selectedModelId = "" + modelData.id;
                isCustomModel = "0";
            } else {
                // A custom model is compared by exact name with the stored model name.
                if (!carData.model.equals(modelData.otherName)) {
                    txtCarProductionYear.setText("");
                    txtCarNumberPlate.setText("");
                    txtCarColor.setText("");
                    isVehicleDocChanged = true;
                    strDocImg = "";
                    imgVehiclePic.setImageResource(R.drawable.passanger_blue);
                }
                selectedModelId = "" + modelData.otherName;
                isCustomModel = "1";
                txtCarModel.setText(modelData.otherName);
            }
        }

        // Year and plate are only shown in their text views; isValid and updateCar read them back
        // from there.
        if (resultCode == RESULT_OK && requestCode == GlobalValues.RequestCode.REQUEST_CAR_YEAR && data != null) {
            Log.e(TAG, "get Result year " + data.getStringExtra("result"));
            txtCarProductionYear.setText(data.getStringExtra("result"));
        }

        if (resultCode == RESULT_OK && requestCode == GlobalValues.RequestCode.REQUEST_CAR_PLATE && data != null) {
            Log.e(TAG, "get Result Plate " + data.getStringExtra("result"));
            txtCarNumberPlate.setText(data.getStringExtra("result"));
        }

        // A color change clears no other field and does not touch the vehicle document.
        if (resultCode == RESULT_OK && requestCode == GlobalValues.RequestCode.REQUEST_CAR_COLOR && data != null) {
            Log.e(TAG, "get Result Color " + data.getStringExtra("result"));
            colorData = new Gson().fromJson(data.getExtras().getString("result"), CarColorData.class);

//            just for check custom color
            if (colorData.otherName.equals("")) {
                selectedColorId = "" + colorData.id;
                isCustomColor = "0";
                txtCarColor.setText(colorData.color);
            } else {
                selectedColorId = "" + colorData.otherName;
                isCustomColor = "1";
                txtCarColor.setText(colorData.otherName);
            }
        }

        // Setting isVehicleDocChanged together with the path makes isValid accept the document and
        // updateCar upload it.
        if (resultCode == RESULT_OK && requestCode == GlobalValues.RequestCode.REQUEST_CAR_DOC && data != null) {
            strDocImg = data.getStringExtra("result");
            Log.e(TAG, "car doc" + strDocImg);
            isVehicleDocChanged = true;
            Glide.with(this)
                    .load(strDocImg)
                    .into(imgVehiclePic);
        }

        // A new license only marks the license for upload; isValid never checks it.
        if (resultCode == RESULT_OK && requestCode == GlobalValues.RequestCode.REQUEST_CAR_DRIVER_LIC && data != null) {
            strLicImg = data.getStringExtra("result");
            Log.e(TAG, "driver doc" + strLicImg);
            isLicenseChanged = true;
            Glide.with(this)
                    .load(strLicImg)
                    .into(imgLicensePic);
        }
    }

    /**
     * Fetches the brand list. When status is true, an "Other" entry with id 0 is appended, the
     * server list replaces the shared brand list, and the stored brand is marked. When status is
     * false or the call fails, the shared list is left as it was.
     */
    private void getCarBrand() {
        RestProcess restProcess = new RestProcess<>(EditVehicleActivity.this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int type) {
                BrandResponse responseModel = (BrandResponse) response.body();
                if (responseModel.status) {
                    BrandData brandData = new BrandData();
                    brandData.id = 0;
                    brandData.name = getString(R.string.other);
                    // "Other" must be the last entry, because setSelectedBrand writes a custom
                    // brand name into the entry at size minus one.
                    responseModel.brands.add(brandData);
                    GlobalListData.brandDataList = responseModel.brands;
                    setSelectedBrand();
                }
            }

            @Override
            public void onLogout() {
                logout();
            }

            @Override
            public void onFailure(Call call, Throwable t, int type) {

            }
        }, true);

        Call<BrandResponse> listCall = getService().getCarBrand(getHeader());
        listCall.enqueue(restProcess);
    }

    /**
     * Fetches the models of one brand, sent as a string id, and replaces the shared model list.
     * onCreate and a listed brand pick each start a call, and whichever response arrives last
     * decides the list; setSelectedModel then marks entries against the stored modelId.
     */
    private void getCarModel(String brandId) {
        RestProcess restProcess = new RestProcess<>(EditVehicleActivity.this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int type) {
                ModelResponse responseModel = (ModelResponse) response.body();
                if (responseModel.status) {
                    // Appended last with id 0 for the same reason as the brand "Other" entry:
                    // setSelectedModel writes into the final entry.
                    ModelData modelData = new ModelData();
                    modelData.id = 0;
                    modelData.model = getString(R.string.other);
                    responseModel.models.add(modelData);
                    GlobalListData.modelDataList = responseModel.models;
                    setSelectedModel();
                }
            }

            @Override
            public void onLogout() {
                logout();
            }

            @Override
            public void onFailure(Call call, Throwable t, int type) {

            }
        }, true);

        Call<ModelResponse> listCall = getService().getCarModel(getHeader(), brandId);
        listCall.enqueue(restProcess);
    }

    /**
     * Same as getCarBrand for colors. The trailing "Other" entry is what setSelectedColor writes a
     * custom color into.
     */
    private void getCarColor(String keyword) {
        RestProcess restProcess = new RestProcess<>(EditVehicleActivity.this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int type) {
                CarColorResponse responseModel = (CarColorResponse) response.body();
                if (responseModel.status) {
                    CarColorData colorData = new CarColorData();
                    colorData.id = 0;
                    colorData.color = getString(R.string.other);
                    responseModel.colors.add(colorData);
                    GlobalListData.colorDataList = responseModel.colors;
                    setSelectedColor();
                }
            }

            @Override
            public void onLogout() {
                logout();
            }

            @Override
            public void onFailure(Call call, Throwable t, int type) {

            }
        }, true);

        Call<CarColorResponse> listCall = getService().getCarColor(getHeader(), keyword);
        listCall.enqueue(restProcess);
    }

    /**
     * Builds the multipart update from the selected values and flags, not from the brand, model
     * and color text, plus the year and plate text. Images are attached only when changed: if only
     * the license was replaced, imgList holds one "license" part. On success the returned user is
     * stored, so the next read of the profile sees the new car, and the caller gets RESULT_OK.
     * When status is false, the server message is shown and the screen stays open.
     */
    private void updateCar() {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("brand_id", toRequestBody(selectedBrandId));
        params.put("custom_brand", toRequestBody(isCustomBrand));
        params.put("model_id", toRequestBody(selectedModelId));
        params.put("custom_model", toRequestBody(isCustomModel));
        params.put("color_id", toRequestBody(selectedColorId));
        params.put("custom_color", toRequestBody(isCustomColor));
        params.put("year", toRequestBody(txtCarProductionYear.getText().toString()));
        params.put("number", toRequestBody(txtCarNumberPlate.getText().toString()));

        List<MultipartBody.Part> imgList = new ArrayList<>();
        if (isVehicleDocChanged) {
            // isValid has already made sure strDocImg is non-empty whenever isVehicleDocChanged is
            // true, so this File points at a picked image.
            File file = new File(strDocImg);
            MultipartBody.Part documentImg = MultipartBody.Part.createFormData("document", file.getName(), toRequestBodyForImage(file));
            imgList.add(documentImg);
        }

        if (isLicenseChanged){
            File file = new File(strLicImg);
            MultipartBody.Part licenseImg = MultipartBody.Part.createFormData("license", file.getName(), toRequestBodyForImage(file));
            imgList.add(licenseImg);
        }

        RestProcess restProcess = new RestProcess<>(EditVehicleActivity.this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int type) {
                UserResponseModel responseModel = (UserResponseModel) response.body();
                if (responseModel.status) {
                    getPref().setUserData(responseModel.user);
                    Intent returnIntent = new Intent();
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    showToast(responseModel.message);
                }
            }

            @Override
            public void onLogout() {
                logout();
            }

            @Override
            public void onFailure(Call call, Throwable t, int type) {

            }
        }, true);

        Call<UserResponseModel> call = getService().updateCar(getHeader(), params, imgList);
        call.enqueue(restProcess);
    }

    /**
     * Uploads only the changed images, with no car fields. On success it stores the returned user
     * and finishes without setting a result, unlike updateCar.
     */
    private void updateDocument() {
        List<MultipartBody.Part> imgList = new ArrayList<>();
        if (isVehicleDocChanged) {
            File file = new File(strDocImg);
            MultipartBody.Part documentImg = MultipartBody.Part.createFormData("document", file.getName(), toRequestBodyForImage(file));
            imgList.add(documentImg);
        }

        if (isLicenseChanged){
            File file = new File(strLicImg);
            MultipartBody.Part licenseImg = MultipartBody.Part.createFormData("license", file.getName(), toRequestBodyForImage(file));
            imgList.add(licenseImg);
        }

        RestProcess restProcess = new RestProcess<>(EditVehicleActivity.this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int type) {
                UserResponseModel responseModel = (UserResponseModel) response.body();
                if (responseModel.status) {
                    getPref().setUserData(responseModel.user);
                    finish();
                } else {
                    showToast(responseModel.message);
                }
            }

            @Override
            public void onLogout() {
                logout();
            }

            @Override
            public void onFailure(Call call, Throwable t, int type) {
            }
        }, true);

        Call<UserResponseModel> call = getService().updateDocument(getHeader(), imgList);
        call.enqueue(restProcess);
    }

    /**
     * Fills the shared brand list with a single "Other" entry with id 0, the same entry
     * getCarBrand appends, so a custom brand can still be chosen before or without a server list.
     */
    private void getEmptyBrandData() {
        List<BrandData> tempList = new ArrayList<>();
        BrandData brandData = new BrandData();
        brandData.id = 0;
        brandData.name = getString(R.string.other);
        tempList.add(brandData);
        GlobalListData.brandDataList = tempList;
    }

    /**
     * Model counterpart of getEmptyBrandData, used when the model list is empty, including after a
     * custom brand has emptied it.
     */
    private void getEmptyModelData() {
        List<ModelData> tempList = new ArrayList<>();
        ModelData modelData = new ModelData();
        modelData.id = 0;
        modelData.model = getString(R.string.other);
        tempList.add(modelData);
        GlobalListData.modelDataList = tempList;
    }

    /**
     * Color counterpart of getEmptyBrandData, used when the color list has not been filled.
     */
    private void getEmptyColorData() {
        List<CarColorData> tempList = new ArrayList<>();
        CarColorData colorData = new CarColorData();
        colorData.id = 0;
        colorData.color = getString(R.string.other);
        tempList.add(colorData);
        GlobalListData.colorDataList = tempList;
    }

    /**
     * Marks the stored brand in the freshly fetched list and resets the selected value and flag to
     * it. For a list [A id 3, B id 5, Other id 0] and a stored brandId of 5, A is unchecked, B is
     * checked and the loop stops, leaving later entries untouched; selectedBrandId becomes "5". If
     * the stored id is not in the list, nothing is checked and the selected value is kept.
     */
    private void setSelectedBrand() {
        int dataSize = GlobalListData.brandDataList.size();
        if (!carData.brandId.equals(0)) {
            for (int i = 0; i < dataSize; i++) {
                if (carData.brandId.equals(GlobalListData.brandDataList.get(i).id)) {
                    GlobalListData.brandDataList.get(i).isChecked = true;
                    selectedBrandId = "" + carData.brandId;
                    isCustomBrand = "0";
                    break;
                } else {
                    GlobalListData.brandDataList.get(i).isChecked = false;
                }
            }
        } else {
            // A stored custom brand (id 0) is written into the trailing "Other" entry, so the
            // picker shows it checked under its typed name. The list is never empty here, because
            // getCarBrand appends "Other" before calling this method.
            GlobalListData.brandDataList.get(dataSize - 1).otherName = carData.brand;
            GlobalListData.brandDataList.get(dataSize - 1).isChecked = true;
            selectedBrandId = carData.brand;
            isCustomBrand = "1";
        }
    }

    /**
     * Same as setSelectedBrand for models. This runs once the stored brand's models arrive, and
     * again after a listed brand pick has reloaded them.
     */
    private void setSelectedModel() {
        int dataSize = GlobalListData.modelDataList.size();
        if (!carData.modelId.equals(0)) {
            for (int i = 0; i < dataSize; i++) {
                if (carData.modelId.equals(GlobalListData.modelDataList.get(i).id)) {
                    GlobalListData.modelDataList.get(i).isChecked = true;
                    selectedModelId = "" + carData.modelId;
                    isCustomModel = "0";
                    break;
                } else {
                    GlobalListData.modelDataList.get(i).isChecked = false;
                }
            }
        } else {
            // The list is never empty here, because getCarModel appends "Other" before calling
            // this method.
            GlobalListData.modelDataList.get(dataSize - 1).otherName = carData.model;
            GlobalListData.modelDataList.get(dataSize - 1).isChecked = true;
            selectedModelId = carData.model;
            isCustomModel = "1";
        }
    }

    /**
     * Color variant. The loop has no break, so every entry is visited and only entries matching
     * the stored id stay checked. A custom color is written into the trailing "Other" entry.
     */
    private void setSelectedColor() {
        int dataSize = GlobalListData.colorDataList.size();
        if (carData.colorId.equals(0)) {
            // The list is never empty here, because getCarColor appends "Other" before calling
            // this method.
            GlobalListData.colorDataList.get(dataSize - 1).otherName = carData.color;
            GlobalListData.colorDataList.get(dataSize - 1).isChecked = true;
            selectedColorId = carData.color;
            isCustomColor = "1";
        } else {
            for (int i = 0; i < dataSize; i++) {
                if (carData.colorId.equals(GlobalListData.colorDataList.get(i).id)) {
                    GlobalListData.colorDataList.get(i).isChecked = true;
                    // The id is taken from the matching entry and equals the stored colorId, so
                    // the selected value matches what setData derived.
                    selectedColorId = "" + GlobalListData.colorDataList.get(i).id;
                    isCustomColor = "0";
                } else {
                    GlobalListData.colorDataList.get(i).isChecked = false;
                }
            }
        }
    }
}
