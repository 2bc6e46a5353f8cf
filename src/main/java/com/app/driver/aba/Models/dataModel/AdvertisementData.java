/*
 * Holds one advertisement parsed by Gson: an id, a link, an image, integer status and type codes,
 * and timestamps.
 */
package com.app.driver.aba.Models.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvertisementData {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("link")
    @Expose
    public String link;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("type")
    @Expose
    public Integer type;
    /**
     * created_at and updated_at stay as raw strings; nothing here parses them as dates.
     */
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;

}
