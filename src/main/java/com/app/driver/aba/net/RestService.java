/*
 * Declares the driver API calls for Retrofit, which RestConfig.createService turns into a working
 * implementation. Each method returns a Call that the caller enqueues, in this app with a
 * RestProcess. Form calls send url-encoded fields, multipart calls send file and text parts, and
 * updateRideStatus sends its model as a JSON body through the Gson converter. Paths have no
 * leading slash, so Retrofit resolves them under the base URL's own path.
 */
package com.app.driver.aba.net;

import com.app.driver.aba.Models.CompleteRide;
import com.app.driver.aba.Models.RideCompleteSaveDataModel;
import com.app.driver.aba.Models.responseModel.AdvertisementResponseModel;
import com.app.driver.aba.Models.responseModel.BankDetailsResponseModel;
import com.app.driver.aba.Models.responseModel.BasicResponseModel;
import com.app.driver.aba.Models.responseModel.BrandResponse;
import com.app.driver.aba.Models.responseModel.CarColorResponse;
import com.app.driver.aba.Models.responseModel.CheckStatusResponse;
import com.app.driver.aba.Models.responseModel.FeedbacksListResponseModel;
import com.app.driver.aba.Models.responseModel.GetCancelReasonResponse;
import com.app.driver.aba.Models.responseModel.ModelResponse;
import com.app.driver.aba.Models.responseModel.MyEarningResponse;
import com.app.driver.aba.Models.responseModel.PaymentDueResponse;
import com.app.driver.aba.Models.responseModel.ProTipsResponse;
import com.app.driver.aba.Models.responseModel.RegistrationResponseModel;
import com.app.driver.aba.Models.responseModel.SendOtpResponseModel;
import com.app.driver.aba.Models.responseModel.SupportResponse;
import com.app.driver.aba.Models.responseModel.UpdateRadius;
import com.app.driver.aba.Models.responseModel.UserResponseModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Driver API, relative to RestConfig's base URL (system property aba.api.url).
 * Every call sends the header map of BaseActivity.getHeader()/getHeaderProfile() first.
 */
public interface RestService {

    // ---- account ----

    @FormUrlEncoded
    @POST("send_otp_request")
    Call<SendOtpResponseModel> sendOtpRequest(@HeaderMap Map<String, String> headers,
                                              @Field("type") String type,
                                              @Field("countrycode") String countryCode,
                                              @Field("mobile") String mobile);

    /**
     * Each map entry becomes a text part named by its key, and the image part carries its own name
     * and file.
     */
    @Multipart
    @POST("register")
    Call<RegistrationResponseModel> register(@HeaderMap Map<String, String> headers,
                                             @PartMap Map<String, RequestBody> params,
                                             @Part MultipartBody.Part image);

    /**
     * Answers with the same response model as register.
     */
    @FormUrlEncoded
    @POST("login")
    Call<RegistrationResponseModel> login(@HeaderMap Map<String, String> headers,
                                          @Field("username") String username,
                                          @Field("password") String password);

    /**
     * Only the username is sent.
     */
    @FormUrlEncoded
    @POST("forgot_password")
    Call<BasicResponseModel> forgotPassword(@HeaderMap Map<String, String> headers,
                                            @Field("username") String username);

    /**
     * A plain GET with no parameters; only the headers identify the driver.
     */
    @GET("get_profile")
    Call<UserResponseModel> getProfile(@HeaderMap Map<String, String> headers);

    /**
     * Each map entry is sent as one form field, and Retrofit rejects a map that holds a null
     * value.
     */
    @FormUrlEncoded
    @POST("update_profile")
    Call<UserResponseModel> updateProfile(@HeaderMap Map<String, String> headers,
                                          @FieldMap Map<String, String> params);

    /**
     * Answers with the OTP response model, as sendOtpRequest does.
     */
    @FormUrlEncoded
    @POST("update_mobile")
    Call<SendOtpResponseModel> updateMobile(@HeaderMap Map<String, String> headers,
                                            @Field("countrycode") String countryCode,
                                            @Field("mobile") String mobile);

    /**
     * HomeFragment sends 1 for online and 0 for offline, taken from its switch.
     */
    @FormUrlEncoded
    @POST("update_online_status")
    Call<BasicResponseModel> updateOnlineStatus(@HeaderMap Map<String, String> headers,
                                                @Field("online") String online);

    /**
     * The radius travels as text. HomeFragment sends the shown value plus or minus one and then
     * shows the radius from the answer.
     */
    @FormUrlEncoded
    @POST("update_radius")
    Call<UpdateRadius> updateRadius(@HeaderMap Map<String, String> headers,
                                    @Field("radius") String radius);

    // ---- vehicle ----

    @GET("get_car_brand")
    Call<BrandResponse> getCarBrand(@HeaderMap Map<String, String> headers);

    /**
     * brand_id goes in the query string, and a null value leaves it out of the URL.
     */
    @GET("get_car_model")
    Call<ModelResponse> getCarModel(@HeaderMap Map<String, String> headers,
                                    @Query("brand_id") String brandId);

    /**
     * keyword goes in the query string and is sent as given.
     */
    @GET("get_car_color")
    Call<CarColorResponse> getCarColor(@HeaderMap Map<String, String> headers,
                                       @Query("keyword") String keyword);

    /**
     * After the text parts from the map come two file parts, the document and then the licence.
     */
    @Multipart
    @POST("add_car")
    Call<UserResponseModel> addCar(@HeaderMap Map<String, String> headers,
                                   @PartMap Map<String, RequestBody> params,
                                   @Part MultipartBody.Part document,
                                   @Part MultipartBody.Part license);

