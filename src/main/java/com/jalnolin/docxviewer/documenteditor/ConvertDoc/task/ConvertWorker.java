/*
 * Runs one file conversion as a WorkManager background job with a foreground progress
 * notification: it reads the source uri, convert type and timeout from its input data, copies the
 * source into a cache file, uploads it to the conversion api, polls the conversion queue until the
 * job ends, and downloads the result. doWork calls the steps in a fixed order because each step
 * fills fields the next one reads: parseInput sets uri, convertType and timeoutMillis, uploadFile
 * sets convertStatus, pollConvertQueue sets queue, and downloadConvertedFile sets downloadedFile.
 * Each step returns null to continue or a Result to stop. handleResult then posts a success or
 * failure notification and deletes the cached upload.
 */
package com.jalnolin.docxviewer.documenteditor.ConvertDoc.task;

import okhttp3.MediaType;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import retrofit2.Call;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityConvertToPDF;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.model.queue.Queue;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.model.status.ConvertStatus;

import channel.NotificationChannelFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;

import api.ConfigWriter;

import convert.task.ConvertType;

import util.FileUtils;

public class ConvertWorker extends Worker {
    /**
     * Set by parseInput from the input ordinal; the ordinal picks both the upload endpoint in
     * uploadFile and the output extension in getDownloadFile.
     */
    public ConvertType convertType;
    /**
     * Remaining polling budget in milliseconds, copied from the input timeout and reduced by 2000
     * on each poll.
     */
    public long timeoutMillis;
    /**
     * Source document uri from the input data; its extension also names the cached upload file.
     */
    public Uri uri;
    /**
     * Upload response; its data id names the job that pollConvertQueue asks about.
     */
    public ConvertStatus convertStatus;
    /**
     * Latest poll response; downloadConvertedFile reads the converted file's url from it, so it
     * must hold a finished job before downloading.
     */
    public Queue queue;
    /**
     * Set just before the download starts so that handleResult can name the output file in the
     * success notification.
     */
    private File downloadedFile;

    public ConvertWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /**
     * Steps report progress 0, 20, 40, 60 and 80, both as work progress data and in the foreground
     * notification. The first non-null step Result is handled and returned, and any exception
     * thrown by a step falls through to the code 5 "Unknown error!" failure below.
     */
    @Override
    public final Result doWork() {
        //Start
        try {
            new Object[0].toString();
            // Progress is posted before parsing so the foreground notification appears even if
            // input validation fails at once.
            setProgressAsync(new Data.Builder().putInt("progress", 0).build());
            setForegroundAsync(createForegroundInfo(0, "Initialize"));

            //Parse inputData
            Result result = parseInput();
            if (result != null) {
                handleResult(result);
                return result;
            }
            FileUtils.markStep();
            setProgressAsync(new Data.Builder().putInt("progress", 20).build());
            setForegroundAsync(createForegroundInfo(20, "Process file"));

            //Cache input file
            result = cacheInputFile();
            if (result != null) {
                handleResult(result);
                return result;
            }
            FileUtils.markStep();

            setProgressAsync(new Data.Builder().putInt("progress", 40).build());
            setForegroundAsync(createForegroundInfo(40, "Uploading file"));

            //Upload file
            result = uploadFile();
            if (result != null) {
                handleResult(result);
                return result;
            }
            FileUtils.markStep();
            setProgressAsync(new Data.Builder().putInt("progress", 60).build());
            setForegroundAsync(createForegroundInfo(60, "Converting file"));

            //Poll convert queue
            result = pollConvertQueue();
            if (result != null) {
                handleResult(result);
                return result;
            }
            FileUtils.markStep();
            setProgressAsync(new Data.Builder().putInt("progress", 80).build());
            setForegroundAsync(createForegroundInfo(80, "Downloading file"));

            //Download converted file
            result = downloadConvertedFile();
            if (result != null) {
                handleResult(result);
                return result;
            }
            result = Result.failure(buildResultData(5, "Unknown error!", Uri.EMPTY));
            handleResult(result);
            return result;
        } catch (Exception e) {
            new Object[0].toString();
        }

        //Unknown error
        Result result = Result.failure(buildResultData(5, "Unknown error!", Uri.EMPTY));
        handleResult(result);
        return result;
    }

