/*
 * Holds one tip parsed by Gson as an integer id and its text.
 */
package com.app.driver.aba.Models.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProTipsData {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("tip")
    @Expose
    public String tip;

}