    /**
     * Every element of the list is added as its own part, next to the text parts from the map.
     */
    @Multipart
    @POST("update_car")
    Call<UserResponseModel> updateCar(@HeaderMap Map<String, String> headers,
                                      @PartMap Map<String, RequestBody> params,
                                      @Part List<MultipartBody.Part> images);

    /**
     * Sends only file parts, with no text parts.
     */
    @Multipart
    @POST("update_document")
    Call<UserResponseModel> updateDocument(@HeaderMap Map<String, String> headers,
                                           @Part List<MultipartBody.Part> images);

    // ---- driving ----

    @FormUrlEncoded
    @POST("check_status")
    Call<CheckStatusResponse> checkStatus(@HeaderMap Map<String, String> headers,
                                          @Field("latitude") String latitude,
                                          @Field("longitude") String longitude,
                                          @Field("RD_latitude") String rdLatitude,
                                          @Field("RD_longitude") String rdLongitude,
                                          @Field("before_polyline") String beforePolyline,
                                          @Field("after_polyline") String afterPolyline,
                                          @Field("format") String format);

    /**
     * No form encoding here: the Gson converter writes the model as the JSON request body.
     */
    @POST("update_ride_status")
    Call<BasicResponseModel> updateRideStatus(@HeaderMap Map<String, String> headers,
                                              @Body RideCompleteSaveDataModel model);

    /**
     * Accept, reject, arrived, start, complete and bid each send the request id as their only form
     * field.
     */
    @FormUrlEncoded
    @POST("accept_request")
    Call<BasicResponseModel> acceptRequest(@HeaderMap Map<String, String> headers,
                                           @Field("request_id") String requestId);

    @FormUrlEncoded
    @POST("reject_request")
    Call<BasicResponseModel> rejectRequest(@HeaderMap Map<String, String> headers,
                                           @Field("request_id") String requestId);

    @FormUrlEncoded
    @POST("arrived_request")
    Call<BasicResponseModel> arrivedRequest(@HeaderMap Map<String, String> headers,
                                            @Field("request_id") String requestId);

    @FormUrlEncoded
    @POST("start_ride")
    Call<BasicResponseModel> startRide(@HeaderMap Map<String, String> headers,
                                       @Field("request_id") String requestId);

    /**
     * Unlike the other ride steps, this answers with CompleteRide. HomeFragment stores its request
     * as the invoice for the rating screen.
     */
    @FormUrlEncoded
    @POST("complete_ride")
    Call<CompleteRide> completeRide(@HeaderMap Map<String, String> headers,
                                    @Field("request_id") String requestId);

    /**
     * In HomeFragment the id comes from the chosen open bid, not from the current request.
     */
    @FormUrlEncoded
    @POST("bid_request")
    Call<BasicResponseModel> bidRequest(@HeaderMap Map<String, String> headers,
                                        @Field("request_id") String requestId);

    /**
     * HomeFragment sends the text of one of the server's message templates.
     */
    @FormUrlEncoded
    @POST("send_message")
    Call<BasicResponseModel> sendMessage(@HeaderMap Map<String, String> headers,
                                         @Field("request_id") String requestId,
                                         @Field("message") String message);

    /**
     * Sends three form fields: the request id, the reason and the chat dialog id.
     */
    @FormUrlEncoded
    @POST("cancel_trip")
    Call<BasicResponseModel> cancelTrip(@HeaderMap Map<String, String> headers,
                                        @Field("request_id") String requestId,
                                        @Field("reason") String reason,
                                        @Field("chat_dialog_id") String chatDialogId);

    /**
     * Plain GET for the list of cancel reasons.
     */
    @GET("get_choose_reason")
    Call<GetCancelReasonResponse> getChooseReason(@HeaderMap Map<String, String> headers);

    /**
     * The rating is sent as text, together with the comment.
     */
    @FormUrlEncoded
    @POST("rating")
    Call<BasicResponseModel> rating(@HeaderMap Map<String, String> headers,
                                    @Field("request_id") String requestId,
                                    @Field("rating") String rating,
                                    @Field("comment") String comment);

    /**
     * Only the request id is sent.
     */
    @FormUrlEncoded
    @POST("skip_rating")
    Call<BasicResponseModel> skipRating(@HeaderMap Map<String, String> headers,
                                        @Field("request_id") String requestId);

    // ---- information ----

    @GET("get_ads")
    Call<AdvertisementResponseModel> getAds(@HeaderMap Map<String, String> headers);

    /**
     * Plain GET; only the headers identify the driver.
     */
    @GET("payment_due")
    Call<PaymentDueResponse> paymentDue(@HeaderMap Map<String, String> headers);

    /**
     * Plain GET; only the headers identify the driver.
     */
    @GET("get_bank_details")
    Call<BankDetailsResponseModel> getBankDetails(@HeaderMap Map<String, String> headers);

    /**
     * type goes in the query string.
     */
    @GET("my_earning")
    Call<MyEarningResponse> myEarning(@HeaderMap Map<String, String> headers,
                                      @Query("type") String type);

    /**
     * Plain GET with no parameters.
     */
    @GET("get_pro_tips")
    Call<ProTipsResponse> getProTips(@HeaderMap Map<String, String> headers);

    /**
     * Plain GET with no parameters.
     */
    @GET("get_feedbacks")
    Call<FeedbacksListResponseModel> getFeedbacks(@HeaderMap Map<String, String> headers);

    /**
     * Plain GET with no parameters.
     */
    @GET("support")
    Call<SupportResponse> support(@HeaderMap Map<String, String> headers);
}