    /**
     * Notifications are posted only while the worker is not stopped, but the cached upload file is
     * deleted whether or not it is stopped, so a cancelled job also removes its copy of the
     * source.
     */
    public final void handleResult(Result result) {
        if (!isStopped()) {
            if (result instanceof Result.Success) {
                try {
                    showResultNotification(downloadedFile, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (result instanceof Result.Failure) {
                try {
                    // The failure notification names the cached upload file; when no extension can
                    // be found this is null, requireNonNull throws and the catch skips the
                    // notification.
                    File failedFile = getUploadFile();
                    Objects.requireNonNull(failedFile);
                    showResultNotification(failedFile, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        new Object[0].toString();
        // Resolves the upload file from the same uri extension and worker id that cacheInputFile
        // wrote to.
        File uploadFile = getUploadFile();
        if (uploadFile != null) {
            if (uploadFile.exists()) {
                uploadFile.delete();
            }
        }
        new Object[0].toString();
    }

    //Cache file
    public final Result cacheInputFile() {
        //Validate worker
        if (isStopped()) {
            // Copies the content behind uri into the cache file named after the worker id, 1 KB at
            // a time, and returns null once the copy completes.
            return Result.failure(buildResultData(5, "Worker is stopped", Uri.EMPTY));
        }
        //Start
        new Object[0].toString();
        File cacheFile = getUploadFile();
        //Validate cache file
        if (cacheFile == null) {
            return Result.failure(buildResultData(1, "False to process file", Uri.EMPTY));
        }
        //Extract file from input uri and copy to cache file
        Context context = getApplicationContext();
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(cacheFile)) {
            // The output stream is already open here, so this failure still leaves a cache file
            // behind, which handleResult deletes.
            if (inputStream == null) {
                return Result.failure(buildResultData(1, "False when cache file", Uri.EMPTY));
            }
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            inputStream.close();
        } catch (Exception e) {
            // Any read or write error, including a content resolver that refuses the uri, ends as
            // code 1.
            return Result.failure(buildResultData(1, "False when cache file", Uri.EMPTY));
        }

        //Cache file successfully
        return null;
    }

    /**
     * Builds the cache path under "convert/upload" from the source extension and the worker's id,
     * so every call within one run asks for the same name. It returns null when the extension
     * cannot be found, and callers treat that as a failure.
     */
    public final File getUploadFile() {
        //Get extension of source file
        Context context = getApplicationContext();
        String extension = FileUtils.getExtension(context, uri);

        //Validate extension
        if (extension == null) {
            return null;
        }

        //Gen file
        String fileName = getId().toString();
        return FileUtils.createFile(context, extension, "convert/upload", fileName);
    }

    /**
     * Must run after pollConvertQueue has stored a finished queue, since the url comes from it.
     * The body is streamed into a new output file in 1 KB chunks, and the success result carries a
     * uri for that file.
     */
    public final Result downloadConvertedFile() {
        //Validate worker
        if (isStopped()) {
            return Result.failure(buildResultData(5, "Worker is stopped", Uri.EMPTY));
        }
        new Object[0].toString();
        //Download data
        String url = queue.getData().getConvertedData().getUrl();
        File downloadFile = getDownloadFile();
        downloadedFile = downloadFile;
        // A null body or any network or write error throws inside the try and ends as code 4.
        try (ResponseBody responseBody = ConfigWriter.getApi().download(url).execute().body();
             InputStream inputStream = responseBody.byteStream();
             FileOutputStream outputStream = new FileOutputStream(downloadFile)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            //Success
            Context context = getApplicationContext();
            Uri uri = null;
            try {
                // FileProvider is asked under the authority of the package name plus ".provider";
                // if it rejects the file, a plain file uri is used instead.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", downloadFile);
            } catch (Exception e) {
                uri = Uri.fromFile(downloadFile);
            }
            return Result.success(buildResultData(6, "Success", uri));
        } catch (Exception e) {
            new Object[0].toString();
            return Result.failure(buildResultData(4, "False to download file", Uri.EMPTY));
        }
    }

    /**
     * Posts a one-off notification on the "convert-worker" channel. Only a success notification
     * gets a tap action, which opens ActivityConvertToPDF on the result file with read permission
     * granted.
     */
    public final void showResultNotification(File file, boolean isSuccess) {
        int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        //Init content
        Context context = getApplicationContext();
        String status = "Convert ";
        status += isSuccess ? "success" : "fail";

        //Notification identity
        int identity = getId().hashCode();
        // The worker instance's hash is added so this id is not simply the one the foreground
        // progress notification uses.
        identity += hashCode();

        //Build notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "convert-worker");
        builder.setAutoCancel(true);
        builder.setTicker(status);
        builder.setContentTitle(status);
        builder.setContentText("File: " + file.getName());
        builder.setWhen(System.currentTimeMillis());
        builder.setPriority(Notification.PRIORITY_HIGH);
        //Small icon resource
        builder.setSmallIcon(2131755008);

        //Pending intent
        if (isSuccess) {
            //Success
            File resultFile = file;
            //File uri
            Uri uri = null;
            try {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", resultFile);
            } catch (Exception e) {
                uri = Uri.fromFile(resultFile);
            }
            //Create intent
            Intent intent = new Intent(context, ActivityConvertToPDF.class);
            intent.setAction(Intent.ACTION_VIEW);
            // The mime type comes from the result file's extension, for example "pdf" maps to
            // application/pdf; with no extension the type is left null.
            String extension = FileUtils.getExtension(context, uri);
            if (extension != null) {
                MimeTypeMap singleton = MimeTypeMap.getSingleton();
                String mimeType = singleton.getMimeTypeFromExtension(extension);
                intent.setDataAndType(uri, mimeType);
            } else {
                intent.setDataAndType(uri, null);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            int dataFlag = PendingIntent.FLAG_UPDATE_CURRENT;
            // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
            // added there.
            if (SDK_INT >= Build.VERSION_CODES.S) {
                dataFlag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            }
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, dataFlag));
        }

        //Show notification
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        Notification notification = builder.build();
        // NotificationManagerCompat hands a notification that asks for the side channel to it.
        manager.notify(null, identity, notification);
    }

    /**
     * The output extension follows the convert type's ordinal: 0 to 2 give "pdf", 3 and 4 give
     * "docx", and 5 gives "xlsx". The file goes under "convert/download" and is named "PDF_Maker_"
     * plus the current millisecond clock.
     */
    public final File getDownloadFile() {
        //Init param
        Context context = getApplicationContext();
        String extension;
        String parentDir = "convert/download";
        String fileName = "PDF_Maker_";

        //Get extension
        switch (convertType.ordinal()) {
            case 0:
            case 1:
            case 2:
                extension = "pdf";
                break;
            case 3:
            case 4:
                extension = "docx";
                break;
            case 5:
                extension = "xlsx";
                break;
            default:
                throw new IllegalArgumentException("Unknown convert type");
        }
        //Gen file name
        fileName += System.currentTimeMillis();

        return FileUtils.createFile(context, extension, parentDir, fileName);
    }

    /**
     * Wraps the cached upload file as one multipart form field named by prefix, carrying the
     * cached file's name. A null upload file throws NullPointerException, which doWork turns into
     * code 5.
     */
    public final MultipartBody.Part createUploadPart(String prefix) {
        //Init param
        File file = getUploadFile();
        String fileName = Objects.requireNonNull(file).getName();

        //Create part
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        MultipartBody.Part part = MultipartBody.Part.createFormData(prefix, fileName, requestBody);

        //Create success
        return part;
    }

    /**
     * Result codes used here: 0 invalid input, 1 caching, 2 upload, 3 polling or conversion, 4
     * download, 5 stopped or unknown error, 6 success. Failures pass Uri.EMPTY. The uri is stored
     * as a string because Data holds only simple types.
     */
    public static Data buildResultData(int key, String message, Uri uri) {
        return new Data.Builder()
                .putInt("_result", key)
                .putString("_message", message)
                .putString("_uri", uri.toString())
                .build();
    }

    /**
     * Builds an ongoing notification with a 0 to 100 progress bar and a Cancel action that cancels
     * this work by id. The notification id is the work id's hash, so each update replaces the same
     * notification.
     */
    public final ForegroundInfo createForegroundInfo(int progress, String text) {
        //Create notification channel
        int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        //Build notification
        Context context = getApplicationContext();
        // From Android 10 the foreground info also declares the data sync service type; older
        // releases use the constructor without a type.
        if (SDK_INT >= Build.VERSION_CODES.Q) {
            int notificationId = getId().hashCode();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "convert-worker");
            builder.setWhen(System.currentTimeMillis());
            builder.setOngoing(true);
            builder.setTicker("Converting...");
            builder.setContentTitle("Converting...");
            builder.setContentText(text);
            builder.setPriority(Notification.PRIORITY_HIGH);
            //Small icon resource
            builder.setSmallIcon(2131755008);
            builder.setProgress(100, progress, false);
            PendingIntent cancelIntent = WorkManager.getInstance(context).createCancelPendingIntent(getId());
            builder.addAction(0, "Cancel", cancelIntent);
            return new ForegroundInfo(notificationId, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            int notificationId = getId().hashCode();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "convert-worker");
            builder.setWhen(System.currentTimeMillis());
            builder.setOngoing(true);
            builder.setTicker("Converting...");
            builder.setContentTitle("Converting...");
            builder.setContentText(text);
            builder.setPriority(Notification.PRIORITY_HIGH);
            //Small icon resource
            builder.setSmallIcon(2131755008);
            builder.setProgress(100, progress, false);
            PendingIntent cancelIntent = WorkManager.getInstance(context).createCancelPendingIntent(getId());
            builder.addAction(0, "Cancel", cancelIntent);
            return new ForegroundInfo(notificationId, builder.build());
        }
    }

    //Create notification for api 26 or higher
    public final void createNotificationChannel() {
        // Notification channels exist only from Android 8, so below that both the factory call and
        // the registration are skipped. This runs before every notification, and registering a
        // channel whose id already exists does not create a second one.
        int SDK_INT = Build.VERSION.SDK_INT;
        NotificationChannel notificationChannel = null;
        if (SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = NotificationChannelFactory.create();
        }
        NotificationManager notificationManager = getApplicationContext().getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            if (SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * Each call sleeps 2 seconds, takes 2000 off timeoutMillis, asks the api for the job's status,
     * and calls itself again while the status is neither 2 nor 3. With a 5000 ms timeout the
     * budget goes 5000, 3000, 1000, -1000, so at most three polls run before the fourth call fails
     * with code 3 "Convert timeout".
     */
    public final Result pollConvertQueue() {
        //Validate worker
        if (isStopped()) {
            return Result.failure(buildResultData(5, "Worker is stopped", Uri.EMPTY));
        }
        //Check timeout
        if (timeoutMillis <= 0) {
            return Result.failure(buildResultData(3, "Convert timeout", Uri.EMPTY));
        }
        //Wait 2 seconds
        try {
            // An interrupt only ends the wait early; the full 2000 ms is still taken off the
            // budget.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
        }
        timeoutMillis -= 2000;

        //Poll convert queue
        try {
            //Call poll queue api
            String token = getApplicationContext().getSharedPreferences("AccessToken",
                    Context.MODE_PRIVATE).getString("token", "unavailable");
            String id = String.valueOf(convertStatus.getData().getId());
            Call<Queue> queueCall = ConfigWriter.getApi()
                    .getQueue(token, id);
            // Stored in the field so downloadConvertedFile can read the converted url once status
            // 2 is seen.
            queue = queueCall.execute().body();
            //Validate queue
            if (queue == null) {
                return Result.failure(buildResultData(3, "False to get convert queue", Uri.EMPTY));
            }
            //Validate status
            Integer status = queue.getData().getStatus();
            if (status == null) {
                return Result.failure(buildResultData(3, "False to get convert status", Uri.EMPTY));
            }

            // Status 2 ends polling with null so doWork moves on to the download, status 3 fails
            // the job, and any other value polls again.
            if (status == 2) {
                //Process convert successfully
                return null;
            } else if (status == 3) {
                //Process convert fail
                return Result.failure(buildResultData(3, "False to convert file", Uri.EMPTY));
            } else {
                //Continues...
                return pollConvertQueue();
            }
        } catch (Exception e) {
            new Object[0].toString();
            return Result.failure(buildResultData(3, "False to get convert queue", Uri.EMPTY));
        }
    }

    /**
     * Sends the cached file to the endpoint picked by the convert type's ordinal, with the token
     * from the "AccessToken" preferences, or "unavailable" when none is stored. Ordinals 0 to 3
     * send the file under the "file" field, and 4 and 5 send it under "image".
     */
    public final Result uploadFile() {
        //Validate worker
        if (isStopped()) {
            return Result.failure(buildResultData(5, "Worker is stopped", Uri.EMPTY));
        }
        // Get parameters for upload
        String token = getApplicationContext().getSharedPreferences("AccessToken",
                Context.MODE_PRIVATE).getString("token", "unavailable");
        //Call upload api
        Call<ConvertStatus> call = null;
        switch (convertType.ordinal()) {
            case 0:
            case 1:
            case 2:
                call = ConfigWriter.getApi().convertFileToPdf(token, createUploadPart("file"));
                break;
            case 3:
                call = ConfigWriter.getApi().convertFileToDocx(token, createUploadPart("file"));
                break;
            case 4:
                call = ConfigWriter.getApi().convertImageToDocx(token, createUploadPart("image"));
                break;
            case 5:
                call = ConfigWriter.getApi().convertImageToXlsx(token, createUploadPart("image"));
                break;
        }
        if (call == null) {
            // This throw is outside the try, so it reaches doWork's catch and becomes code 5
            // instead of an upload failure.
            throw new IllegalStateException("Unknown convert type");
        }
        try {
            // The response body is kept in convertStatus for pollConvertQueue; a missing body is
            // code 2.
            convertStatus = call.execute().body();

            //Validate response data
            if (convertStatus == null) {
                return Result.failure(buildResultData(2, "False to get convert status", Uri.EMPTY));
            }
            //Upload file successfully
            return null;
        } catch (Exception e) {
            return Result.failure(buildResultData(2, "False to upload file", Uri.EMPTY));
        }
    }

    /**
     * Reads "_uri", "_convert_type" and "_convert_timeout" from the input data. A missing type
     * defaults to 0 and passes, while a missing or zero timeout fails, so callers must always send
     * a positive timeout.
     */
    public final Result parseInput() {
        //Validate worker
        if (isStopped()) {
            return Result.failure(buildResultData(5, "Worker is stopped", Uri.EMPTY));
        }
        new Object[0].toString();

        //Validate data
        String uriString = getInputData().getString("_uri");
        int convertTypeInt = getInputData().getInt("_convert_type", 0);
        long convertTimeout = getInputData().getLong("_convert_timeout", 0);

        if (uriString == null || uriString.isEmpty()) {
            return Result.failure(buildResultData(0, "Invalid URI", Uri.EMPTY));
        }
        // The ordinal must be a valid index into ConvertType.values(); for example -1 fails here
        // before the array is indexed.
        if (convertTypeInt < 0 || convertTypeInt >= ConvertType.values().length) {
            return Result.failure(buildResultData(0, "Invalid convert type", Uri.EMPTY));
        }
        if (convertTimeout <= 0) {
            return Result.failure(buildResultData(0, "Invalid convert timeout", Uri.EMPTY));
        }

        //Parsing
        uri = Uri.parse(uriString);
        convertType = ConvertType.values()[convertTypeInt];
        timeoutMillis = convertTimeout;

        //Validate parsing
        if (uri == null) {
            return Result.failure(buildResultData(0, "False to parse uri", Uri.EMPTY));
        }
        if (convertType == null) {
            return Result.failure(buildResultData(0, "False to parse convert type", Uri.EMPTY));
        }
        //Parse input data success
        return null;
    }
}
