/*
 * Defines the Retrofit interface of the conversion server and builds a service from a base URL
 * read from a system property, with a built-in default. write registers the device with a blocking
 * call on the calling thread. It stores the access token in private preferences only when the
 * response carries one, so a missing body or token leaves an earlier token in place.
 */
package api;

import android.content.Context;

import com.jalnolin.docxviewer.documenteditor.ConvertDoc.model.device.DeviceModel;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.model.device.DeviceRoot;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.model.queue.Queue;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.model.status.ConvertStatus;
import com.jalnolin.docxviewer.documenteditor.ReportBug.APIClient;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The conversion server's client (base URL from the system property convert.server.url). At
 * startup write registers this device and keeps the access token in prefs AccessToken/token, which
 * ConvertWorker sends with each upload and poll.
 */
public final class ConfigWriter {
    public static final String SERVER_PROPERTY = "convert.server.url";

    /**
     * The four convert endpoints differ only in path: each sends the token as the Authorization
     * header and one multipart file part.
     */
    public interface ConvertApi {
        @POST("api/device")
        Call<DeviceRoot> registerDevice(@Body DeviceModel device);

        @Multipart
        @POST("api/convert/file-to-pdf")
        Call<ConvertStatus> convertFileToPdf(@Header("Authorization") String token, @Part MultipartBody.Part file);

        @Multipart
        @POST("api/convert/file-to-docx")
        Call<ConvertStatus> convertFileToDocx(@Header("Authorization") String token, @Part MultipartBody.Part file);

        @Multipart
        @POST("api/convert/image-to-docx")
        Call<ConvertStatus> convertImageToDocx(@Header("Authorization") String token, @Part MultipartBody.Part image);

        @Multipart
        @POST("api/convert/image-to-xlsx")
        Call<ConvertStatus> convertImageToXlsx(@Header("Authorization") String token, @Part MultipartBody.Part image);

        @GET("api/queue/{id}")
        Call<Queue> getQueue(@Header("Authorization") String token, @Path("id") String id);

        @Streaming
        @GET
        Call<ResponseBody> download(@Url String url);
    }

    /**
     * Reads the property and asks APIClient for a client on every call.
     */
    public static ConvertApi getApi() {
        return APIClient.getClient(System.getProperty(SERVER_PROPERTY, "https://convert.example/")).create(ConvertApi.class);
    }

    public static void write(Context context) throws java.io.IOException {
        // execute() is synchronous, so this must not run on the main thread; a network IOException
        // goes to the caller.
        DeviceRoot root = getApi().registerDevice(DeviceModel.myDevice(context)).execute().body();
        // Each level is checked, as Retrofit gives a null body for an error status and the token
        // may be absent.
        if (root != null && root.data != null && root.data.access_token != null) {
            // apply() writes to disk in the background; readers in the same process see the new
            // token at once.
            context.getSharedPreferences("AccessToken", Context.MODE_PRIVATE).edit()
                    .putString("token", root.data.access_token).apply();
        }
    }
}
