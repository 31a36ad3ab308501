/*
 * Handles the bug-report screen's buttons. Mode 0 goes back, mode 1 launches the activity's result
 * launcher with a new request object, and any other mode validates the form and submits it.
 * Submission checks title, bug type, description and email in that order, stopping at the first
 * problem with a message. It then builds a multipart Retrofit call, shows a non-cancelable dialog
 * stored in AppUtils.dialog, and enqueues the call with a MultiCallback.
 */
package app.listeners;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.play_billing.f0_2;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReportBug;
import com.jalnolin.docxviewer.documenteditor.ReportBug.APIClient;
import com.jalnolin.docxviewer.documenteditor.ReportBug.ApiService;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import java.io.File;
import java.util.regex.Pattern;

import retrofit2.Call;

public final class ReportBugClickListener implements View.OnClickListener {

    public final int mode;

    public final ActivityReportBug activity;

    public ReportBugClickListener(ActivityReportBug activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityReportBug activity = this.activity;
        switch (mode) {
            case 0 :
                int none = ActivityReportBug.NONE;
                activity.getOnBackPressedDispatcher().onBackPressed();
            break;
            case 1 :
                int none2 = ActivityReportBug.NONE;
                activity.getClass();
                androidx.activity.result.g_2 request = new androidx.activity.result.g_2();
                // The result of this launch is handled by whatever callback the activity
                // registered with activityResultLauncher.
                activity.activityResultLauncher.launch(request);
                break;
            default :
                if (activity.binding.titleInput.getText().toString().isEmpty()) {
                    Toast.makeText(activity, activity.getString(2131952314), Toast.LENGTH_SHORT).show();
                } else if (activity.binding.bugTypeSpinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(activity, activity.getString(2131952291), Toast.LENGTH_SHORT).show();
                } else if (activity.binding.descriptionInput.getText().toString().isEmpty()) {
                    Toast.makeText(activity, activity.getString(2131952293), Toast.LENGTH_SHORT).show();
                } else if (activity.binding.emailInput.getText().toString().isEmpty()) {
                    Toast.makeText(activity, activity.getString(2131952300), Toast.LENGTH_SHORT).show();
                } else {
                    String email = f0_2.g(activity.binding.emailInput);
                    if (!Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", 2).matcher(email).matches()) {
                        Toast.makeText(activity, activity.getString(2131952301), Toast.LENGTH_SHORT).show();
                    } else {
                        String title = f0_2.g(activity.binding.titleInput);
                        String bugType = (String) activity.spinnerItems.get(activity.binding.bugTypeSpinner.getSelectedItemPosition());
                        String description = f0_2.g(activity.binding.descriptionInput);
                        Call call;
                        // The email part is read straight from getText, not through f0_2.g as the
                        // validated value was.
                        String emailRaw = activity.binding.emailInput.getText().toString();
                        String attachmentPath = activity.bugDescription;
                        // The base URL comes from the report.server.url system property, with a
                        // fixed default when it is unset.
                        ApiService service = APIClient.getClient(System.getProperty("report.server.url", "https://api.example/")).create(ApiService.class);
                        // Every form field is sent as a text/plain part, and the first one carries
                        // a fixed package name.
                        RequestBody packageBody = RequestBody.create("com.jalnolin.docxviewer.documenteditor", MediaType.get("text/plain"));
                        RequestBody titleBody = RequestBody.create(title, MediaType.get("text/plain"));
                        RequestBody bugTypeBody = RequestBody.create(bugType, MediaType.get("text/plain"));
                        RequestBody descriptionBody = RequestBody.create(description, MediaType.get("text/plain"));
                        RequestBody emailBody = RequestBody.create(emailRaw, MediaType.get("text/plain"));
                        MultipartBody.Part filePart = null;
                        if (!attachmentPath.isEmpty()) {
                            File file = new File(attachmentPath);
                            filePart = MultipartBody.Part.createFormData("media_file", new File(activity.bugDescription).getName(), RequestBody.create(MediaType.get("image/*"), file));
                        }
                        if (filePart == null) {
                            call = service.reportBug(packageBody, titleBody, bugTypeBody, descriptionBody, emailBody);
                        } else {
                            call = service.reportBug(packageBody, titleBody, bugTypeBody, descriptionBody, emailBody, filePart);
                        }
                        // The dialog goes into a static field rather than a local, so code outside
                        // this method can reach it after the call returns.
                        AppUtils.dialog = new Dialog(activity);
                        if (AppUtils.dialog.getWindow() != null) {
                            AppUtils.dialog.getWindow().requestFeature(1);
                            AppUtils.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        }
                        AppUtils.dialog.setContentView(2131558522);
                        if (AppUtils.dialog.getWindow() != null) {
                            AppUtils.dialog.getWindow().setLayout(-1, -1);
                        }
                        // Neither back nor an outside touch dismisses it, so it stays up until
                        // code dismisses it.
                        AppUtils.dialog.setCanceledOnTouchOutside(false);
                        AppUtils.dialog.setCancelable(false);
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            AppUtils.dialog.show();
                        }
                        // enqueue returns at once and runs the request asynchronously;
                        // MultiCallback selector 7, built with the activity, receives the response
                        // or the failure.
                        call.enqueue(new MultiCallback(7, activity));
                    }
                }
                break;
        }
    }
}
