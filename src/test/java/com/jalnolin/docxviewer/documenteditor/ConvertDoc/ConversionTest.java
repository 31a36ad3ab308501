package com.jalnolin.docxviewer.documenteditor.ConvertDoc;

import static testing.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityConvertToPDF;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReadAllDoc;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySelectDocument;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.ConvertDatabase;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.entity.ConvertSpec;
import com.jalnolin.docxviewer.documenteditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import convert.task.ConvertTaskLauncher;
import standin.StandInServer;
import testing.FakeMediaStore;
import testing.Screens;

/** Cloud conversion: a Word or Excel file picked from the queue screen comes back as a PDF. */
@RunWith(RobolectricTestRunner.class)
public class ConversionTest {
    private Application app;

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the whole class, so every test shares the same server.
        StandInServer.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The active network is given the validated capability, so code that checks for a working
        // connection sees one.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        // WorkManager.initialize throws if an instance is already set, so any instance an earlier
        // test left behind is cleared first.
        resetWorkManager();
        // Readers that earlier tests opened stay subscribed to the process-wide bus; start clean.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // A single-thread executor runs the workers off the test thread, one at a time, while the
        // test polls for their results.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(java.util.concurrent.Executors.newSingleThreadExecutor()).build());
        // Registers the FileProvider under the package name plus ".provider", so content URIs
        // passed between the screens resolve.
        Robolectric.buildContentProvider(FileProvider.class)
                .create(app.getPackageManager().resolveContentProvider(app.getPackageName() + ".provider", 128));
        // Nulling both singletons makes the code create fresh ones bound to this test's
        // WorkManager.
        ConvertTaskLauncher.instance = null;
        ConvertDatabase.instance = null;
        // Polls for up to 100 × 50 ms = 5 s until the "token" key appears in "AccessToken"; the
        // test goes on even if it never does.
        for (int i = 0; i < 100 && !app.getSharedPreferences("AccessToken", 0).contains("token"); i++) {
            sleep(50);
        }
    }

    @After
    public void resetWorkManager() {
        // Clearing the default instance and the delegate lets the next setUp initialize
        // WorkManager again.
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void wordAndExcelFilesComeBackAsPdfsHoldingTheirText() throws Exception {
        File docx = new File(app.getFilesDir(), "Letter.docx");
        try (XWPFDocument document = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            document.createParagraph().createRun().setText("Quarterly report for the board");
            document.write(out);
        }
        // Type 1 opens the Word queue; the helper checks that the picker receives "Word" as its
        // title.
        ConvertSpec word = convert(docx, 1, "Word");
        assertEquals(WorkInfo.State.SUCCEEDED, word.getState());
        assertTrue(pdfText(word).contains("Quarterly report for the board"));
        // The Excel lookup takes the oldest SUCCEEDED spec, which would otherwise stay the Word
        // one, so the poll would never reach Sales.xlsx.
        ConvertTaskLauncher.instance.specDao.delete(word);

        File xlsx = new File(app.getFilesDir(), "Sales.xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(xlsx)) {
            workbook.createSheet("Q1").createRow(0).createCell(0).setCellValue("Revenue rose 42 percent");
            workbook.write(out);
        }
        ConvertSpec excel = convert(xlsx, 2, "Excel");
        assertEquals(WorkInfo.State.SUCCEEDED, excel.getState());
        assertTrue(pdfText(excel).contains("Revenue rose 42 percent"));
    }

    @Test
    public void aCorruptFileShowsAsFailed() throws Exception {
        File broken = new File(app.getFilesDir(), "Broken.docx");
        // These bytes are not a zip package, so the conversion is expected to end FAILED.
        Files.write(broken.toPath(), "not a word file".getBytes());
        assertEquals(WorkInfo.State.FAILED, convert(broken, 1, "Word").getState());
    }

    /** From the queue screen of the type: add, pick the file, confirm in the reader; the stored spec. */
    private ConvertSpec convert(File file, int type, String title) {
        // The file is installed before the picker is built, so row 0 of the picker's list is
        // expected to be this file.
        FakeMediaStore.install(file);
        ActivityConvertToPDF queue = Robolectric.buildActivity(ActivityConvertToPDF.class,
                new Intent(app, ActivityConvertToPDF.class).putExtra("type", type)).setup().get();
        // Tapping this button starts the picker, and its intent is captured next.
        tap(((View) queue.binding.closeButton));
        Intent pick = Shadows.shadowOf(queue).getNextStartedActivity();
        assertEquals(title, pick.getStringExtra("whichData"));
        ActivitySelectDocument select = Robolectric.buildActivity(ActivitySelectDocument.class, pick).setup().get();
        RecyclerView list = null;
        // Polls for up to 50 × 100 ms until the list exists with an adapter holding at least one
        // row, idling the main looper each round so posted loads land.
        for (int i = 0; i < 50 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            sleep(100);
            ShadowLooper.idleMainLooper();
            list = select.findViewById(2131362580);
        }
        // Picking row 0 starts the reader, whose intent is taken next.
        tap(Screens.holder(list, 0).itemView);
        ShadowLooper.idleMainLooper();

        Intent read = Shadows.shadowOf(select).getNextStartedActivity();
        ActivityReadAllDoc reader = Robolectric.buildActivity(ActivityReadAllDoc.class, read).setup().get();
        ShadowLooper.idleMainLooper();
        // The bottom-bar button in the reader confirms the conversion.
        tap(reader.bottomBar.findViewById(R.id.txt));
        ShadowLooper.idleMainLooper();
        ConvertSpec spec = null;
        // Polls for up to 300 × 100 ms = 30 s, taking the oldest SUCCEEDED spec, or failing that
        // the oldest FAILED one, until its URI ends with this file's name.
        for (int i = 0; i < 300 && (spec == null || !spec.getUri().endsWith(file.getName())); i++) {
            sleep(100);
            ShadowLooper.idleMainLooper();
            spec = ConvertTaskLauncher.instance.specDao.findOldestByState(WorkInfo.State.SUCCEEDED);
            spec = spec != null ? spec : ConvertTaskLauncher.instance.specDao.findOldestByState(WorkInfo.State.FAILED);
        }
        assertNotNull(spec);
        return spec;
    }

    private static String pdfText(ConvertSpec spec) throws Exception {
        // Opens the converted file and returns the text of every page; try-with-resources closes
        // the document.
        try (PDDocument pdf = PDDocument.load(new File(spec.getPathConverted()))) {
            return new PDFTextStripper().getText(pdf);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Rethrown unchecked so that callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
