/*
 * Holds settings parsed from JSON. Every field is a boxed Integer or a String, so a key missing
 * from the input leaves null rather than 0. Getters return stored values unchanged, except
 * getAiKey, which adds a prefix. Setters let code fill or replace values after parsing.
 */
package com.jalnolin.docxviewer.documenteditor.Model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Remote settings read from snake_case keys. The SerializedName annotation decides the key, not the
 * field name; for example, inner_count fills interCount.
 */
@Keep
public class ModelResponseData {
    @SerializedName("g_r_tag")
    private String gRTag;
    @SerializedName("g_r_pl")
    private String gRPl;
    @SerializedName("g_n_tag")
    private String gNTag;
    @SerializedName("g_n1_tag")
    private String gN1Tag;
    @SerializedName("g_n_filelist")
    private String gNFileList;
    @SerializedName("g_i_tag")
    private String gITag;
    @SerializedName("g_b_tag")
    private String gBTag;
    @SerializedName("g_b_text2pdf")
    private String gBText2pdf;
    @SerializedName("g_b_pdflock")
    private String gBPdflock;
    @SerializedName("g_b_pdfmaker")
    private String gBPdfmaker;
    @SerializedName("g_b_docview")
    private String gBDocView;
    @SerializedName("g_ao_tag")
    private String gAoTag;
    @SerializedName("f_clienttoken")
    private String fClienttoken;
    @SerializedName("f_appid")
    private String fAppid;
    @SerializedName("inner_count")
    private Integer interCount;
    @SerializedName("t_sec")
    private Integer tSec;
    @SerializedName("app_v")
    private Integer appV;
    @SerializedName("app_a")
    private Integer appA;
    @SerializedName("ai_key")
    private String aiKey;

    /**
     * Builds a bearer-token string by putting "Bearer " before the stored key, so a key k gives
     * "Bearer k". If the key was never set, concatenation gives "Bearer null" rather than null.
     */
    public String getAiKey() {
        return "Bearer " + aiKey;
    }

    /**
     * Returns the boxed value. The same holds for getAppV, getInterCount and gettSec: assigning a
     * result to an int when its key was absent throws NullPointerException on unboxing.
     */
    public Integer getAppA() {
        return appA;
    }

    public Integer getAppV() {
        return appV;
    }

    public Integer getInterCount() {
        return interCount;
    }

    public String getfAppid() {
        return fAppid;
    }

    public String getfClienttoken() {
        return fClienttoken;
    }

    public String getgAoTag() {
        return gAoTag;
    }

    public String getgBDocView() {
        return gBDocView;
    }

    public String getgBPdflock() {
        return gBPdflock;
    }

    public String getgBPdfmaker() {
        return gBPdfmaker;
    }

    public String getgBTag() {
        return gBTag;
    }

    public String getgBText2pdf() {
        return gBText2pdf;
    }

    public String getgITag() {
        return gITag;
    }

    public String getgN1Tag() {
        return gN1Tag;
    }

    public String getgNFileList() {
        return gNFileList;
    }

    public String getgNTag() {
        return gNTag;
    }

    public String getgRPl() {
        return gRPl;
    }

    public String getgRTag() {
        return gRTag;
    }

    public Integer gettSec() {
        return tSec;
    }

    /**
     * Stores the raw key. getAiKey adds the prefix itself, so passing an already prefixed value
     * yields "Bearer Bearer k".
     */
    public void setAiKey(String aiKey) {
        this.aiKey = aiKey;
    }

    public void setAppA(Integer appA) {
        this.appA = appA;
    }

    public void setAppV(Integer appV) {
        this.appV = appV;
    }

    public void setInterCount(Integer interCount) {
        this.interCount = interCount;
    }

    public void setfAppid(String fAppid) {
        this.fAppid = fAppid;
    }

    public void setfClienttoken(String fClienttoken) {
        this.fClienttoken = fClienttoken;
    }

    public void setgAoTag(String gAoTag) {
        this.gAoTag = gAoTag;
    }

    public void setgBDocView(String gBDocView) {
        this.gBDocView = gBDocView;
    }

    public void setgBPdflock(String gBPdflock) {
        this.gBPdflock = gBPdflock;
    }

    public void setgBPdfmaker(String gBPdfmaker) {
        this.gBPdfmaker = gBPdfmaker;
    }

    public void setgBTag(String gBTag) {
        this.gBTag = gBTag;
    }

    public void setgBText2pdf(String gBText2pdf) {
        this.gBText2pdf = gBText2pdf;
    }

    public void setgITag(String gITag) {
        this.gITag = gITag;
    }

    public void setgN1Tag(String gN1Tag) {
        this.gN1Tag = gN1Tag;
    }

    public void setgNFileList(String gNFileList) {
        this.gNFileList = gNFileList;
    }

    public void setgNTag(String gNTag) {
        this.gNTag = gNTag;
    }

    public void setgRPl(String gRPl) {
        this.gRPl = gRPl;
    }

    public void setgRTag(String gRTag) {
        this.gRTag = gRTag;
    }

    public void settSec(Integer tSec) {
        this.tSec = tSec;
    }
}
