/*
 * Sorts ModelDocument values by their date rendered through the given SimpleDateFormat.
 */
package app.documentlist;

import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public final class DocumentDateComparator implements Comparator {

    public final SimpleDateFormat dateFormat;

    public DocumentDateComparator(SimpleDateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    // Newest first: compares the second document's formatted date against the first's
    @Override
    public final int compare(Object obj1, Object obj2) {
        ModelDocument doc = (ModelDocument) obj1;
        ModelDocument doc2 = (ModelDocument) obj2;
        DateFormat dateFormat = this.dateFormat;
        // Comparison is on text, so it follows time only for a pattern whose fields run from
        // largest to smallest with fixed width, such as yyyyMMdd; documents that render to the
        // same text compare as 0.
        return dateFormat.format(new Date(doc2.getDate())).compareTo(dateFormat.format(new Date(doc.getDate())));
    }
}
