package com.jalnolin.docxviewer.documenteditor.ReportBug;

import T7.G_2;
import T7.M;
import T7.w_2;

import androidx.annotation.Keep;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

@Keep
public interface ApiService {
    /**
     * Multipart form with a file part. The part names, including "discription", are sent exactly
     * as written and must match the field names the endpoint reads.
     */
    @POST("report_bug")
    @Multipart
    Call<M> reportBug(
            @Part("application_id") G_2 applicationId,
            @Part("title") G_2 title,
            @Part("bug_category") G_2 bugCategory,
            @Part("discription") G_2 discription,
            @Part("mail_id") G_2 mailId,
            @Part w_2 file
    );

    /**
     * Same endpoint and fields with no file part, for reports that have no attachment.
     */
    @POST("report_bug")
    @Multipart
    Call<M> reportBug(
            @Part("application_id") G_2 applicationId,
            @Part("title") G_2 title,
            @Part("bug_category") G_2 bugCategory,
            @Part("discription") G_2 discription,
            @Part("mail_id") G_2 mailId
    );
}
