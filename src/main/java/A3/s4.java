package A3;

import com.jalnolin.docxviewer.documenteditor.Utility.PDFDocument;

import java.util.ArrayList;

import app.norralix.FolderViewModel;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The PDF maker's page loads, by kind. Kind 6 turns the given file paths into the maker's pages,
 * in order.
 */
public final class s4 implements ObservableOnSubscribe {
    public final int kind;
    public final FolderViewModel model;
    public final ArrayList paths;

    public s4(int kind, FolderViewModel model, ArrayList paths) {
        this.kind = kind;
        this.model = model;
        this.paths = paths;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        ArrayList<PDFDocument> pages = new ArrayList<>();
        for (Object path : paths) {
            pages.add(new PDFDocument((String) path));
        }
        emitter.onNext(pages);
        emitter.onComplete();
    }
}
