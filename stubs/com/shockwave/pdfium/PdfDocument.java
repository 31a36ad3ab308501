// Working replacement for the pdfium Android binding's document handle (com.shockwave.pdfium),
// whose native library cannot load on the JVM: it holds an Apache PDFBox document.
package com.shockwave.pdfium;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfDocument {
    final PDDocument document;

    PdfDocument(PDDocument document) {
        this.document = document;
    }
}
