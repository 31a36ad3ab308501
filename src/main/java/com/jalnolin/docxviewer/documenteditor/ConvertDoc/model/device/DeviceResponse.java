package com.jalnolin.docxviewer.documenteditor.ConvertDoc.model.device;

import E4.b_2;

import androidx.annotation.Keep;

/**
 * Holds the device record together with its access token.
 */
@Keep
public class DeviceResponse {

    @b_2(value = "device")
    public Device device;



    @b_2(value = "access_token")
    public String access_token;
}
