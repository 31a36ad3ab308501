package app.ui.listeners;

import android.os.AsyncTask;
import android.widget.Toast;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityLockUnlockPDF;
import com.jalnolin.docxviewer.documenteditor.CollageView.CollageAsyncTask;
import com.jalnolin.docxviewer.documenteditor.R;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import base.HostActivity;

/**
 * Unlocks the chosen PDF (the lock screen's password field holds its path) with the password the
 * user gave: its security is removed and the file saved in place, then the result screen opens as
 * after locking. A wrong password is refused with a toast.
 */
public final class PdfPasswordTask extends AsyncTask<Void, Void, File> {
    public final ActivityLockUnlockPDF activity;
    public final HostActivity host;
    public final String password;
    private IOException error;

    public PdfPasswordTask(ActivityLockUnlockPDF activity, HostActivity host, String password) {
        this.activity = activity;
        this.host = host;
        this.password = password;
    }

    @Override
    protected File doInBackground(Void... voids) {
        File file = new File(activity.password);
        try (PDDocument document = PDDocument.load(Files.readAllBytes(file.toPath()), password)) {
            document.setAllSecurityToBeRemoved(true);
            document.save(file);
            return file;
        } catch (InvalidPasswordException e) {
            return null;
        } catch (IOException e) {
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (error != null) {
            Toast.makeText(host, host.getString(R.string.pdf_lock_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        if (file == null) {
            Toast.makeText(host, host.getString(R.string.wrong_password), Toast.LENGTH_SHORT).show();
            return;
        }
        new CollageAsyncTask(2, activity, file).execute();
    }
}
