package testing;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test helper: Robolectric has no print service; this keeps the adapter of the last print request. */
@Implements(PrintManager.class)
public class ShadowPrintManager {
    public static PrintDocumentAdapter lastAdapter;

    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        lastAdapter = documentAdapter;
        return null;
    }
}
