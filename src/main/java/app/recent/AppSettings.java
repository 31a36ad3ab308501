package app.recent;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.documentlist.MultiTypeItemAdapter;
import app.listeners.ActionDispatcher;
import app.listeners.PdfActionHandler;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFMaker;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySinglePDFPicker;
import com.jalnolin.docxviewer.documenteditor.R;

/**
 * The Tools tab of the main screen: the conversion tools (options 1 to 6) and the PDF tools
 * (options 7 to 15) as two grids. It also holds the flags the tool screens pass between them.
 */
public class AppSettings extends Fragment {
    /** The option-list role of the callbacks, as on the home grid. */
    private static final int OPTION_LIST = 21;

    public static boolean launchFlag;
    public static boolean pendingPdfEdit;
    public static boolean inProgress;
    public static boolean finishAfterCrop;
    public static boolean imageEditPending;
    public static boolean pickerOpen;
    public static boolean restartRequired;
    public static boolean openCamera;
    public static boolean scanInProgress;
    public static boolean finishOnResult;
    public static boolean cameraPending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tools, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView convertTools = view.findViewById(R.id.convert_tools);
        convertTools.setLayoutManager(new GridLayoutManager(getContext(), 3));
        convertTools.setAdapter(new MultiTypeItemAdapter(getActivity(), 1, new ActionDispatcher(OPTION_LIST, this)));
        RecyclerView pdfTools = view.findViewById(R.id.pdf_tools);
        pdfTools.setLayoutManager(new GridLayoutManager(getContext(), 3));
        pdfTools.setAdapter(new MultiTypeItemAdapter(getActivity(), 2, new PdfActionHandler(OPTION_LIST, this)));
    }

    /** Opens the PDF maker on one picked file for the given action (split or edit). */
    public void openPdfTool(String action) {
        pendingPdfEdit = true;
        startIntent(new Intent(getActivity(), ActivityPDFMaker.class).putExtra("ActivityAction", action).putExtra("single_file", true));
    }

    /** Opens the PDF maker on several picked files for the given action. */
    public void openMergeTool(String action) {
        startIntent(new Intent(getActivity(), ActivityPDFMaker.class).putExtra("ActivityAction", action).putExtra("single_file", false));
    }

    /** Opens the single-PDF picker with the given action flag (pdf_2_image or print_pdf) set. */
    public void openPdfAction(String action) {
        startIntent(new Intent(getActivity(), ActivitySinglePDFPicker.class).putExtra(action, true));
    }

    public void startIntent(Intent intent) {
        startActivity(intent);
    }
}
