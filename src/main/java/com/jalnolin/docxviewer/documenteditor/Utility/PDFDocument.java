/*
 * Wraps one PDF, built from a file or content URI, a file path, or a document and page pair, and
 * records its name, size and last-modified time. Android's PdfRenderer renders pages: openRenderer
 * must run first, then showPage and showPageThumb share one open page, and closeRenderer releases
 * them. generateImageFromPdf renders through Pdfium with a fresh document on each call.
 * getPdfReader parses the whole file once with OpenPDF's PdfReader for page boxes and rotation.
 */
package com.jalnolin.docxviewer.documenteditor.Utility;

import com.lowagie.text.pdf.PdfReader;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;

import androidx.annotation.Keep;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;


@Keep
public class PDFDocument {

    /**
     * Stays 0 when no timestamp can be found, for example a content URI outside primary external
     * storage.
     */
    long lastModified = 0;
    private long fileSize;
    private String fileName = "";
    private File file;
    /**
     * The next three fields are set by openRenderer and showPage and released together by
     * closeRenderer.
     */
    private ParcelFileDescriptor mFileDescriptor;
    private PdfRenderer mPdfRenderer;
    private PdfRenderer.Page mCurrentPage;
    private PdfReader mReader;
    /**
     * 0 means not read yet, so a document with no pages asks the renderer again on every call.
     */
    private int mNumPages = 0;
    /**
     * This and pdfPage are filled only by the pair constructor or their setters; that constructor
     * leaves every file field at its default.
     */
    private PDFDocument pdfDocument;
    private PDFPage pdfPage;
    /**
     * True only from the two-argument path constructor, and deleteFile acts only when it is set.
     */
    private boolean isHtmlConversion;

    /**
     * A file URI is read directly from disk. A content URI is queried for display name and size
     * and leaves file null until getFile builds it. A URI with no scheme leaves name "" and size
     * 0.
     */
    public PDFDocument(Context context, Uri converted_uri) {
        this.fileUri = converted_uri;
        this.context = context;

        String fileScheme = converted_uri.getScheme();
        Cursor returnCursor = null;
        if (fileScheme != null) {
            if (fileScheme.equals("file")) {
                fileName = converted_uri.getLastPathSegment();
                file = new File(converted_uri.getPath());
                fileSize = file.length();
                lastModified = file.lastModified();
            } else if (fileScheme.equals("content")) {

                try {
                    returnCursor = context.getContentResolver().query(converted_uri, null, null, null, null);

                    if (returnCursor != null) {
                        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                        // Only the first row is read. A failed query closes the cursor, and the
                        // name stays "" if it failed before the name was read.
                        returnCursor.moveToFirst();

                        fileName = returnCursor.getString(nameIndex);

						// A provider may return no display name, so a fixed name is used instead.
						if (fileName == null){
							fileName = "Input Document.pdf";
						}

                        fileSize = returnCursor.getLong(sizeIndex);
                        returnCursor.close();
                    }
                } catch (Exception ex) {
                    if (returnCursor != null) {
                        returnCursor.close();
                    }
					if (fileName == null) {
						fileName = "Input File";
					}
                }

				// The timestamp comes only from external-storage document URIs on the primary
				// volume. Example: document id "primary:Download/a.pdf" maps to the external
				// storage directory plus "/Download/a.pdf".
				String filePath = null;

				try {

					if (DocumentsContract.isDocumentUri(context, converted_uri) && "com.android.externalstorage.documents".equals(converted_uri.getAuthority())) {
						String documentId = DocumentsContract.getDocumentId(converted_uri);
						String[] split = documentId.split(":");
						String storageType = split[0];
						String relPath = split[1];

						if ("primary".equalsIgnoreCase(storageType)) {
							filePath = Environment.getExternalStorageDirectory() + "/" + relPath;
						}
					}

				} catch (Exception e) {
				}

				if (filePath != null) {

					File backUpFile = new File(filePath);
					// A path that does not exist keeps lastModified at 0.
					if (backUpFile.exists()) {
						lastModified = backUpFile.lastModified();
					}
				}
            }
        }
    }

