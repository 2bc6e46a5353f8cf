/*
 * One brand: Gson fills id and name from JSON, and each copy starts unchecked with an empty
 * otherName.
 */
package com.app.driver.aba.Models.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandData {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("name")
    @Expose
    public String name;
    public boolean isChecked = false;
    public String otherName = "";
}
