// Working replacement for the pdfium Android binding (com.shockwave.pdfium): thrown when a PDF
// needs a password that was not given, or the one given is wrong.
package com.shockwave.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException(String message) {
        super(message);
    }
}