	/**
	 * Marks a file produced by conversion, so deleteFile may remove it later.
	 */
	public PDFDocument(String pdfFilePath, boolean isConversion) {
		this.file = new File(pdfFilePath);
		fileName = this.file.getName();
		lastModified = this.file.lastModified();
		fileSize = this.file.length();
		isHtmlConversion = isConversion;
	}

	/**
	 * Same as the previous constructor, but isHtmlConversion stays false, so deleteFile never
	 * removes this file.
	 */
	public PDFDocument(String pdfFilePath) {
        this.file = new File(pdfFilePath);
        lastModified = this.file.lastModified();
        fileName = file.getName();
        fileSize = file.length();
	}

    public PDFDocument(PDFDocument pdfDocument, PDFPage pdfPage) {
        this.pdfDocument = pdfDocument;
        this.pdfPage = pdfPage;
    }

    /**
     * Closes in reverse order of opening. An exception from one close propagates and skips the
     * later ones, and the fields keep their objects.
     */
    public void closeRenderer() throws Exception {
        if (null != mCurrentPage) {
            mCurrentPage.close();
        }
        if (null != mPdfRenderer) {
            mPdfRenderer.close();
        }
        if (null != mFileDescriptor) {
            mFileDescriptor.close();
        }
    }

    /**
     * Documents not made by conversion are never deleted. getFile may first build the file from
     * the URI path.
     */
    public void deleteFile() {
        if (isHtmlConversion) {
            if (getFile().exists()) {
                getFile().delete();
            }
        }
    }

