/*
 * One class serves many unrelated callback interfaces: PDF tool menu positions, pattern search
 * over a ZXing BitMatrix, RecyclerView holder bookkeeping, byte reads from an InputStream, bitmap
 * reuse, toolbar menu forwarding, file-picker results and tagged logging. Each instance holds an
 * int type and an Object target, and each method casts target to the one type it works on, so a
 * call whose cast does not match the target throws ClassCastException. Only handleFileSelected and
 * zza branch on the type field, and the int constructor creates an ArrayDeque target only for type
 * 12. The pattern methods chain: calculateModuleSize calls calculateDimension, which calls
 * computeLineDistance twice, all on the same BitMatrix target that findAlignmentPattern scans.
 * getBitmap is the only method that reassigns target after construction.
 */
package app.listeners;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import scan.finder.PatternCandidate;
import scan.finder.PatternFinder;

import A3.Z3_2;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.listener.OnTapListener;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import recycler.RecyclerView;

import callbacks.DialogResultHandler;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityLockUnlockPDF;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFPicker;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFToImage;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPermission;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySinglePDFPicker;
import com.jalnolin.docxviewer.documenteditor.Model.ModelFilesHolder;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utils.MarkerInterface;
import com.wxiwei.office.common.IOfficeToPicture;
import databinding.ActivityPdfPickerBinding;
import app.editor.options.PasswordDialogFragment;
import app.documentlist.DocumentListCallback;
import app.documentlist.FileListAdapter;
import app.documentlist.PdfPrintAdapter;
import app.documentlist.PositionCallback;
import providers.InstanceProvider;
import app.recent.AppSettings;
import recent.ListHost;
import recent.ToolActionCallback;
import app.ui2.ProcessTask;
import viewer.LoadingCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PdfActionHandler implements MarkerInterface, LoadingCallback, ActivityResultCallback, IOfficeToPicture, n.j, InstanceProvider, J3.b_2, u1.l_2, x3.J_2, x3.I_2, DocumentListCallback, PositionCallback, OnTapListener {
    public Object target;
    public final int type;

    public PdfActionHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Formats str2 with objArr under Locale.US only when at least one argument is given, so with
     * no arguments a '%' in the template is never interpreted. If formatting throws
     * IllegalFormatException, str2 is rebuilt by J4.b_2.n from the raw template, ' [', the
     * arguments joined by ', ' and ']'. The outcome is passed with str and ' : ' to J4.b_2.m,
     * whose result is returned.
     */
    public static String checkNonEmpty(String str, String str2, Object... objArr) {
        if (objArr.length > 0) {
            try {
                str2 = String.format(Locale.US, str2, objArr);
            } catch (IllegalFormatException unused) {
                "Unable to format ".concat(str2);
                str2 = J4.b_2.n(str2, " [", TextUtils.join(", ", objArr), "]");
            }
        }
        return J4.b_2.m(str, " : ", str2);
    }

    @Override
    public void onPositionChanged(int i) {
        // Target must be an AppSettings. Positions 7 to 15 each open one tool, and any other
        // position does nothing. When MyApplication.counterI is above zero, no tool is opened
        // here: an interstitial is shown and given a ToolActionCallback built from this handler
        // and i - 7, so position 7 passes 0 and position 15 passes 8.
        final AppSettings appSettings = (AppSettings) this.target;
        switch (i) {
            case 7:
                if (MyApplication.getInstance().counterI > 0) {
                    MyApplication.getInstance().showInterstitial(appSettings.getContext(), new ToolActionCallback(this, 0));
                    return;
                } else {
                    appSettings.openPdfTool("SplitPdf");
                    return;
                }
            case 8:
                if (MyApplication.getInstance().counterI > 0) {
                    MyApplication.getInstance().showInterstitial(appSettings.getContext(), new ToolActionCallback(this, 1));
                    return;
                } else {
                    appSettings.openMergeTool("MergePdf");
                    return;
                }
            case 9:
                if (MyApplication.getInstance().counterI > 0) {
                    MyApplication.getInstance().showInterstitial(appSettings.getContext(), new ToolActionCallback(this, 2));
                    return;
                } else {
                    // Positions 9, 11 and 12 all open the same EditPdf tool.
                    appSettings.openPdfTool("EditPdf");
                    return;
                }
            case 10:
                if (MyApplication.getInstance().counterI > 0) {
                    MyApplication.getInstance().showInterstitial(appSettings.getContext(), new ToolActionCallback(this, 3));
                    return;
                } else {
                    appSettings.openPdfAction("pdf_2_image");
                    return;
                }
            case 11:
                if (MyApplication.getInstance().counterI > 0) {
                    MyApplication.getInstance().showInterstitial(appSettings.getContext(), new ToolActionCallback(this, 4));
                    return;
                } else {
                    appSettings.openPdfTool("EditPdf");
                    return;
                }
            case 12:
                if (MyApplication.getInstance().counterI > 0) {
                    MyApplication.getInstance().showInterstitial(appSettings.getContext(), new ToolActionCallback(this, 5));
                    return;
                } else {
                    appSettings.openPdfTool("EditPdf");
                    return;
                }
            case 13:
                if (MyApplication.getInstance().counterI > 0) {
                    MyApplication.getInstance().showInterstitial(appSettings.getContext(), new ToolActionCallback(this, 6));
                    return;
                } else {
                    // Positions 13 and 14 start the same activity and differ only in the 'which'
                    // extra, 1 or 2.
                    appSettings.startIntent(new Intent(appSettings.getContext(), ActivityLockUnlockPDF.class).putExtra("which", 1));
                    return;
                }
            case 14:
                if (MyApplication.getInstance().counterI > 0) {
                    MyApplication.getInstance().showInterstitial(appSettings.getContext(), new ToolActionCallback(this, 7));
                    return;
                } else {
                    appSettings.startIntent(new Intent(appSettings.getContext(), ActivityLockUnlockPDF.class).putExtra("which", 2));
                    return;
                }
            case 15:
                if (MyApplication.getInstance().counterI > 0) {
                    MyApplication.getInstance().showInterstitial(appSettings.getContext(), new ToolActionCallback(this, 8));
                    return;
                } else {
                    appSettings.openPdfAction("print_pdf");
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Combines two bytes from m big-endian: the left operand is evaluated first, so the first byte
     * read is the high one. Bytes 0x12 then 0x34 give 0x1234, which is 4660. An end of stream on
     * either read surfaces as the u1.k thrown by m.
     */
    @Override
    public int b() throws IOException {
        return m() << 8 | m();
    }

    /**
     * Coordinates are truncated to int before measuring. The run is measured from first toward
     * second and from second toward first. If one is NaN, the other is divided by 7; otherwise the
     * sum is divided by 14, which averages the two after dividing each by 7. Forward 28 and
     * backward 30 give 58 / 14, about 4.14. When both are NaN the result is NaN.
     */
    public float calculateModuleSize(ResultPoint first, ResultPoint second) {
        int firstX = (int) first.getX();
        int firstY = (int) first.getY();
        int secondX = (int) second.getX();
        int secondY = (int) second.getY();
        float forward = calculateDimension(firstX, firstY, secondX, secondY);
        float backward = calculateDimension((int) second.getX(), secondY, (int) first.getX(), firstY);
        return Float.isNaN(forward) ? backward / 7.0f : Float.isNaN(backward) ? forward / 7.0f : (forward + backward) / 14.0f;
    }

    @Override
    public void callBack(Bitmap bitmap) {
    }

    /**
     * Target must be an ActivityPdfViewer; its binding field c is cast to TextView and made
     * visible.
     */
    @Override
    public void showLoadingText() {
        ((TextView) ((ActivityPdfViewer) this.target).binding.c).setVisibility(View.VISIBLE);
    }

    @Override
    public void dispose() {
    }

    /**
     * Target must be a RecyclerView. update.a selects the call on recyclerView.I: 1 goes to j0, 2
     * to m0, 4 to o0 (which also receives the RecyclerView) and 8 to l0, each with update.b and
     * update.c. Any other code, including combined bits such as 3, is ignored.
     */
    public void dispatchUpdate(z0.a_2 update) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int command = update.a;
        if (command == 1) {
            recyclerView.I.j0(update.b, update.c);
        } else if (command == 2) {
            recyclerView.I.m0(update.b, update.c);
        } else if (command == 4) {
            recyclerView.I.o0(recyclerView, update.b, update.c);
        } else if (command == 8) {
            recyclerView.I.l0(update.b, update.c);
        }
    }

    public PatternCandidate findAlignmentPattern(float moduleSize, int centerX, int centerY, float allowance) throws NotFoundException {
        // The search square has a half size of allowance * moduleSize, clipped to the matrix. With
        // moduleSize 4, allowance 5 and centerX 10, the range is 20 and left is 0. An area
        // narrower or shorter than 3 * moduleSize throws NotFoundException.
        int range = (int) (allowance * moduleSize);
        int left = Math.max(0, centerX - range);
        BitMatrix matrix = (BitMatrix) this.target;
        int width = Math.min(matrix.getWidth() - 1, centerX + range) - left;
        float minSize = 3.0f * moduleSize;
        if (width < minSize) {
            throw NotFoundException.getNotFoundInstance();
        }
        int top = Math.max(0, centerY - range);
        int height = Math.min(matrix.getHeight() - 1, centerY + range) - top;
        if (height < minSize) {
            throw NotFoundException.getNotFoundInstance();
        }
        // From here on, scanning bounds are read back from the finder's minX, minY, width and
        // height fields.
        PatternFinder finder = new PatternFinder((BitMatrix) this.target, left, top, width, height, moduleSize);
        int finderWidth = finder.width;
        int startX = finder.minX;
        int maxX = finderWidth + startX;
        int finderHeight = finder.height;
        // middleY is the centre row of the finder area; with height 9 and minY 40 it is 44.
        int middleY = finderHeight / 2 + finder.minY;
        int[] stateCount = new int[3];
        PatternCandidate pattern;
        // Scans rows outward from the middle, alternating below and above it.
        for (int row = 0; row < finderHeight; row++) {
            // Even rows go below or on the middle and odd rows above it: with middleY 50, rows 0
            // to 4 map to y 50, 49, 51, 48, 52.
            int y = ((row & 1) == 0 ? (row + 1) / 2 : -((row + 1) / 2)) + middleY;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int x = startX;
            BitMatrix image;
            // Skips pixels where image.get is false, so each row starts counting on its first true
            // pixel.
            while (true) {
                image = finder.image;
                if (x >= maxX || image.get(x, y)) {
                    break;
                }
                x++;
            }
            int state = 0;
            // State 1 counts true pixels and state 2 the false pixels after them; state 0 lasts
            // only for the first true pixel, which moves to state 1. Pixels T T F F F T give
            // counts [0, 2, 3] when the last T arrives; that triple is tested and then shifted to
            // [3, 1, 0] in state 1.
            for (; x < maxX; x++) {
                if (image.get(x, y)) {
                    if (state == 1) {
                        stateCount[1]++;
                    } else if (state == 2) {
                        if (finder.isNearModuleSize(stateCount)) {
                            pattern = finder.handlePossibleCenter(y, stateCount, x);
                            if (pattern != null) {
                                return pattern;
                            }
                        }
                        // The false run becomes the new first count and this pixel starts a fresh
                        // true run, so overlapping triples are each tested.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        state = 1;
                    } else {
                        state++;
                        stateCount[state]++;
                    }
                } else {
                    if (state == 1) {
                        state++;
                    }
                    stateCount[state]++;
                }
            }
            // A triple still open at the row's end is tested too, with maxX passed to
            // handlePossibleCenter as the end column.
            if (finder.isNearModuleSize(stateCount)) {
                pattern = finder.handlePossibleCenter(y, stateCount, maxX);
                if (pattern != null) {
                    return pattern;
                }
            }
        }
        // If no row returns a pattern, the first element of finder.possibleCenters is used. An empty list
        // throws NotFoundException.
        ArrayList candidates = finder.possibleCenters;
        if (candidates.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        pattern = (PatternCandidate) candidates.get(0);
        return pattern;
    }

    /**
     * Target must be a g1.c_2. The exception is inspected only when both result.k() and the d
     * field of the J3.r_2 cast are false. For an f3.d_2 whose code a.a is 43001, 43002, 43003 or
     * 17, the result of c() on client.c is returned instead. Codes 43000 and 15 are replaced by
     * Z3_2.d with an internal-error or timeout message. Every other case, including other codes
     * and other exception types, returns result unchanged.
     */
    @Override
    public Object g(J3.j result) {
        g1.c_2 client = (g1.c_2) this.target;
        if (!result.k() && !((J3.r_2) result).d) {
            Exception exception = result.h();
            if (exception instanceof f3.d_2) {
                int i = ((f3.d_2) exception).a.a;
                if (i == 43001 || i == 43002 || i == 43003 || i == 17) {
                    return ((t3.f_2) client.c).c();
                }
                if (i == 43000) {
                    return Z3_2.d(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                }
                if (i == 15) {
                    return Z3_2.d(new Exception("The operation to get app set ID timed out. Please try again later."));
                }
            }
        }
        return result;
    }

    /**
     * Reuses the Bitmap kept in target while the requested size matches; otherwise the old one is
     * recycled and a new ARGB_8888 bitmap is stored and returned. Calling with 100x50 twice
     * returns the same object, and a later 200x50 call recycles it, so callers must not keep using
     * a bitmap across a size change. A zero width or height returns null and leaves the cached
     * bitmap untouched.
     */
    @Override
    public Bitmap getBitmap(int i, int i2) {
        if (i == 0 || i2 == 0) {
            return null;
        }
        Bitmap bitmap = (Bitmap) this.target;
        if (bitmap == null || bitmap.getWidth() != i || ((Bitmap) this.target).getHeight() != i2) {
            Bitmap bitmap2 = (Bitmap) this.target;
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
            this.target = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        }
        return (Bitmap) this.target;
    }

    /**
     * Always 1, because setModeType discards its argument.
     */
    @Override
    public byte getModeType() {
        return (byte) 1;
    }

    /**
     * Target must be a RecyclerView. Loops i from 0 below n.h(), maps each n.g(i) to a holder with
     * RecyclerView.J, skips holders where j() is true, and compares c with position. Among holders
     * whose a is not in n.i, the first match wins.
     */
    public RecyclerView.ViewHolder findViewHolderForPosition(int position) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.n.h();
        RecyclerView.ViewHolder found = null;
        for (int i = 0; i < childCount; i++) {
            RecyclerView.ViewHolder holder = RecyclerView.J(recyclerView.n.g(i));
            if (holder != null && !holder.j() && holder.c == position) {
                // A visible holder wins; a hidden one is only remembered.
                if (!((ArrayList) recyclerView.n.i).contains(holder.a)) {
                    found = holder;
                    break;
                }
                found = holder;
            }
        }
        if (found == null) {
            return null;
        }
        // Reached with a holder whose a is in n.i, or with none; the last such holder is rejected
        // here. A holder is therefore returned only when its a is absent from that list.
        if (((ArrayList) recyclerView.n.i).contains(found.a)) {
            return null;
        }
        return found;
    }

    /**
     * Always returns false.
     */
    @Override
    public boolean i(n.l_2 menu, MenuItem menuItem) {
        B1.c_2 listener = ((Toolbar) this.target).o0;
        return false;
    }

    /** Taps on the PDF viewer's pages are left to the view. */
    @Override
    public boolean onTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean isZoom() {
        return false;
    }

    /**
     * Target must be a RecyclerView. Marks positions in the half-open range [start, start +
     * count): with start 3 and count 2, positions 3 and 4 match and 5 does not. Attached holders
     * where q() is false get flags 2 and 1024 through a(), and their layout params' c is set to
     * true. Cached holders in recycler.e get flag 2 and are then passed by index to
     * recycler.e(int).
     */
    public void markRangeRemoved(int start, int count) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.n.h();
        int end = count + start;
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.n.g(i);
            RecyclerView.ViewHolder holder = RecyclerView.J(child);
            if (holder != null && !holder.q()) {
                int position = holder.c;
                if (position >= start && position < end) {
                    holder.a(2);
                    holder.a(1024);
                    ((z0.J_2) child.getLayoutParams()).c = true;
                }
            }
        }
        h9.u_2 recycler = recyclerView.b;
        ArrayList cachedViews = (ArrayList) recycler.e;
        // The cache is walked from its last index down to 0, so a call at one index leaves the
        // indices of entries still to visit unchanged even if it shortens the list.
        for (int index = cachedViews.size() - 1; index >= 0; index--) {
            RecyclerView.ViewHolder cached = (RecyclerView.ViewHolder) cachedViews.get(index);
            if (cached != null) {
                int position = cached.c;
                if (position >= start && position < end) {
                    cached.a(2);
                    recycler.e(index);
                }
            }
        }
        // G0 is set once after both passes, whether or not any holder matched.
        recyclerView.G0 = true;
    }

    /**
     * Target must be a RecyclerView. Attached holders with c >= start and q() false get n(offset,
     * false) and set C0.f; cached holders with c >= start get n(offset, true) without the q()
     * test. With start 4, holders at 4 and above are shifted and the one at 3 is not.
     * requestLayout and F0 follow even when nothing matched.
     */
    public void shiftPositionsForInsert(int start, int offset) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.n.h();
        int index = 0;
        for (int i = 0; i < childCount; i++) {
            RecyclerView.ViewHolder holder = RecyclerView.J(recyclerView.n.g(i));
            if (holder != null && !holder.q() && holder.c >= start) {
                holder.n(offset, false);
                recyclerView.C0.f = true;
            }
        }
        ArrayList cachedViews = (ArrayList) recyclerView.b.e;
        int size = cachedViews.size();
        while (true) {
            if (index >= size) {
                break;
            }
            RecyclerView.ViewHolder cached = (RecyclerView.ViewHolder) cachedViews.get(index);
            if (cached != null && cached.c >= start) {
                cached.n(offset, true);
            }
            index++;
        }
        recyclerView.requestLayout();
        recyclerView.F0 = true;
    }

    @Override
    public void onListChanged() {
        ((ListHost) this.target).refreshList();
    }

    /**
     * Returns the next byte as 0 to 255 in a short; end of stream (-1) throws u1.k instead of
     * returning a value.
     */
    @Override
    public short m() throws IOException {
        int value = ((InputStream) this.target).read();
        if (value == -1) {
            throw new u1.k();
        }
        return (short) value;
    }

    /**
     * Keeps reading until length bytes are in buffer or the stream ends, since one
     * InputStream.read may return fewer bytes than asked; buffer must hold at least length bytes.
     * With length 10 and 4 bytes left it returns 4. u1.k is thrown only when the stream ends
     * before any byte is read. Length 0 skips the loop and returns 0 without reading.
     */
    @Override
    public int n(int length, byte[] buffer) throws IOException {
        int total = 0;
        int read = 0;
        for (; total < length; total += read) {
            read = ((InputStream) this.target).read(buffer, total, length - total);
            if (read == -1) {
                break;
            }
        }
        if (total == 0 && read == -1) {
            throw new u1.k();
        }
        return total;
    }

    /**
     * Target must be a RecyclerView. Holders with c in the inclusive range between from and to are
     * updated: the one at from gets n(to - from, false) and the rest n(offset, false), where
     * offset is -1 when moving forward and +1 when moving back. Moving 2 to 5 gives n(3) for 2 and
     * n(-1) for 3, 4 and 5. Moving 5 to 2 gives n(-3) for 5 and n(1) for 2, 3 and 4. Unlike
     * shiftPositionsForInsert, q() is not checked.
     */
    public void onItemMoved(int from, int to) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.n.h();
        int cachedOffset = -1;
        int start;
        int end;
        int offset;
        if (from < to) {
            start = from;
            end = to;
            offset = -1;
        } else {
            end = from;
            start = to;
            offset = 1;
        }
        for (int i = 0; i < childCount; i++) {
            RecyclerView.ViewHolder holder = RecyclerView.J(recyclerView.n.g(i));
            if (holder != null) {
                int position = holder.c;
                if (position >= start && position <= end) {
                    if (position == from) {
                        holder.n(to - from, false);
                    } else {
                        holder.n(offset, false);
                    }
                    recyclerView.C0.f = true;
                }
            }
        }
        h9.u_2 recycler = recyclerView.b;
        int cachedStart;
        int cachedEnd;
        if (from < to) {
            cachedStart = from;
            cachedEnd = to;
        } else {
            cachedEnd = from;
            cachedStart = to;
            // cachedOffset starts at -1 and becomes +1 here, so cached holders get the same
            // offsets as attached ones.
            cachedOffset = 1;
        }
        ArrayList cachedViews = (ArrayList) recycler.e;
        int size = cachedViews.size();
        for (int i = 0; i < size; i++) {
            RecyclerView.ViewHolder cached = (RecyclerView.ViewHolder) cachedViews.get(i);
            if (cached != null) {
                int position = cached.c;
                if (position >= cachedStart && position <= cachedEnd) {
                    if (position == from) {
                        cached.n(to - from, false);
                    } else {
                        cached.n(cachedOffset, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.F0 = true;
    }

    /**
     * Below API 30 the result only clears MyApplication.adShownFlag. From API 30 on, nothing
     * happens unless Environment.isExternalStorageManager reports all-files access. In that case
     * the ActivityPermission target requests its notification permissions on API 33 and above, or
     * its camera permissions below that, with PermissionGrantAction index 0 or 1 respectively.
     */
    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        if (Build.VERSION.SDK_INT < 30) {
            MyApplication.getInstance().adShownFlag = false;
            return;
        }
        if (Environment.isExternalStorageManager()) {
            ActivityPermission activityPermission = (ActivityPermission) this.target;
            if (Build.VERSION.SDK_INT >= 33) {
                activityPermission.requestPermissions(activityPermission.notificationPermissions, new PermissionGrantAction(this, 0));
            } else {
                activityPermission.requestPermissions(activityPermission.cameraPermissions, new PermissionGrantAction(this, 1));
            }
        }
    }

    /**
     * type selects the target: 1 is an ActivityLockUnlockPDF, 2 an ActivityPDFPicker, and any
     * other value an ActivitySinglePDFPicker.
     */
    public void handleFileSelected(ModelFilesHolder modelFilesHolder) {
        switch (type) {
            case 1:
                {
                    String fileUri = modelFilesHolder.getFileUri();
                    ActivityLockUnlockPDF activityLockUnlockPDF = (ActivityLockUnlockPDF) target;
                    // The chosen file's URI is stored in the activity's password field before any
                    // dialog is shown.
                    activityLockUnlockPDF.password = fileUri;
                    // pdfMode 1 starts ProcessTask 2 and shows the mode-1 password dialog with a
                    // DialogResultHandler; every other mode shows the mode-2 dialog with an
                    // ActionDispatcher instead.
                    if (activityLockUnlockPDF.pdfMode == 1) {
                        new ProcessTask(2, activityLockUnlockPDF).execute();
                        new PasswordDialogFragment(activityLockUnlockPDF, 1, new DialogResultHandler(28, this)).show(activityLockUnlockPDF.getSupportFragmentManager(), "");
                    } else {
                        new PasswordDialogFragment(activityLockUnlockPDF, 2, new ActionDispatcher(0, this)).show(activityLockUnlockPDF.getSupportFragmentManager(), "");
                    }
                    return;
                }
            case 2:
                {
                    ActivityPDFPicker controller = (ActivityPDFPicker) target;
                    // In multi-select mode the tap only refreshes the selection UI, and the
                    // activity stays open.
                    if (!controller.singleFile) {
                        Object[] formatArgs = new Object[2];
                        int selectedCount = controller.adapter.selectedFiles.size();
                        TextView countView = ((ActivityPdfPickerBinding) controller.binding).selectedCountText;
                        formatArgs[0] = selectedCount;
                        formatArgs[1] = controller.getResources().getString(2131952212);
                        // The label shows the count and then the resource string, formatted with
                        // the default locale, unlike checkNonEmpty.
                        countView.setText(String.format("%d %s", formatArgs));
                        controller.adapter.selectedFiles.size();
                        // The done button gets the resource colour when at least one file is
                        // selected and #E3E3E3 when none is.
                        if (controller.adapter.selectedFiles.size() > 0) {
                            ((ActivityPdfPickerBinding) controller.binding).doneButton.setBackgroundTintList(ColorStateList.valueOf(controller.getColor(2131100510)));
                        } else {
                            ((ActivityPdfPickerBinding) controller.binding).doneButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#E3E3E3")));
                        }
                        FileListAdapter adapter = controller.adapter;
                        int i = 0;
                        // "Select all" stays checked only if no listed file is unselected.
                        while (true) {
                            if (i >= adapter.items.size()) {
                                ((ActivityPdfPickerBinding) controller.binding).checkBox.setChecked(true);
                                break;
                            }
                            // Null entries are skipped, and an empty list leaves select-all
                            // checked.
                            if (adapter.items.get(i) != null && !((ModelFilesHolder) adapter.items.get(i)).isSelected()) {
                                ((ActivityPdfPickerBinding) controller.binding).checkBox.setChecked(false);
                                break;
                            }
                            i++;
                        }
                        ((ActivityPdfPickerBinding) controller.binding).multiSelectBar.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Single-file mode clears AppSettings.pickerOpen, returns RESULT_OK (-1) with
                    // a one-element 'file_picker' array holding the URI, and finishes.
                    AppSettings.pickerOpen = false;
                    String[] strArr = {modelFilesHolder.getFileUri()};
                    Intent intent = new Intent();
                    intent.putExtra("file_picker", strArr);
                    controller.setResult(-1, intent);
                    controller.finish();
                    return;
                }
            default:
                {
                    ActivitySinglePDFPicker context = (ActivitySinglePDFPicker) target;
                    // printPdf is checked before convertToImage, so with both set only printing
                    // runs; with neither set the tap does nothing.
                    if (context.printPdf) {
                        String fileUri = modelFilesHolder.getFileUri();
                        File file = new File(fileUri);
                        // A path that is not an existing regular file is ignored without feedback.
                        if (file.isFile()) {
                            Uri uri;
                            try {
                                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                            } catch (Exception e) {
                                e.printStackTrace();
                                uri = Uri.fromFile(file);
                            }
                            // Printing is skipped once the activity is finishing.
                            if (!context.isFinishing()) {
                                context.printManager.print(file.getName(), new PdfPrintAdapter(context.context, uri), null);
                            }
                        }
                    } else if (context.convertToImage) {
                        // Passes the path as 'file_path' and closes the picker after starting the
                        // conversion screen.
                        Intent intent2 = new Intent(context, ActivityPDFToImage.class);
                        intent2.putExtra("file_path", modelFilesHolder.getFileUri());
                        context.startActivity(intent2);
                        context.finish();
                    }
                    return;
                }
        }
    }

    /**
     * Target must be a Toolbar. When toolbar.a.Q is null or its h() returns false, s() is called
     * on the a field of every entry in toolbar.g0.b. Iterating a CopyOnWriteArrayList walks a
     * snapshot, so changes to the list during the loop do not disturb it. The menu is then
     * forwarded to toolbar.o0.q when o0 is set.
     */
    @Override
    public void q(n.l_2 menu) {
        Toolbar toolbar = (Toolbar) this.target;
        o.l_2 presenter = toolbar.a.Q;
        if (presenter == null || !presenter.h()) {
            for (R.p_2 provider : (CopyOnWriteArrayList<R.p_2>) toolbar.g0.b) {
                ((androidx.fragment.app.J_2) provider).a.s();
            }
        }
        B1.c_2 listener = toolbar.o0;
        if (listener != null) {
            listener.q(menu);
        }
    }

    public void applyZoom(float scale, float focusX, float focusY) {
        v2.l_2 attacher = (v2.l_2) this.target;
        if (attacher.d() < attacher.n || scale < 1.0f) {
            attacher.I.postScale(scale, scale, focusX, focusY);
            attacher.a();
        }
    }

    @Override
    public void setModeType(byte b) {
    }

    @Override
    public void onItemRemoving() {
        ((ListHost) this.target).refreshList();
    }

    /**
     * Negative counts skip nothing and return 0. InputStream.skip may return 0 without the stream
     * ending, so a single read() is used to advance one byte or detect the end. Asking for 10 with
     * 6 bytes left stops at end of stream with 4 remaining and returns 6.
     */
    @Override
    public long skip(long j) throws IOException {
        if (j < 0) {
            return 0L;
        }
        long remaining = j;
        while (remaining > 0) {
            long skipped = ((InputStream) this.target).skip(remaining);
            if (skipped > 0) {
                remaining -= skipped;
            } else {
                if (((InputStream) this.target).read() == -1) {
                    break;
                }
                remaining--;
            }
        }
        return j - remaining;
    }

    // Walks the line between the points and measures the black-white-black run along it.
    public float computeLineDistance(int x1, int y1, int x2, int y2) {
        // For steep lines x and y are swapped, so the loop always steps one pixel at a time along
        // the longer axis, with error deciding when the minor coordinate moves; realX and realY
        // undo the swap for each lookup.
        boolean steep = Math.abs(y2 - y1) > Math.abs(x2 - x1);
        int fromX;
        int fromY;
        int toX;
        int toY;
        if (steep) {
            fromX = y1;
            fromY = x1;
            toX = y2;
            toY = x2;
        } else {
            fromX = x1;
            fromY = y1;
            toX = x2;
            toY = y2;
        }
        int dx = Math.abs(toX - fromX);
        int yDelta = toY - fromY;
        int dy = Math.abs(yDelta);
        int error = -dx / 2;
        int yStep = -1;
        int xStep;
        if (fromX < toX) {
            xStep = 1;
        } else {
            xStep = -1;
        }
        if (fromY < toY) {
            yStep = 1;
        }
        int xLimit = toX + xStep;
        int y = fromY;
        int state = 0;
        // state moves to 1 at the first pixel where get is false, to 2 at the next true pixel, and
        // the next false pixel returns the distance to it. From (0,0) to (10,0) over T T F F T T
        // F, state becomes 1 at x 2 and 2 at x 4, and x 6 returns 6.0.
        for (int x = fromX; x != xLimit; x += xStep) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;
            boolean inWhite = state == 1;
            if (inWhite == ((BitMatrix) this.target).get(realX, realY)) {
                if (state == 2) {
                    int diffX = x - fromX;
                    int diffY = y - fromY;
                    return (float) Math.sqrt(diffY * diffY + diffX * diffX);
                }
                state++;
            }
            error += dy;
            if (error > 0) {
                // Reaching the end row stops the walk instead of stepping past it.
                if (y == toY) {
                    break;
                }
                y += yStep;
                error -= dx;
            }
        }
        // Ending in state 2 without a further change counts the whole line, measured one step past
        // its end along x; any other ending gives NaN.
        if (state == 2) {
            int diffX = xLimit - fromX;
            return (float) Math.sqrt(yDelta * yDelta + diffX * diffX);
        }
        return Float.NaN;
    }

    // Measures the run towards the second point and in the opposite direction, clipped to the matrix.
    public float calculateDimension(int x1, int y1, int x2, int y2) {
        float firstRun = computeLineDistance(x1, y1, x2, y2);
        // otherX mirrors x2 across x1; if it falls outside the matrix it is clamped and scaleX
        // records the fraction kept. With x1 5 and x2 15, otherX is -5, scaleX is 5 / 10 = 0.5 and
        // otherX becomes 0; with y1 20 and y2 30, projectedY is 20 - 10 * 0.5 = 15.
        int otherX = x1 - (x2 - x1);
        BitMatrix matrix = (BitMatrix) this.target;
        int otherY = 0;
        float scaleX;
        if (otherX < 0) {
            scaleX = (float) x1 / (x1 - otherX);
            otherX = 0;
        } else {
            int width = matrix.getWidth();
            if (otherX >= width) {
                scaleX = (float) (width - 1 - x1) / (otherX - x1);
                otherX = width - 1;
            } else {
                scaleX = 1.0f;
            }
        }
        float fromY = y1;
        int projectedY = (int) (fromY - (y2 - y1) * scaleX);
        float scaleY;
        // A clamped y shrinks the x offset by scaleY, so the end point stays on the mirrored line;
        // when projectedY is negative, otherY stays 0.
        if (projectedY < 0) {
            scaleY = fromY / (y1 - projectedY);
        } else {
            int height = matrix.getHeight();
            if (projectedY >= height) {
                scaleY = (float) (height - 1 - y1) / (projectedY - y1);
                otherY = height - 1;
            } else {
                otherY = projectedY;
                scaleY = 1.0f;
            }
        }
        // Both runs start at (x1, y1), so 1 is subtracted for that shared pixel; a NaN from either
        // run makes the result NaN.
        return computeLineDistance(x1, y1, (int) ((otherX - x1) * scaleY + x1), otherY) + firstRun - 1.0f;
    }

    /**
     * target becomes the String that androidx.room.q_2.n builds from the process uid and pid and
     * the 'UID: [', ']  PID: [' and '] ' pieces, with resolverPackageName appended. The log
     * methods cast target to String and hand it to checkNonEmpty as the prefix.
     */
    public PdfActionHandler(String resolverPackageName) {
        type = 13;
        target = androidx.room.q_2.n(android.os.Process.myUid(), android.os.Process.myPid(), "UID: [", "]  PID: [", "] ")
                .concat(resolverPackageName);
    }

    /**
     * Only type 12 starts with an ArrayDeque; every other type leaves target null until it is
     * assigned through the public field.
     */
    public PdfActionHandler(int i) {
        type = i;
        if (i != 12) {
            return;
        }
        target = new ArrayDeque();
    }

    /**
     * Requires a String target. Log.isLoggable is checked with tag PlayCore at DEBUG (3) first, so
     * checkNonEmpty only formats when that level is enabled.
     */
    public void logDebug(String str, Object... objArr) {
        if (Log.isLoggable("PlayCore", 3)) {
            Log.d("PlayCore", checkNonEmpty((String) this.target, str, objArr));
        }
    }

    /**
     * Same check at ERROR (6), passing remoteException as the throwable.
     */
    public void logError(RemoteException remoteException, String str, Object... objArr) {
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", checkNonEmpty((String) this.target, str, objArr), remoteException);
        }
    }

    /**
     * Same check at INFO (4).
     */
    public void logInfo(String str, Object... objArr) {
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", checkNonEmpty((String) this.target, str, objArr));
        }
    }

    /**
     * Each call builds a new object. Type 11 uses the b field of the D2.l_2 inside an
     * ActionDispatcher target as the Context for o4.j. Type 18 builds x3.c_2 from the a field of
     * an x3.b_2 target. Every other type needs a CodecHandler target whose own target is an
     * Application, used for x3.o_2.
     */
    @Override
    public Object zza() {
        switch (this.type) {
            case 11:
                {
                    Context context = ((D2.l_2) ((ActionDispatcher) this.target).target).b;
                    return new o4.j(context);
                }
            case 18:
                return new x3.c_2((x3.b_2) ((x3.b_2) this.target).a);
            default:
                {
                    Application application = (Application) ((CodecHandler) this.target).target;
                    return new x3.o_2(application);
                }
        }
    }
}
