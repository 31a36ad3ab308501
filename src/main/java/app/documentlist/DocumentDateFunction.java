/*
 * Maps a ModelDocument to its date formatted with the given SimpleDateFormat, so documents whose
 * dates render alike produce equal strings.
 */
package app.documentlist;

import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Function;

public final class DocumentDateFunction implements Function {

    public final SimpleDateFormat dateFormat;

    public DocumentDateFunction(SimpleDateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public final Object apply(Object input) {
        return this.dateFormat.format(new Date(((ModelDocument) input).getDate()));
    }
}