    /**
     * pageNumber is zero-based as Pdfium takes it. Any failure up to bitmap creation closes the
     * document if it was opened and returns null. The bitmap matches the page width and height
     * Pdfium reports.
     */
    public Bitmap generateImageFromPdf(int pageNumber) {
        int pageNum = pageNumber;
        PdfiumCore pdfiumCore = new PdfiumCore(MyApplication.getInstance());
        Bitmap bmp;
        PdfDocument pdfDocument = null;
        int width;
        int height;
        try {
            pdfDocument = pdfiumCore.newDocument(MyApplication.getInstance().getContentResolver().openFileDescriptor(Uri.fromFile(file), "r"), null);
            pdfiumCore.openPage(pdfDocument, pageNum);
            width = pdfiumCore.getPageWidth(pdfDocument, pageNum);
            height = pdfiumCore.getPageHeight(pdfDocument, pageNum);
            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (Exception io) {
            if (pdfDocument != null) {
                pdfiumCore.closeDocument(pdfDocument);
            }
            return null;
        }
        // A failed render still hands back the blank bitmap.
        try {
            pdfiumCore.renderPageBitmap(pdfDocument, bmp, pageNum, 0, 0, width, height);
        } catch (Exception ignored) {
        }
        // Closed after each call, so nothing Pdfium opens is kept between renders.
        pdfiumCore.closeDocument(pdfDocument);
        return bmp;
    }

    public File getFile() {
        // Built lazily from the URI path as it stands, only when a URI exists; otherwise null is
        // returned.
        if (file == null) {
            if (fileUri != null) {
                file = new File(fileUri.getPath());
            }
        }
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public long getLastModified() {
        return lastModified;
    }

    public int getNumPages() {
        // Needs openRenderer first; without it mPdfRenderer is null and the call throws, which
        // showPage and showPageThumb catch and turn into null.
        if (mNumPages == 0) {
            mNumPages = mPdfRenderer.getPageCount();
        }
        return mNumPages;
    }

    /**
     * Set only by the URI constructor or setFileUri.
     */
    private Uri fileUri;

    public Uri getPDFFile() {
        return fileUri;
    }
    Context context;

    public PDFDocument getPdfDocument() {
        return pdfDocument;
    }

    public PDFPage getPdfPage() {
        return pdfPage;
    }

    public PdfReader getPdfReader() {
        // Parsed once and cached. A failure returns null and leaves mReader null, so the next call
        // tries again.
        if (mReader == null) {
            try {
                File file = this.file;
                // Read the whole file into memory before opening it.
                InputStream stream = new FileInputStream(file);
                byte[] bytes;
                try {
                    bytes = stream.readAllBytes();
                } finally {
                    try {
                        stream.close();
                    } catch (IOException e) {
                    }
                }
                mReader = new PdfReader(bytes);
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }
        return mReader;
    }

    public long getSize() {
        return fileSize;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void openRenderer() throws IOException {
        // Needs file to be set; the URI constructor leaves it null for content URIs unless setFile
        // or getFile filled it.
        mFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        // This is the PdfRenderer we use to render the PDF.
        if (mFileDescriptor != null) {
            mPdfRenderer = new PdfRenderer(mFileDescriptor);
        }
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }

    public void setPdfDocument(PDFDocument pdfDocument) {
        this.pdfDocument = pdfDocument;
    }

    public void setPdfPage(PDFPage pdfPage) {
        this.pdfPage = pdfPage;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * New documents start selected.
     */
    private boolean isSelected = true;

    public Bitmap showPage(int index) {
        try {
            // index is zero-based; any index at or past the page count gives null.
            if (getNumPages() <= index) {
                return null;
            }
            // Close the current page before opening another one.
            if (null != mCurrentPage) {
                mCurrentPage.close();
            }
            // Use `openPage` to open a specific page in PDF.
            mCurrentPage = mPdfRenderer.openPage(index);
            int x = mCurrentPage.getWidth();
            int y = mCurrentPage.getHeight();
            // Above API 30 the bitmap is 1.5 times the page size, for example 612x792 becomes
            // 918x1188.
            if (Build.VERSION.SDK_INT > 30) {
                x = (int) (mCurrentPage.getWidth() * 1.5);
                y = (int) (mCurrentPage.getHeight() * 1.5);
            }
            if (x <= 0 || y <= 0) {
                return null;
            }
            // Important: the destination bitmap must be ARGB (not RGB).
            Bitmap bitmap;
            try {
                // The shrunk bitmap is used if that helper succeeds; if it throws, the full-size
                // bitmap is used. With null clip and transform the page is scaled to fill whatever
                // size results.
                bitmap = AppUtils.shrinkBitmapForDevice(Bitmap.createBitmap(x, y, Bitmap.Config.ARGB_8888));
            } catch (Exception exception) {
                bitmap = Bitmap.createBitmap(x, y, Bitmap.Config.ARGB_8888);
            }
            // Painting white with no alpha makes transparent page areas come out white instead of
            // black.
            bitmap.setHasAlpha(false);
            bitmap.eraseColor(Color.WHITE);
            // Here, we render the page onto the Bitmap.
            mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same open-page slot as showPage, so a thumbnail closes whichever page was open.
     */
    public Bitmap showPageThumb(int index) {
        try {
            if (getNumPages() <= index) {
                return null;
            }
            // Close the current page before opening another one.
            if (null != mCurrentPage) {
                mCurrentPage.close();
            }
            // Use `openPage` to open a specific page in PDF.
            mCurrentPage = mPdfRenderer.openPage(index);
            // One third of the page size with integer division, for example 612x792 gives 204x264.
            // A side under 3 gives 0, createBitmap throws, and null is returned.
            Bitmap bitmap = Bitmap.createBitmap(mCurrentPage.getWidth() / 3, mCurrentPage.getHeight() / 3, Bitmap.Config.ARGB_8888);
            bitmap.setHasAlpha(false);
            bitmap.eraseColor(Color.WHITE);
            // Here, we render the page onto the Bitmap.
            mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
