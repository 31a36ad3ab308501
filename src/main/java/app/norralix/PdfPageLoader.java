package app.norralix;

import android.net.Uri;

import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utility.PDFDocument;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The PDF maker's page loads, by kind. Kind 6 turns each given PDF into the maker's pages, one per
 * page of the file, in order; a file that can't be opened gives none. Each page is rendered at its
 * full size into an image in the cache and handed on by its Uri, as picked images are, which is
 * what the thumbnails and the export read.
 */
public final class PdfPageLoader implements ObservableOnSubscribe {
    public final int kind;
    public final FolderViewModel model;
    public final ArrayList paths;

    public PdfPageLoader(int kind, FolderViewModel model, ArrayList paths) {
        this.kind = kind;
        this.model = model;
        this.paths = paths;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        ArrayList<PDFDocument> pages = new ArrayList<>();
        for (Object path : paths) {
            PDFDocument document = new PDFDocument((String) path);
            try {
                document.openRenderer();
                File folder = new File(MyApplication.getInstance().getCacheDir(), "PdfPages");
                folder.mkdirs();
                for (int i = 0; i < document.getNumPages(); i++) {
                    File image = File.createTempFile("page", ".jpg", folder);
                    AppUtils.saveBitmapAsJpeg(image, document.showPage(i));
                    pages.add(new PDFDocument(MyApplication.getInstance(), Uri.fromFile(image)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    document.closeRenderer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        emitter.onNext(pages);
        emitter.onComplete();
    }
}
