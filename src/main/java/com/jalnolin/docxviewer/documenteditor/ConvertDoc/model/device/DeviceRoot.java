/*
 * Gson-mapped wrapper whose "data" key holds the device response.
 */
package com.jalnolin.docxviewer.documenteditor.ConvertDoc.model.device;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public class DeviceRoot {

    @SerializedName("data")
    public DeviceResponse data;
}
