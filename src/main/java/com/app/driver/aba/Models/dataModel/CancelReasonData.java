/*
 * Pairs a parsed cancel reason id and text with check and otherReason, which carry neither @Expose
 * nor @SerializedName.
 */
package com.app.driver.aba.Models.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelReasonData {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("reason")
    @Expose
    public String reason;

    public boolean check = false;
    public String otherReason;
}
