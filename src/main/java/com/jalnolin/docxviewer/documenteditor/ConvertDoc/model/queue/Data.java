/*
 * Gson maps a queue record onto private fields by their @SerializedName keys, and getters and
 * setters expose those fields. Boxed Integer and Double fields stay null when a key is absent,
 * where primitives would default to zero. The JSON key "data" fills uploadedData and the key
 * "value" fills convertedData. error and ipServer are typed Object, so Gson fills them with
 * whatever JSON shape arrives.
 */
package com.jalnolin.docxviewer.documenteditor.ConvertDoc.model.queue;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public class Data {

    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("device_id")
    private Integer deviceId;
    /**
     * Declared Object, so Gson turns a JSON number here into a Double, a JSON object into a map
     * and a JSON string into a String.
     */
    @SerializedName("error")
    private Object error;
    @SerializedName("id")
    private Integer id;
    @SerializedName("ip_server")
    private Object ipServer;
    @SerializedName("process_time")
    private Double processTime;
    @SerializedName("server_name")
    private String serverName;
    @SerializedName("status")
    private Integer status;
    @SerializedName("type")
    private Integer type;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * The key "data" names this nested upload record, not the whole record.
     */
    @SerializedName("data")
    private UploadedData uploadedData;

    @SerializedName("value")
    private ConvertedData convertedData;

    @SerializedName("user_id")
    private Integer userId;

    public ConvertedData getConvertedData() {
        return convertedData;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public Object getError() {
        return error;
    }

    public Integer getId() {
        return id;
    }

    public Object getIpServer() {
        return ipServer;
    }

    public Double getProcessTime() {
        return processTime;
    }

    public String getServerName() {
        return serverName;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public UploadedData getUploadedData() {
        return uploadedData;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIpServer(Object ipServer) {
        this.ipServer = ipServer;
    }

    public void setProcessTime(Double processTime) {
        this.processTime = processTime;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUploadedData(UploadedData uploadedData) {
        this.uploadedData = uploadedData;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Named after the JSON key "value" rather than the field. Gson sets fields directly by
     * reflection, so it does not call this setter while parsing.
     */
    public void setValue(ConvertedData convertedData) {
        this.convertedData = convertedData;
    }

}
