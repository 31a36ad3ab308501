/*
 * Retrofit interface that posts a bug report to the report_bug endpoint as a multipart form. The
 * application id, title, category, description and mail id go as named parts. Two overloads differ
 * only in whether one file part is attached.
 */
package com.jalnolin.docxviewer.documenteditor.ReportBug;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import androidx.annotation.Keep;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

@Keep
public interface ApiService {
    /**
     * The part names are the form field names the server receives, so they must stay spelled
     * exactly as written.
     */
    @POST("report_bug")
    @Multipart
    Call<ResponseBody> reportBug(
            @Part("application_id") RequestBody applicationId,
            @Part("title") RequestBody title,
            @Part("bug_category") RequestBody bugCategory,
            @Part("discription") RequestBody discription,
            @Part("mail_id") RequestBody mailId,
            @Part MultipartBody.Part file
    );

    /**
     * Same request with no attachment, for reports that have no file to send.
     */
    @POST("report_bug")
    @Multipart
    Call<ResponseBody> reportBug(
            @Part("application_id") RequestBody applicationId,
            @Part("title") RequestBody title,
            @Part("bug_category") RequestBody bugCategory,
            @Part("discription") RequestBody discription,
            @Part("mail_id") RequestBody mailId
    );
}
