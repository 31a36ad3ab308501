package com.jalnolin.docxviewer.documenteditor.ConvertDoc.model.device;

import E4.b_2;

import androidx.annotation.Keep;

/**
 * Outer wrapper; its only content is the device response.
 */
@Keep
public class DeviceRoot {

    @b_2(value = "data")
    public DeviceResponse data;
}
