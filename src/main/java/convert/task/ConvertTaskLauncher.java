/*
 * Starts the oldest ENQUEUED ConvertSpec as a network-bound WorkManager job and attaches a
 * ConvertProgressObserver that drives a loading dialog. The DAO and WorkManager are shared with
 * that observer. The observer calls startConvert again once a job finishes, which chains the
 * queued specs one at a time. No job is enqueued while any work tagged "convert-worker" is running
 * or enqueued.
 */
package convert.task;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.WorkRequest;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReadAllDoc;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.ConvertDatabase;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.dao.ConvertSpecDao;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.entity.ConvertSpec;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.task.ConvertWorker;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

public final class ConvertTaskLauncher
{
	public static ConvertTaskLauncher instance;

	public final ConvertSpecDao specDao = ConvertDatabase.getInstance(MyApplication.getInstance()).convertSpecDao();
	public final WorkManager workManager = WorkManager.getInstance(MyApplication.getInstance());

	public final void startConvert(ActivityReadAllDoc activity)
	{
		WorkManager workManager = this.workManager;
		ActivityReadAllDoc act = activity;
		Dialog dialog = new Dialog(act);
		if (dialog.getWindow() != null)
		{
			// Window features must be requested before setContentView, which is why this comes
			// first.
			dialog.getWindow().requestFeature(1);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		}

		dialog.setContentView(R.layout.dialog_loading);
		if (dialog.getWindow() != null)
		{
			dialog.getWindow().setLayout(-1, -2);
			dialog.getWindow().setGravity(17);
		}

		// The user cannot dismiss the dialog. Only the observer dismisses it when the job ends.
		dialog.setCancelable(false);
		((TextView) dialog.findViewById(R.id.tv_status_converting)).setText(act.getString(R.string.converting_plz_wait));
		ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progress_convert);
		TextView progressText = (TextView) dialog.findViewById(R.id.text_progress_convert);
		// A null result means nothing is queued, and no job is started.
		ConvertSpec spec = this.specDao.findOldestByState(WorkInfo.State.ENQUEUED);

		// Only one conversion runs at a time
		try
		{
			// get() blocks the calling thread until WorkManager answers the query.
			List<WorkInfo> workInfos = (List<WorkInfo>) workManager.getWorkInfos(
					WorkQuery.Builder.fromTags(Collections.singletonList("convert-worker"))
							.addStates(Arrays.asList(
									WorkInfo.State.RUNNING,
									WorkInfo.State.ENQUEUED
							)).build()
			).get();



			if (workInfos != null && !workInfos.isEmpty())
				return;
		}
		catch (InterruptedException | ExecutionException ignored)
		{ }

		if (spec != null)
		{
			// The convert type is sent as its enum ordinal, so reordering ConvertType changes the
			// value the worker receives. The tag is what the busy check above looks for.
			WorkRequest workRequest = (new OneTimeWorkRequest.Builder(ConvertWorker.class))
					.setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
					.setInputData((new Data.Builder().putString("_uri", spec.getUri())
							.putInt("_convert_type", spec.getConvertType().ordinal()))
							.putLong("_convert_timeout", spec.getConvertTimeout()).build())
					.addTag("convert-worker").build();
			workManager.enqueue(workRequest);
			LiveData liveData = workManager.getWorkInfoByIdLiveData(workRequest.getId());

			// observeForever is not tied to a lifecycle, so the observer removes itself once the
			// job finishes.
			liveData.observeForever(new ConvertProgressObserver(this, dialog, act, spec, progressBar, progressText, liveData));
		}

	}
}
