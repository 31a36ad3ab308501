/*
 * Describes the current device for Gson serialization, pairing the Android ID from secure settings
 * with the build model name and a type that defaults to 1.
 */
package com.jalnolin.docxviewer.documenteditor.ConvertDoc.model.device;

import com.google.gson.annotations.SerializedName;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.Keep;

@Keep
public class DeviceModel {

    @SerializedName("device_id")
    public final String deviceId;

    @SerializedName("name")
    public final String name;

    /**
     * Not final, so the default of 1 can be changed after the instance is created.
     */
    @SerializedName("type")
    public int type = 1;

    private DeviceModel(String deviceId, String name) {
        this.deviceId = deviceId;
        this.name = name;
    }

    private DeviceModel(Context context) {
        this(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), Build.MODEL);
    }

    /**
     * Both constructors are private, so this is the only way to get an instance.
     */
    public static DeviceModel myDevice(Context context) {
        return new DeviceModel(context);
    }

}
