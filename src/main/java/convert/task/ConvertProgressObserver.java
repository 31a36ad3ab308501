/*
 * Tracks one WorkManager conversion job and mirrors its progress into a loading dialog. It also
 * saves the progress and state of its ConvertSpec through the launcher's DAO. On success it
 * finishes the activity, works out the output file name from the "_uri" result and records a path
 * under the cache's convert/download folder. When the job's state changes to a finished one, it
 * unregisters itself and calls startConvert again, so queued specs run one after another.
 */
package convert.task;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReadAllDoc;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.entity.ConvertSpec;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import java.io.File;

public final class ConvertProgressObserver implements Observer
{
	public final ConvertTaskLauncher converter;

	public final Dialog dialog;

	public final ActivityReadAllDoc activity;

	public final ConvertSpec spec;

	public final ProgressBar progressBar;

	public final TextView progressText;

	/**
	 * Kept so the observer can remove itself from the LiveData it was registered on.
	 */
	public final LiveData workInfoLiveData;


	public ConvertProgressObserver(ConvertTaskLauncher converter, Dialog dialog, ActivityReadAllDoc activity, ConvertSpec spec, ProgressBar progressBar, TextView progressText, LiveData workInfoLiveData)
	{
		this.converter = converter;
		this.dialog = dialog;
		this.activity = activity;
		this.spec = spec;
		this.progressBar = progressBar;
		this.progressText = progressText;
		this.workInfoLiveData = workInfoLiveData;
	}

	@Override
	public final void onChanged(Object value)
	{
		// A null WorkInfo is ignored. Otherwise the dialog is shown again on every update unless
		// the activity is finishing.
		WorkInfo workInfo = (WorkInfo) value;
		ConvertTaskLauncher conv = this.converter;
		ConvertSpec convSpec = this.spec;
		if (workInfo != null)
		{
			ActivityReadAllDoc act = this.activity;
			Dialog dial = this.dialog;

			if (!act.isFinishing())
				dial.show();

			WorkInfo.State pos = workInfo.getState();
			try
			{
				int progress = workInfo.getProgress().getInt("progress", 0);

				// Only 0, 20, 40, 60 and 80 are copied into the spec. For example, a value of 50
				// still shows "50%" in the dialog, but the spec keeps its earlier progress when it
				// is saved.
				if (progress == 0)
					convSpec.setProgress(0);
				else if (progress == 20)
					convSpec.setProgress(20);
				else if (progress == 40)
					convSpec.setProgress(40);
				else if (progress == 60)
					convSpec.setProgress(60);
				else if (progress == 80)
					convSpec.setProgress(80);
				this.progressBar.setProgress(progress);
				this.progressText.setText(String.valueOf(progress) + "%");
				conv.specDao.update(convSpec);
			}
			catch (Exception convPos)
			{
				// Any failure while reading progress or saving the spec is only logged, so the
				// state handling below still runs.
				convPos.printStackTrace();
			}

			if (pos == WorkInfo.State.SUCCEEDED)
			{
				if (dial.isShowing() && !act.isFinishing())
					dial.dismiss();
				act.finish();
				Uri uri = Uri.parse(workInfo.getOutputData().getString("_uri"));

				File cacheDir = MyApplication.getInstance().getCacheDir();
				File convertedDir = new File(cacheDir, "convert/download");

				// Resolve the output file name from the result URI
				Context context = MyApplication.getInstance();
				String uriScheme = uri.getScheme();
				String fileName = null;
				// A "file" URI gives its last path segment and a "content" URI gives its
				// "_display_name" column. Any other scheme, or no matching row, leaves fileName
				// null.
				if (uriScheme != null)
					if (uriScheme.equals("file"))
						fileName = uri.getLastPathSegment();
					else if (uriScheme.equals("content")) {
						Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
						if (cursor != null) {
							if (cursor.moveToFirst()) {
								int columnIndex = cursor.getColumnIndex("_display_name");
								if (columnIndex != -1) {
									fileName = cursor.getString(columnIndex);
								}
							}

							cursor.close();
						}
					}


				File file = new File(convertedDir, fileName);
				String convertedFilePath = file.getAbsolutePath();
				convSpec.setPathConverted(convertedFilePath);
				convSpec.setFileNameOutPut(fileName);
				conv.specDao.update(convSpec);
			}
			else if (pos.isFinished())
			{
				if (dial.isShowing())
					dial.dismiss();
			}
			// The state is written only when it differs from the stored one, so repeated callbacks
			// with the same state do not save again.
			if (!pos.equals(convSpec.getState()))
			{
				convSpec.setState(pos);
				conv.specDao.update(convSpec);
				if (pos.isFinished())
				{
					// The observer is removed before the next job starts, so this finished job's
					// callbacks no longer reach it.
					this.workInfoLiveData.removeObserver(this);
					conv.startConvert(act);
				}
			}
		}
	}
}
