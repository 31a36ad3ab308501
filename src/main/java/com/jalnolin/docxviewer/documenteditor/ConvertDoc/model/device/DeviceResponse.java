/*
 * Gson-mapped body holding a device record and the access token returned alongside it.
 */
package com.jalnolin.docxviewer.documenteditor.ConvertDoc.model.device;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public class DeviceResponse {

    @SerializedName("device")
    public Device device;



    @SerializedName("access_token")
    public String access_token;
}
