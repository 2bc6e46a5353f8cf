/*
 * Holds bank account details parsed by Gson; these field names match the snake_case JSON keys,
 * unlike the camelCase fields of most other models.
 */
package com.app.driver.aba.Models.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankDataModel {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("bank_name")
    @Expose
    public String bank_name;
    @SerializedName("account_name")
    @Expose
    public String account_name;
    /**
     * account_number is a String, so leading zeros and long digit runs survive that a numeric type
     * would drop or overflow.
     */
    @SerializedName("account_number")
    @Expose
    public String account_number;
    @SerializedName("ifsc_code")
    @Expose
    public String ifsc_code;
    @SerializedName("bank_branch")
    @Expose
    public String bank_branch;
    @SerializedName("registered_number")
    @Expose
    public String registered_number;
    @SerializedName("updated_at")
    @Expose
    public String updated_at;
    @SerializedName("created_at")
    @Expose
    public String created_at;

}
