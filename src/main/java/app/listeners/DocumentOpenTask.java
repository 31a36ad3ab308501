/*
 * Prepares the document viewer when run with mode 0, and otherwise forwards one fixed action code
 * to the viewer's control. In mode 0 it works out the file path, fills the activity's
 * ModelDocument from the file, records supported files as recently opened, adds a header view and
 * opens the file. It then wires the bottom bar: either convert controls or standard controls, and
 * the favorite, share and menu click listeners. It writes its results straight into the activity's
 * public fields, and later steps read fields set by earlier ones.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReadAllDoc;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;
import com.wxiwei.office.officereader.database.DBService;
import com.wxiwei.office.system.FileKit;

import java.io.File;
import java.util.List;


import convert.task.ConvertType;
import org.greenrobot.eventbus.EventBus;

public final class DocumentOpenTask implements Runnable {
    /**
     * 0 runs the full open-and-setup path; any other value only sends an action event to
     * mainControl.
     */
    public final int mode;
    public final ActivityReadAllDoc activity;

    public DocumentOpenTask(ActivityReadAllDoc activityReadAllDoc, int mode) {
        this.mode = mode;
        this.activity = activityReadAllDoc;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ActivityReadAllDoc activity = this.activity;
                Intent intent = activity.getIntent();
                activity.database = new DBService(activity.getApplicationContext());
                String extraPath = intent.getStringExtra("filePath");
                activity.filePath = extraPath;
                if (extraPath == null) {
                    // Without a "filePath" extra, the path comes from resolving the intent's data
                    // URI.
                    activity.filePath = new File(AppUtils.getFilePathFromUri(activity, intent.getData())).getAbsolutePath();
                }
                File file = new File(activity.filePath);
                activity.document = new ModelDocument();
                activity.document.path = file.getAbsolutePath();
                activity.document.name = file.getName();
                activity.document.size = file.length();
                activity.document.date = file.lastModified();
                // A name passed in already is kept. Otherwise the text after the last separator is
                // used, so "/sdcard/a.docx" gives "a.docx". When the only separator is at index 0,
                // as in "/a.docx", lastIndexOf is 0, so the whole path is kept as the name.
                if (TextUtils.isEmpty(activity.documentName)) {
                    int lastIndexOf = activity.filePath.lastIndexOf(File.separator);
                    if (lastIndexOf > 0) {
                        activity.documentName = activity.filePath.substring(lastIndexOf + 1);
                    } else {
                        activity.documentName = activity.filePath;
                    }
                }
                // Only files that FileKit reports as supported are added to the "openedfiles"
                // recent list.
                if (FileKit.instance().isSupport(activity.filePath)) {
                    activity.database.insertRecentFiles("openedfiles", activity.filePath);
                }
                // The inflated layout carries the document name and a back button, and it is added
                // to appFrame before the file is opened.
                activity.emptyView = LayoutInflater.from(activity).inflate(R.layout.activity_read_all_doc, null, false);
                ((TextView) activity.emptyView.findViewById(R.id.txtName)).setText(activity.documentName);
                activity.emptyView.findViewById(R.id.imgBack).setOnClickListener(new ReadAllDocBackListener(activity));
                activity.appFrame.addView(activity.emptyView);
                activity.mainControl.openFile(activity.filePath);
                LinearLayout topLayout = activity.bottomBar.findViewById(R.id.layoutTop);
                LinearLayout favoriteLayout = activity.bottomBar.findViewById(R.id.layoutFavorite);
                LinearLayout shareLayout = activity.bottomBar.findViewById(R.id.layoutShare);
                LinearLayout menuLayout = activity.bottomBar.findViewById(R.id.layoutMenu);
                ImageView favoriteIcon = activity.bottomBar.findViewById(R.id.imgTopFavorite);
                LinearLayout standardLayout = activity.bottomBar.findViewById(R.id.standardFunction);
                LinearLayout convertLayout = activity.bottomBar.findViewById(R.id.convertFunction);
                // Register the activity with the event bus unless it already is
                EventBus eventBus = EventBus.getDefault();
                // Greenrobot EventBus throws if the same subscriber registers twice, so the check
                // lets this task run again for the same activity.
                if (!eventBus.isRegistered(activity)) {
                    eventBus.register(activity);
                }
                ViewGroup bannerContainer = (ViewGroup)
                        activity.findViewById(R.id.banner_container);
                MyApplication.getInstance().loadBannerAd(activity, bannerContainer);
                // If the "is_convert_file" extra is present, only the convert controls show. The
                // label comes from convertType, and any other value, including a missing one,
                // falls back to the doc_to_pdf text.
                if (activity.getIntent().hasExtra("is_convert_file")) {
                    standardLayout.setVisibility(View.GONE);
                    convertLayout.setVisibility(View.VISIBLE);
                    ConvertType convertType = (ConvertType) activity.getIntent().getSerializableExtra("convertType");
                    if (convertType == ConvertType.DOC_TO_PDF) {
                        ((TextView) activity.bottomBar.findViewById(R.id.txt)).setText(activity.getString(R.string.docx_to_pdf));
                    } else if (convertType == ConvertType.XLS_TO_PDF) {
                        ((TextView) activity.bottomBar.findViewById(R.id.txt)).setText(activity.getString(R.string.xlsx_to_pdf));
                    } else {
                        ((TextView) activity.bottomBar.findViewById(R.id.txt)).setText(activity.getString(R.string.doc_to_pdf));
                    }
                    // Mode 0 of ReadAllDocClickListener handles the convert action, and mode 1
                    // handles share, further down.
                    activity.bottomBar.findViewById(R.id.txt).setOnClickListener(new ReadAllDocClickListener(activity, 0));
                } else {
                    standardLayout.setVisibility(View.VISIBLE);
                    convertLayout.setVisibility(View.GONE);
                }
                // A favorited document is detected by the stored favorite value being equal to its
                // own path, the same test FavoriteClickListener uses to toggle.
                String favorite = AppUtils.getFavorite(activity, activity.document.getPath());
                if (favorite.equals(activity.document.getPath())) {
                    favoriteIcon.setImageResource(R.drawable.favorite_done_all);
                } else {
                    favoriteIcon.setImageResource(R.drawable.ic_fav);
                }
                // The top layout stays hidden in both the convert and standard cases.
                topLayout.setVisibility(View.GONE);
                favoriteLayout.setOnClickListener(new FavoriteClickListener(activity, favoriteIcon));
                shareLayout.setOnClickListener(new ReadAllDocClickListener(activity, 1));
                menuLayout.setOnClickListener(new ReadAllDocMenuListener(activity));
                return;
            // Every mode other than 0 reaches this branch.
            default:
                this.activity.mainControl.actionEvent(536870942, null);
                return;
        }
    }
}
