/*
 * Gathers many unrelated callback roles in one class: the kind chosen at construction and the
 * target object decide which role an instance plays, and most methods cast target to the type they
 * need, so calling a method meant for another role fails with ClassCastException. The largest path
 * is QR decoding, where decodeWithTranspose calls decodeBitMatrix, which unmasks the bit matrix,
 * reads and error-corrects codewords through the TaggedDelegate target, and parses the data
 * segments into a ConsentProvider. Other roles forward menu events to a NavHost, send telemetry
 * over a binder, feed cache keys into a digest, handle billing, activity results and network
 * replies, pool objects, build loaders and copy streams to files. Instances share no state with
 * each other beyond the objects passed in as targets.
 */
package app.listeners;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.github.irshulx.Components.CustomEditText;
import com.github.irshulx.Editor;
import com.github.irshulx.models.EditorControl;
import com.github.irshulx.models.Node;
import com.github.irshulx.models.TextSettings;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.ads.Ql;
import com.google.android.gms.internal.ads.qo;
import com.theartofdev.edmodo.cropper.CropImage;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityImageFilter;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMain;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPremium;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReadAllDoc;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReportBug;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityTextToPDF;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.UUID;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Element;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.DensityUtils;

import binder.BinderProxy;
import binder.ComponentPair;
import app.room.AnalyticsLogger;
import app.wrapper.TaggedDelegate;
import app.norralix.FolderViewModel;
import app.crypto.ArcFourState;
import app.documentlist.DocumentListCallback;
import app.editor.options.PdfOptionsFragment;
import app.recent.RecentFilesFragment;
import tasks.DecoderState;
import api.ServiceProxy;
import api.ApiClient;
import service.ServiceClient;
import completion.TaskCompletionSource;
import version.ApiVersion;
import factory.ClientFactory;
import config.ClientConfig;
import widgets.ServerConfig;
import barcode.BitMatrix;
import barcode.CharacterSetECI;
import barcode.ConsentProvider;
import qrcode.DecodedBitStreamParser;
import qrcode.FormatInformation;
import qrcode.MaskPattern;
import qrcode.Mode;
import qrcode.ResultMetadata;
import qrcode.QrVersion;
import enums.EnumHelper;
import errors.FormatException;
import errors.ChecksumException;
import blocks.AlertDialogBuilder;
import blocks.AnimationInfo;
import pairs.BlockPair;
import reedsolomon.ReedSolomonException;
import reedsolomon.GenericGF;
import hex.AlphabetTable;
import menu.NavLeaf;
import menu.MenuBuilder;
import menu.MenuCallback;
import nav.NavHost;
import inject.InstanceProvider;
import inject.Providers;
import module.ModuleComponent;
import billingclient.IntentWithOptions;
import remote.Resolver;
import items.ItemListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import loader.DataFetcher;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ResourceLoader;
import streams.StreamLoader;
import encode.Encoder;
import encode.StreamEncoder;
import encode.EncodeOptions;
import pool.Poolable;
import supplier.Supplier;
import supplier.Provider2;
import supplier.ApplicationModule;
import locator.ServiceLocator;
import okhttp3.ResponseBody;
import extensions.MacroExtensions;
import extensions.TableExtensions;
import extensions.DividerExtensions;
import extensions.ImageExtensions;
import extensions.EditorExtensions;
import extensions.TextExtractor;
import extensions.MacroClickListener;
import extensions.MacroTouchListener;
import extensions.FocusListener;
import extensions.EditTextFocusListener;
import extensions.HideHintTask;
import editorcore.EditorControls;
import editorcore.EditorListener;
import editortypes.NodeType;
import editortypes.EditorRenderType;
import tags.TagRegistry;
import holders.ExtensionHolder;
import text.MessageFormatter;

public final class MultiCallback implements PurchasesUpdatedListener, ActivityResultCallback, OnErrorListener, Callback, Resolver, ItemListener, MenuCallback, InstanceProvider, LoaderFactory, Encoder, StreamEncoder, Supplier, DocumentListCallback {
    /**
     * Selects the role for the code that branches on it (the int constructor, createComponent,
     * buildLoader, onActivityResult); the other methods ignore it and rely only on the runtime
     * type of target.
     */
    public final int kind;
    /**
     * Role-specific collaborator; most methods cast it to the type their role expects, so a
     * mismatch between kind and target shows up as ClassCastException when the method runs.
     */
    public Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null and ignores the flag. With a null target, accept() writes the 0 presence
     * marker, and createComponent's default branch throws IllegalStateException.
     */
    public MultiCallback(int kind, boolean flag) { this.kind = kind; }
    /**
     * Builds a small object graph over one shared ActionDispatcher: each piece is wrapped in
     * Providers.singleton, later providers receive earlier ones, and target ends up holding the
     * outermost provider. The order matters because p6 takes p13b and p13a, and p13b takes p11.
     */
    public MultiCallback(ModuleComponent module) {
        this.kind = 14;
        ActionDispatcher dispatcher = new ActionDispatcher(10, module);
        InstanceProvider p11 = Providers.singleton(new PdfActionHandler(11, dispatcher));
        InstanceProvider p13b = Providers.singleton(new IntentWithOptions(dispatcher, p11, 13, false));
        // Kind 13 pairs with createComponent's case 13, which reads the module's context back out
        // of this dispatcher.
        InstanceProvider p13a = Providers.singleton(new MultiCallback(13, dispatcher));
        InstanceProvider p6 = Providers.singleton(new AnalyticsLogger(p13b, p13a, dispatcher));
        target = Providers.singleton(new MultiCallback2(6, p6));
    }
    public MultiCallback(int kind) {
        this.kind = kind;
        // Kinds not listed fall to the default and get a TaggedDelegate over the standard field,
        // which decodeBitMatrix uses for Reed-Solomon correction.
        switch (kind) {
            case 18: target = new ActionDispatcher(12); return;
            // An 8-byte scratch buffer, exactly one long wide, reused by update() under its own
            // lock.
            case 20: target = ByteBuffer.allocate(8); return;
            case 25: {
                char[] hexChars = AlphabetTable.hexChars;
                // Empty pool for release(); the capacity of 0 is only an initial size, and
                // ArrayDeque grows as objects are offered.
                target = new ArrayDeque(0);
                return;
            }
            default: target = new TaggedDelegate(19, GenericGF.standardField); return;
        }
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean z10) {
        // A NavLeaf's navigation state is marked inactive before the host's callback is told about
        // the close.
        if (menuBuilder instanceof NavLeaf) {
            ((NavLeaf) menuBuilder).navDelegate.getState().setActive(false);
        }
        NavHost navHost = (NavHost) target;
        MenuCallback cb = navHost.callback;
        // Forwarding is optional: with no callback on the host, the close only changes the leaf
        // state.
        if (cb != null) {
            cb.onCloseMenu(menuBuilder, z10);
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Sends the telemetry as a binder transaction, then completes the task with null; the task
        // is completed only if transact returns without throwing, and it never carries a result
        // from the remote side.
        try {
            ServiceClient serviceClient = (ApiClient) obj;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
            BinderProxy binderProxy = (ServiceProxy) serviceClient.getService();
            // getClass() serves as a null check: a null service throws NullPointerException before
            // a Parcel is obtained.
            binderProxy.getClass();
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(binderProxy.descriptor);
            int i10 = ApiVersion.value;
            TelemetryData telemetryData = (TelemetryData) target;
            // The leading int marks presence: 0 means no payload follows and 1 means the
            // telemetry's parcelled form follows, so the receiver can tell a null value apart from
            // a present one.
            if (telemetryData == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                telemetryData.writeToParcel(obtain, 0);
            }
            try {
                // Transaction code 1 with flag 1, which is IBinder.FLAG_ONEWAY, and a null reply
                // parcel: the call does not wait for the remote side to finish.
                binderProxy.binder.transact(1, obtain, null, 1);
            } finally {
                // The parcel is recycled even when transact throws, so it must not be touched
                // after this block.
                obtain.recycle();
            }
            taskCompletionSource.setResult(null);
        } catch (Throwable th2) {
            // Checked exceptions such as RemoteException from transact pass out unchanged through
            // an interface method that cannot declare them.
            throw rethrowUnchecked(th2);
        }
    }

    @Override
    public void update(byte[] keyBytes, Object obj, MessageDigest messageDigest) {
        // Feeds the key bytes first and then the long as 8 big-endian bytes, so equal keys with
        // different values give different digests; for a value of 1 the suffix is seven zero bytes
        // followed by 0x01.
        Long l6 = (Long) obj;
        messageDigest.update(keyBytes);
        // The 8-byte buffer in target is shared by every call on this instance, so the reset, the
        // put and the array read must happen under one lock.
        synchronized (((ByteBuffer) target)) {
            ((Buffer) ((ByteBuffer) target)).position(0);
            // putLong advances the position to 8, so without the reset above the second call would
            // throw BufferOverflowException; array() returns the whole backing array, which is
            // exactly the 8 bytes just written.
            messageDigest.update(((ByteBuffer) target).putLong(l6.longValue()).array());
        }
    }

    @Override
    public Object createComponent() {
        // Kind 13 builds a ServiceLocator from the module context reached through the
        // ActionDispatcher target, kind 22 an ApplicationModule from the Application held by a
        // CodecHandler; any other kind defers to a Provider2 held in target.
        switch (kind) {
            case 13: return new ServiceLocator(((ModuleComponent) ((ActionDispatcher) target).target).context);
            case 22: return new ApplicationModule((Application) ((CodecHandler) target).target);
            default:
                Provider2 provider2 = (Provider2) target;
                if (provider2 != null) return provider2.createComponent();
                // Reached when target is null, for example after the (int, boolean) constructor.
                throw new IllegalStateException();
        }
    }

    @Override
    public Object createModel() {
        // Each call builds a new ClientFactory from the pair's two configs; nothing is cached
        // here.
        ComponentPair componentPair = (ComponentPair) target;
        return new ClientFactory((ClientConfig) componentPair.clientConfig,
                (ServerConfig) componentPair.serverConfig);
    }

    /**
     * Decodes one QR symbol in four stages that each need the previous one: remove the data mask,
     * read codewords in zigzag order around the function patterns, de-interleave and error-correct
     * the blocks, then parse the mode segments of the corrected data. The unmasking flips change
     * the matrix held by decoderState in place. Structural problems raise FormatException, and a
     * failed error correction raises ChecksumException.
     */
    public ConsentProvider decodeBitMatrix(DecoderState decoderState, EnumMap enumMap) throws FormatException, ChecksumException {
        Mode mode;
        QrVersion readVersion = decoderState.readVersion();
        // errorLevel is the raw level number; it picks the EC block layout below and is mapped at
        // the end to the letters L, M, Q and H.
        int errorLevel = decoderState.readFormatInformation().errorCorrectionLevel;
        FormatInformation formatInformation = decoderState.readFormatInformation();
        QrVersion readVersion2 = decoderState.readVersion();
        int maskPattern = EnumHelper.valuesOf(8)[formatInformation.dataMask];
        BitMatrix bitMatrix = (BitMatrix) decoderState.matrix;
        // Only the height is read, so the symbol is treated as square and that value bounds both
        // loop indexes.
        int dimension = bitMatrix.height;
        // Remove the data mask from the symbol
        for (int i10 = 0; i10 < dimension; i10++) {
            for (int j10 = 0; j10 < dimension; j10++) {
                if (MaskPattern.isMasked(maskPattern, i10, j10)) {
                    bitMatrix.flip(j10, i10);
                }
            }
        }
        // The side length grows by 4 modules per version from 21 at version 1; version 7 gives
        // 4*7+17 = 45. bitMatrix2 marks every function-pattern module that carries no data, and
        // the reader below skips marked modules.
        int i11 = (readVersion2.versionNumber * 4) + 17;
        BitMatrix bitMatrix2 = new BitMatrix(i11, i11);
        // The top-left finder with its separator and format area takes 9x9; the top-right and
        // bottom-left corners take 8 by 9 and 9 by 8.
        bitMatrix2.setRegion(0, 0, 9, 9);
        bitMatrix2.setRegion(i11 - 8, 0, 8, 9);
        bitMatrix2.setRegion(0, i11 - 8, 9, 8);
        int[] jArr = readVersion2.alignmentPatternCenters;
        int digit = jArr.length;
        for (int i12 = 0; i12 < digit; i12++) {
            int digit2 = jArr[i12] - 2;
            for (int digit3 = 0; digit3 < digit; digit3++) {
                // Skips the three center combinations that would land on finder patterns: first
                // row with first or last column, and last row with first column. With centers {6,
                // 22}, only the pair (22, 22) is placed, covering 20 to 24 in both directions.
                if ((i12 != 0 || (digit3 != 0 && digit3 != digit - 1)) && (i12 != digit - 1 || digit3 != 0)) {
                    bitMatrix2.setRegion(jArr[digit3] - 2, digit2, 5, 5);
                }
            }
        }
        // Timing patterns along row and column 6 between the finder areas, i11 - 17 modules long;
        // a 21-module symbol gives 4 modules, 9 to 12.
        bitMatrix2.setRegion(6, 9, 1, i11 - 17);
        bitMatrix2.setRegion(9, 6, i11 - 17, 1);
        // From version 7 on, two 6x3 version-information blocks next to the top-right and
        // bottom-left finders are also excluded.
        if (readVersion2.versionNumber > 6) {
            bitMatrix2.setRegion(i11 - 11, 0, 3, 6);
            bitMatrix2.setRegion(0, i11 - 11, 6, 3);
        }
        byte[] bArr = new byte[readVersion2.totalCodewords];
        // Reader state: i14 counts finished bytes, i15 counts bits in the current byte, i16
        // accumulates them, and z10 is true while moving upward.
        int i13 = dimension - 1;
        int i14 = 0;
        int i15 = 0;
        int i16 = 0;
        boolean z10 = true;
        // Columns are read in pairs from the right edge; column 6 holds the vertical timing
        // pattern, so a pair that would start there starts one column left. With 21 modules the
        // pairs start at 20, 18, ..., 8, then 5, 3 and 1.
        for (int i17 = i13; i17 > 0; i17 -= 2) {
            if (i17 == 6) {
                i17--;
            }
            for (int i18 = 0; i18 < dimension; i18++) {
                // Direction alternates per column pair: upward pairs visit rows from the bottom,
                // downward pairs from the top.
                int i19 = z10 ? i13 - i18 : i18;
                for (int i20 = 0; i20 < 2; i20++) {
                    int i21 = i17 - i20;
                    // Within a pair the right column comes before the left; function-pattern
                    // modules are skipped without using up a bit.
                    if (!bitMatrix2.get(i21, i19)) {
                        i15++;
                        // Each new bit enters at the low end, so the first module read becomes the
                        // most significant bit of its byte.
                        i16 <<= 1;
                        if (bitMatrix.get(i21, i19)) {
                            i16 |= 1;
                        }
                        if (i15 == 8) {
                            bArr[i14] = (byte) i16;
                            i14++;
                            i15 = 0;
                            i16 = 0;
                        }
                    }
                }
            }
            z10 ^= true;
        }
        // The data modules must yield exactly the version's codeword count; any other count means
        // the version or layout was misread.
        if (i14 != readVersion2.totalCodewords) {
            throw FormatException.getFormatInstance();
        }
        // The version is read twice above, so this guards against the two reads disagreeing on the
        // codeword count.
        if (bArr.length != readVersion.totalCodewords) {
            throw new IllegalArgumentException();
        }
        // The EC layout for the error level says how many blocks the codewords were interleaved
        // into; i22 becomes the total block count over all groups.
        AlertDialogBuilder alertDialogBuilder = readVersion.ecBlocks[EnumHelper.indexOf(errorLevel)];
        int i22 = 0;
        for (AnimationInfo animationInfo : (AnimationInfo[]) alertDialogBuilder.groups) {
            i22 += animationInfo.count;
        }
        BlockPair[] blockPairArr = new BlockPair[i22];
        int i23 = 0;
        for (AnimationInfo animationInfo2 : (AnimationInfo[]) alertDialogBuilder.groups) {
            for (int i24 = 0; i24 < animationInfo2.count; i24++) {
                int i25 = animationInfo2.dataCodewords;
                // Each block has room for its data codewords plus the shared EC count; the first
                // constructor argument is read back later as dataBytes.
                blockPairArr[i23] = new BlockPair(i25, new byte[alertDialogBuilder.ecCodewordsPerBlock + i25], 2);
                i23++;
            }
        }
        // Groups are listed shortest first, so scanning back from the end to the last block with
        // the first block's length leaves i27 as the number of short blocks; long blocks carry
        // exactly one extra data byte.
        int length2 = blockPairArr[0].bytes.length;
        int i26 = i22 - 1;
        while (i26 >= 0 && blockPairArr[i26].bytes.length != length2) {
            i26--;
        }
        int i27 = i26 + 1;
        // Example: two blocks of 15 data bytes and two of 16, each with 18 EC bytes, give length2
        // = 33, i27 = 2 and i29 = 15. The first 60 codewords fill data positions 0 to 14
        // round-robin, the next 2 fill position 15 of the two long blocks, and the last 72 fill
        // the EC bytes.
        int i28 = alertDialogBuilder.ecCodewordsPerBlock;
        int i29 = length2 - i28;
        int i30 = 0;
        for (int i31 = 0; i31 < i29; i31++) {
            for (int i32 = 0; i32 < i22; i32++) {
                blockPairArr[i32].bytes[i31] = bArr[i30];
                i30++;
            }
        }
        for (int i33 = i27; i33 < i22; i33++) {
            blockPairArr[i33].bytes[i29] = bArr[i30];
            i30++;
        }
        // length3 is taken from block 0, a short block, so i34 runs over the short blocks' EC
        // positions; long blocks store the same EC codeword one slot later because their data part
        // is one byte longer.
        int length3 = blockPairArr[0].bytes.length;
        for (int i34 = i29; i34 < length3; i34++) {
            int i35 = 0;
            while (i35 < i22) {
                blockPairArr[i35].bytes[i35 < i27 ? i34 : i34 + 1] = bArr[i30];
                i35++;
                i30++;
            }
        }
        int i36 = 0;
        for (int i37 = 0; i37 < i22; i37++) {
            i36 += blockPairArr[i37].dataBytes;
        }
        byte[] bArr2 = new byte[i36];
        int i38 = 0;
        for (int i39 = 0; i39 < i22; i39++) {
            BlockPair blockPair = blockPairArr[i39];
            byte[] bArr3 = blockPair.bytes;
            int i40 = blockPair.dataBytes;
            int length4 = bArr3.length;
            int[] iArr = new int[length4];
            for (int i41 = 0; i41 < length4; i41++) {
                // Bytes are widened to unsigned values 0 to 255 before correction; a signed byte
                // of -1 becomes 255.
                iArr[i41] = bArr3[i41] & 255;
            }
            // Corrects the block in place in iArr, using its EC count, which is the total length
            // minus the data bytes; an uncorrectable block is reported as ChecksumException.
            try {
                ((TaggedDelegate) this.target).decodeErrors(iArr, bArr3.length - i40);
            } catch (ReedSolomonException unused) {
                throw ChecksumException.getChecksumInstance();
            }
            // Only the corrected data part is copied back and then appended to bArr2 in block
            // order; EC bytes are dropped.
            for (int i42 = 0; i42 < i40; i42++) {
                bArr3[i42] = (byte) iArr[i42];
            }
            for (int i43 = 0; i43 < i40; i43++) {
                bArr2[i38] = bArr3[i43];
                i38++;
            }
        }
        char[] alphanumericChars = DecodedBitStreamParser.ALPHANUMERIC_CHARS;
        // The parser reads only the concatenated data bytes. sb2 collects the text, arrayList the
        // raw byte segments, characterSetECI the current charset and z11 whether an FNC1 mode was
        // seen; i45 and i44 hold the two structured-append bytes and stay -1 when none are
        // present.
        ArcFourState arcFourState = new ArcFourState(bArr2);
        StringBuilder sb2 = new StringBuilder(50);
        List arrayList = new ArrayList(1);
        CharacterSetECI characterSetECI = null;
        boolean z11 = false;
        int i44 = -1;
        int i45 = -1;
        while (true) {
            try {
                // Fewer than 4 remaining bits cannot hold a mode indicator and count as the end of
                // data, so a stream that runs out without an explicit terminator still ends
                // normally.
                if (arcFourState.bitsAvailable() < 4) {
                    mode = Mode.TERMINATOR;
                } else {
                    switch (arcFourState.readBits(4)) {
                        case 0:
                            mode = Mode.TERMINATOR;
                            break;
                        case 1:
                            mode = Mode.NUMERIC;
                            break;
                        case 2:
                            mode = Mode.ALPHANUMERIC;
                            break;
                        case 3:
                            mode = Mode.STRUCTURED_APPEND;
                            break;
                        case 4:
                            mode = Mode.BYTE;
                            break;
                        case 5:
                            mode = Mode.FNC1_FIRST_POSITION;
                            break;
                        case 7:
                            mode = Mode.ECI;
                            break;
                        case 8:
                            mode = Mode.KANJI;
                            break;
                        case 9:
                            mode = Mode.FNC1_SECOND_POSITION;
                            break;
                        case 13:
                            mode = Mode.HANZI;
                            break;
                        // Indicators 6, 10, 11, 12, 14 and 15 have no mode; the
                        // IllegalArgumentException is turned into FormatException by the catch
                        // below.
                        default:
                            throw new IllegalArgumentException();
                    }
                }
                // These branches key on Mode's declaration order, so reordering that enum would
                // change which branch each mode takes.
                switch (mode.ordinal()) {
                    case 0:
                        break;
                    case 3:
                        // Two 8-bit fields follow; the first ends up as the second-to-last
                        // argument of the result and the second as the last.
                        if (arcFourState.bitsAvailable() < 16) {
                            throw FormatException.getFormatInstance();
                        }
                        i45 = arcFourState.readBits(8);
                        i44 = arcFourState.readBits(8);
                        break;
                    case 5: {
                        // The ECI designator is 1, 2 or 3 bytes, told apart by its leading bits:
                        // 0xxxxxxx gives 7 bits, 10xxxxxx plus one byte gives 14 bits, and
                        // 110xxxxx plus two bytes gives 21 bits. For example, 0x81 followed by
                        // 0x02 gives ((0x81 & 63) << 8) | 2 = 258.
                        int readBits = arcFourState.readBits(8);
                        if ((readBits & 128) == 0) {
                            readBits &= 127;
                        } else if ((readBits & 192) == 128) {
                            readBits = ((readBits & 63) << 8) | arcFourState.readBits(8);
                        } else if ((readBits & 224) == 192) {
                            readBits = ((readBits & 31) << 16) | arcFourState.readBits(16);
                        } else {
                            throw FormatException.getFormatInstance();
                        }
                        HashMap valueToEci = CharacterSetECI.VALUE_TO_ECI;
                        // Only values below 900 that appear in VALUE_TO_ECI are accepted; the
                        // chosen charset stays in force for later byte segments.
                        if (readBits < 0 || readBits >= 900) {
                            throw FormatException.getFormatInstance();
                        }
                        characterSetECI = (CharacterSetECI) CharacterSetECI.VALUE_TO_ECI.get(readBits);
                        if (characterSetECI == null) {
                            throw FormatException.getFormatInstance();
                        }
                        break;
                    }
                    case 7:
                    case 8:
                        // Sets the flag passed to alphanumeric decoding; this branch reads no
                        // further bits.
                        z11 = true;
                        break;
                    case 9: {
                        // Reads a 4-bit subset and a count; only subset 1 is decoded, and for any
                        // other subset the count is read but no characters are consumed.
                        int readBits2 = arcFourState.readBits(4);
                        int readBits3 = arcFourState.readBits(mode.getCharacterCountBits(readVersion));
                        if (readBits2 == 1) {
                            DecodedBitStreamParser.decodeHanziSegment(arcFourState, sb2, readBits3);
                        }
                        break;
                    }
                    default: {
                        // The width of the count field depends on both the mode and the version,
                        // as getCharacterCountBits returns.
                        int readBits4 = arcFourState.readBits(mode.getCharacterCountBits(readVersion));
                        int ordinal = mode.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 4) {
                                    if (ordinal != 6) {
                                        throw FormatException.getFormatInstance();
                                    }
                                    DecodedBitStreamParser.decodeKanjiSegment(arcFourState, sb2, readBits4);
                                    break;
                                } else {
                                    // Byte segments also get the current ECI charset, the segment
                                    // list and the hints map passed into this method.
                                    DecodedBitStreamParser.decodeByteSegment(arcFourState, sb2, readBits4, characterSetECI, arrayList, enumMap);
                                    break;
                                }
                            } else {
                                DecodedBitStreamParser.decodeAlphanumericSegment(arcFourState, sb2, readBits4, z11);
                                break;
                            }
                        } else {
                            DecodedBitStreamParser.decodeNumericSegment(arcFourState, sb2, readBits4);
                            break;
                        }
                    }
                }
            } catch (IllegalArgumentException unused2) {
                // Any IllegalArgumentException raised in this loop, from the mode lookup or from
                // the segment decoders, becomes FormatException.
                throw FormatException.getFormatInstance();
            }
            if (mode == Mode.TERMINATOR) {
                break;
            }
        }
        String sb3 = sb2.toString();
        List list = arrayList;
        // An empty segment list is reported as null instead of an empty list.
        if (arrayList.isEmpty()) {
            list = null;
        }
        String str;
        // Levels 1 to 4 map to L, M, Q and H; any other value ends in the NullPointerException
        // from throw null.
        if (errorLevel == 1) {
            str = "L";
        } else if (errorLevel == 2) {
            str = "M";
        } else if (errorLevel == 3) {
            str = "Q";
        } else if (errorLevel == 4) {
            str = "H";
        } else {
            throw null;
        }
        return new ConsentProvider(bArr2, sb3, list, str, i45, i44);
    }

    /**
     * Tries the matrix as read and, if that fails, once more as a mirror image. On success the
     * mirrored path attaches a new ResultMetadata, and if both attempts fail the first attempt's
     * exception is rethrown.
     */
    public ConsentProvider decodeWithTranspose(BitMatrix bits, EnumMap enumMap) throws FormatException, ChecksumException {
        DecoderState decoderState = new DecoderState(bits, 13);
        FormatException formatException = null;
        ChecksumException checksumException = null;
        try {
            return decodeBitMatrix(decoderState, enumMap);
        } catch (FormatException e10) {
            // Only one of the two exceptions can be set; it is kept for rethrowing if the mirrored
            // attempt also fails.
            formatException = e10;
        } catch (ChecksumException e10) {
            checksumException = e10;
        }
        // Retry with the matrix read as a mirrored image
        try {
            // Clears the cached version and format and sets mirror before reading both again, so
            // the second decode starts from freshly read values.
            decoderState.reset();
            decoderState.cachedVersion = null;
            decoderState.cachedFormat = null;
            decoderState.mirror = true;
            decoderState.readVersion();
            decoderState.readFormatInformation();
            // Transposes the matrix in place: for each pair above the diagonal whose two modules
            // differ, flipping both swaps them, and equal pairs need no change. If (0,1) is set
            // and (1,0) is clear, they become clear and set.
            int i10 = 0;
            while (true) {
                BitMatrix bitMatrix = (BitMatrix) decoderState.matrix;
                if (i10 >= bitMatrix.width) {
                    break;
                }
                int i11 = i10 + 1;
                for (int i12 = i11; i12 < bitMatrix.height; i12++) {
                    if (bitMatrix.get(i10, i12) != bitMatrix.get(i12, i10)) {
                        bitMatrix.flip(i12, i10);
                        bitMatrix.flip(i10, i12);
                    }
                }
                i10 = i11;
            }
            ConsentProvider decodeBitMatrix = decodeBitMatrix(decoderState, enumMap);
            decodeBitMatrix.resultMetadata = new ResultMetadata();
            return decodeBitMatrix;
        } catch (FormatException | ChecksumException unused) {
            // The mirrored attempt's exception is discarded; whichever exception the first attempt
            // recorded is thrown.
            if (formatException != null) {
                throw formatException;
            }
            throw checksumException;
        }
    }

    @Override
    public boolean canSelectItem(MenuBuilder menuBuilder) {
        // The menu the host already shows is never selectable again; otherwise the host's callback
        // decides, and the answer is false when none is set.
        NavHost navHost = (NavHost) target;
        if (menuBuilder == navHost.current) {
            return false;
        }
        ((NavLeaf) menuBuilder).owner.getClass();
        // The getClass calls act only as null checks on the leaf's owner and on the host.
        navHost.getClass();
        MenuCallback cb = navHost.callback;
        return cb != null ? cb.canSelectItem(menuBuilder) : false;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        // In the Play Billing library, response code 0 is OK and 7 is ITEM_ALREADY_OWNED; any
        // other code, and OK with a null list, does nothing.
        int responseCode = billingResult.getResponseCode();
        ActivityPremium activityPremium = (ActivityPremium) target;
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                activityPremium.getClass();
                // Acknowledged purchases are only logged. Unacknowledged ones are consumed, and
                // the outcome goes asynchronously to an IntentWithOptions that holds the activity
                // and the purchase.
                if (purchase.isAcknowledged()) {
                    System.out.println("handlePurchase :: isAcknowledged");
                } else {
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    activityPremium.billingClient.consumeAsync(consumeParams, new IntentWithOptions(8, activityPremium, purchase));
                }
            }
            return;
        }
        if (responseCode == 7) {
            String message = activityPremium.getString(2131952154);
            int i11 = ActivityPremium.defaultValue;
            activityPremium.runInBackground(message);
        }
    }

    @Override
    public DataFetcher buildLoader(LoaderRegistry loaderRegistry) {
        // Kind 16 wraps the registry's Uri-to-AssetFileDescriptor loader together with Resources;
        // any other kind builds a StreamLoader over the ActionDispatcher target.
        switch (kind) {
            case 16: {
                DataFetcher buildLoadData = loaderRegistry.getModelLoader(Uri.class, AssetFileDescriptor.class);
                Resources resources = (Resources) target;
                return new ResourceLoader(resources, buildLoadData);
            }
            default: return new StreamLoader((ActionDispatcher) target);
        }
    }

    @Override
    public boolean encode(Object data, File file, EncodeOptions options) {
        // Copies the whole stream into the file and returns true only when the end of the stream
        // is reached and the first close succeeds. An IOException returns false and can leave a
        // partial file. The input stream is not closed here.
        InputStream src = (InputStream) data;
        qo g10 = (qo) target;
        // A 65536-byte array is taken from the object in target and passed back to that object in
        // the finally block on every path.
        byte[] byteArray = (byte[]) g10.c(65536, byte[].class);
        boolean success = false;
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            while (true) {
                int read = src.read(byteArray);
                if (read == -1) {
                    break;
                }
                output.write(byteArray, 0, read);
            }
            // Closing inside the try makes a failed close count as failure; the repeat close in
            // finally then has no effect, as Closeable allows for an already closed stream.
            output.close();
            success = true;
        } catch (IOException e10) {
            Log.isLoggable("StreamEncoder", Log.DEBUG);
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e11) {
                    // Ignore
                }
            }
            g10.g(byteArray);
        }
        return success;
    }

    /**
     * Clears both references before queueing so a pooled object keeps nothing alive; synchronized
     * so that concurrent releases do not touch the deque at the same time. A null poolable fails
     * with NullPointerException at the first field write.
     */
    public synchronized void release(Poolable poolable) {
        poolable.tag = null;
        poolable.buffer = null;
        ((ArrayDeque) target).offer(poolable);
    }

    /**
     * This callback and onListChanged both reload the recent files of the fragment held in target.
     */
    @Override
    public void onItemRemoving() {
        ((RecentFilesFragment) this.target).refreshFiles();
    }

    @Override
    public void onActivityResult(Object result) {
        // Each kind expects a different activity or fragment in target. Every branch ignores a
        // result code other than -1, which is Activity.RESULT_OK, and the branches that read the
        // data intent also return when it is missing.
        switch (this.kind) {
            case 1: {
                if (((ActivityResult) result).getResultCode() != -1) return;
                ((ActivityImageFilter) this.target).setupSignatureList();
                return;
            }
            case 3: {
                ActivityResult activityResult = (ActivityResult) result;
                ActivityMain activityMain = (ActivityMain) this.target;
                if (activityResult.getResultCode() != -1) return;
                Intent data = activityResult.getData();
                if (data == null) return;
                try {
                    // The picked Uri is turned into a file path; any exception while resolving or
                    // opening it is printed and swallowed, and nothing opens.
                    File file = new File(AppUtils.getFilePathFromUri(activityMain, data.getData()));
                    ModelDocument modelDocument = new ModelDocument();
                    modelDocument.path = file.getAbsolutePath();
                    modelDocument.name = file.getName();
                    modelDocument.size = file.length();
                    modelDocument.date = file.lastModified();
                    // Only names ending in .pdf, in any letter case, open the PDF viewer with the
                    // full model; every other file goes to the generic reader with just its path
                    // and name.
                    if (file.getName().toLowerCase().endsWith(".pdf")) {
                        Intent intent = new Intent(activityMain, ActivityPdfViewer.class);
                        intent.putExtra("model", modelDocument);
                        activityMain.startActivity(intent);
                        return;
                    }
                    Intent intent2 = new Intent(activityMain, ActivityReadAllDoc.class);
                    intent2.putExtra("filePath", modelDocument.getPath());
                    intent2.putExtra("FileName", file.getName());
                    activityMain.startActivity(intent2);
                    return;
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return;
                }
            }
            case 8: {
                ActivityResult activityResult2 = (ActivityResult) result;
                ActivityTextToPDF activityTextToPDF = (ActivityTextToPDF) this.target;
                if (activityResult2.getResultCode() != -1) return;
                Intent intent3 = activityResult2.getData();
                if (intent3 == null) return;
                // Kind 8 handles a cropped image: it rebuilds the editor content from the stored
                // HTML, inserts an image block for the crop, and in Editor mode saves the image as
                // a PNG and updates the block's status line.
                CropImage.ActivityResult cropResult = CropImage.getActivityResult(intent3);
                Bitmap bitmap = null;
                try {
                    // If reading the cropped image fails, bitmap stays null and the PNG save below
                    // reports failure.
                    bitmap = MediaStore.Images.Media.getBitmap(activityTextToPDF.getContentResolver(), cropResult.getUri());
                } catch (IOException e11) {
                    e11.printStackTrace();
                }
                EditorControls editorControls = activityTextToPDF.editor;
                // A line break is appended to the stored HTML before parsing; only the top-level
                // elements of the body are walked.
                String html = MessageFormatter.buildString(new StringBuilder(), activityTextToPDF.htmlContent, "</br>");
                Iterator<Element> iterator = Jsoup.parse(html).body().children().iterator();
                while (iterator.hasNext()) {
                    Element element = iterator.next();
                    String lowerCase = element.tagName().toLowerCase();
                    int[] tagIds = EnumHelper.valuesOf(11);
                    int length = tagIds.length;
                    boolean knownTag = false;
                    // An element is known when its lower-cased tag name matches one of the names
                    // TagRegistry gives for the ids from EnumHelper.valuesOf(11).
                    for (int i11 = 0; i11 < length; i11++) {
                        if (TagRegistry.nameOf(tagIds[i11]).equals(lowerCase)) {
                            knownTag = true;
                            break;
                        }
                    }
                    // Elements that are neither a known tag nor a macro are skipped
                    if (!knownTag && !element.attr("data-tag").equals("macro")) {
                        continue;
                    }
                    // A macro element becomes a placeholder block: the tag name is the node
                    // content, and every attribute, data-tag included, becomes a macro setting.
                    if (element.attr("data-tag").equals("macro")) {
                        MacroExtensions extensions = editorControls.macroExtensions;
                        extensions.getClass();
                        String lowerCase4 = element.tagName().toLowerCase();
                        NodeType nodeType = NodeType.macro;
                        Node node = new Node();
                        node.type = nodeType;
                        node.content = new ArrayList<>();
                        node.content.add(lowerCase4);
                        List<Attribute> asList = element.attributes().asList();
                        if (!asList.isEmpty()) {
                            node.macroSettings = new HashMap<>();
                            for (Attribute key : asList) {
                                node.macroSettings.put(key.getKey(), key.getValue());
                            }
                        }
                        Editor editor = extensions.editor;
                        int editorControl = editor.getChildCount();
                        EditorListener editorListener = editor.getEditorListener();
                        editor.getChildCount();
                        editorListener.getClass();
                        String str = node.content.get(0);
                        Map<String, Object> macroSettings = node.macroSettings;
                        // The label marks the macro as unhandled; a hidden, tinted overlay holding
                        // a 40 dp icon is stacked on top, and the icon's click listener receives
                        // the macro frame.
                        View inflate = ((Activity) editor.getContext()).getLayoutInflater().inflate(2131558487, null);
                        ((TextView) inflate.findViewById(2131362836)).setText("Unhandled macro \"" + MacroExtensions.formatMacroText(str, macroSettings) + "\"");
                        Map<String, Object> macroSettings2 = node.macroSettings;
                        FrameLayout frameLayout = new FrameLayout(editor.getContext());
                        frameLayout.addView(inflate);
                        FrameLayout frameLayout2 = new FrameLayout(frameLayout.getContext());
                        frameLayout2.setVisibility(View.GONE);
                        frameLayout2.setPadding(0, 0, 20, 0);
                        frameLayout2.setBackgroundColor(Color.argb(50, 0, 0, 0));
                        ImageView imageView = new ImageView(frameLayout2.getContext());
                        FrameLayout.LayoutParams layoutParamsLinear = new FrameLayout.LayoutParams(DensityUtils.dpToPx(frameLayout.getContext(), 40.0f), DensityUtils.dpToPx(frameLayout.getContext(), 40.0f));
                        layoutParamsLinear.gravity = 21;
                        imageView.setLayoutParams(layoutParamsLinear);
                        imageView.setImageResource(2131231143);
                        frameLayout2.addView(imageView);
                        frameLayout.addView(frameLayout2);
                        imageView.setOnClickListener(new MacroClickListener(extensions, frameLayout));
                        EditorControl createControl = EditorControls.createControl(nodeType);
                        createControl.macroSettings = macroSettings2;
                        createControl.macroName = lowerCase4;
                        if (editorControl == -1) {
                            editorControl = editor.e();
                        }
                        // The EditorControl tag carries the macro name and settings, so later code
                        // can identify this view from its tag.
                        frameLayout.setTag(createControl);
                        editor.getParentView().addView(frameLayout, editorControl);
                        // The touch and focus listeners that work with the overlay are attached
                        // only when the render type is not Renderer.
                        if (editor.getRenderType() != EditorRenderType.Renderer) {
                            inflate.setOnTouchListener(new MacroTouchListener(extensions, frameLayout, frameLayout2));
                            frameLayout.setOnFocusChangeListener(new FocusListener(2, frameLayout2));
                        }
                    } else {
                        int idOf = TagRegistry.idOf(element.tagName().toLowerCase());
                        int childCount = editorControls.getParentView().getChildCount();
                        // A br or hr is recognised by its tag, or by inner HTML that is just <br>,
                        // <br/>, <hr> or <hr/> once whitespace is removed; both are appended at
                        // the end of the editor.
                        if ("br".equals(TagRegistry.nameOf(idOf)) || "<br>".equals(element.html().replaceAll("\\s+", "")) || "<br/>".equals(element.html().replaceAll("\\s+", ""))) {
                            editorControls.textExtensions.insertNodeAt(childCount, null);
                        } else if ("hr".equals(TagRegistry.nameOf(idOf)) || "<hr>".equals(element.html().replaceAll("\\s+", "")) || "<hr/>".equals(element.html().replaceAll("\\s+", ""))) {
                            DividerExtensions dividerExtensions = editorControls.getDividerExtensions();
                            dividerExtensions.addDivider(dividerExtensions.editor.getChildCount());
                        } else {
                            // All other tags are dispatched by EnumHelper.indexOf of their
                            // registry id; an index without a case is dropped without notice.
                            switch (EnumHelper.indexOf(idOf)) {
                                case 8:
                                case 10:
                                    editorControls.textExtensions.addElement(element);
                                    break;
                                case 0:
                                case 1:
                                case 2:
                                    editorControls.textExtensions.addElement(element);
                                    break;
                                case 3:
                                case 4: {
                                    TableExtensions tableExtensions = editorControls.tableExtensions;
                                    tableExtensions.getClass();
                                    // z10 is true only when the tag's registry id is 5; it is
                                    // passed both to table creation and to every row.
                                    boolean z10 = TagRegistry.idOf(element.tagName().toLowerCase()) == 5;
                                    // The first child creates the table from its text and every
                                    // later child adds a row; an element with no children adds
                                    // nothing.
                                    if (!element.children().isEmpty()) {
                                        Element firstRow = element.child(0);
                                        Object context = ((ExtensionHolder) tableExtensions.holder).context;
                                        String firstRowText = TextExtractor.extractText(firstRow);
                                        TableLayout tableLayout = ((TableExtensions) ((ExtensionHolder) tableExtensions.holder).tableExtensions)
                                                .createTable(tableExtensions.editor.getParentChildCount(), firstRowText, z10);
                                        for (int i12 = 1; i12 < element.children().size(); i12++) {
                                            Element row = element.child(i12);
                                            Object rowContext = ((ExtensionHolder) tableExtensions.holder).context;
                                            String rowText = TextExtractor.extractText(row);
                                            View rowView = ((TableExtensions) ((ExtensionHolder) tableExtensions.holder).tableExtensions)
                                                    .addRow(tableLayout, z10, rowText);
                                            TableExtensions ext = (TableExtensions) ((ExtensionHolder) tableExtensions.holder).tableExtensions;
                                            // The id used to find the cell view depends on whether
                                            // the editor's render type is Editor.
                                            TextView cellView = ext.editor.getRenderType() == EditorRenderType.Editor
                                                    ? (TextView) rowView.findViewById(2131362837)
                                                    : (TextView) rowView.findViewById(2131362285);
                                            ((EditorExtensions) ((ExtensionHolder) ext.holder).editorExtensions).bindCell(cellView, row);
                                        }
                                    }
                                    break;
                                }
                                case 6:
                                    editorControls.mediaExtensions.addMedia(element);
                                    break;
                                case 9:
                                    // Elements with this index are treated as media only when
                                    // data-tag is img; otherwise they become text.
                                    if (element.attr("data-tag").equals("img")) {
                                        editorControls.mediaExtensions.addMedia(element);
                                        break;
                                    } else {
                                        editorControls.textExtensions.addElement(element);
                                        break;
                                    }
                                default:
                                    break;
                            }
                        }
                    }
                }
                ImageExtensions imageExtensions = activityTextToPDF.editor.getImageExtensions();
                imageExtensions.getClass();
                // TextUtils.isEmpty returns true for null, so isEmpty is true here: the image view
                // shows the cropped bitmap, and in Editor mode the status and save path below
                // runs.
                boolean isEmpty = TextUtils.isEmpty(null);
                Editor editor2 = imageExtensions.editor;
                View inflate2 = ((Activity) editor2.getContext()).getLayoutInflater().inflate(imageExtensions.layoutId, null);
                ImageView imageView2 = (ImageView) inflate2.findViewById(2131362179);
                View statusView = (TextView) inflate2.findViewById(2131362284);
                CustomEditText imageEditor = (CustomEditText) inflate2.findViewById(2131362057);
                if (!TextUtils.isEmpty(null)) {
                    imageExtensions.loadImage(null, imageView2);
                } else {
                    imageView2.setImageBitmap(bitmap);
                }
                // The block id combines the last UUID group with a yyyyMMddHHmmss timestamp. The
                // same string is stored as the tag path, used later to find this view, and used as
                // the base of the PNG file name.
                String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
                String[] split = UUID.randomUUID().toString().split("-");
                String buildString = MessageFormatter.buildString(new StringBuilder(), split[split.length - 1], timestamp);
                NodeType nodeType2 = NodeType.img;
                int editorControl2 = editor2.e();
                View childAt3 = editor2.getParentView().getChildAt(editorControl2);
                // When the view at the insertion index is an input node, its hint is reset to the
                // editor placeholder and Linkify makes links in its text clickable.
                if (EditorControls.nodeTypeOf(childAt3) == NodeType.INPUT) {
                    TextView textView = (TextView) childAt3;
                    textView.setHint(editor2.getPlaceHolder());
                    Linkify.addLinks(textView, 15);
                }
                editor2.getParentView().addView(inflate2, editorControl2);

                String s1 = buildString;
                if (!isEmpty) {
                    s1 = null;
                }
                imageExtensions.editor.getClass();
                // The image block is tagged with the generated id as its path, and the caption
                // editor is tagged as an IMG_SUB node with grey text settings.
                EditorControl createControl2 = EditorControls.createControl(nodeType2);
                createControl2.path = s1;
                inflate2.setTag(createControl2);
                NodeType nodeType3 = NodeType.IMG_SUB;
                imageExtensions.editor.getClass();
                EditorControl createControl3 = EditorControls.createControl(nodeType3);
                createControl3.textSettings = new TextSettings("#5E5E5E");
                imageEditor.setTag(createControl3);
                imageEditor.setOnFocusChangeListener((new EditTextFocusListener(imageExtensions, imageEditor, 0)));
                Ql editorState = editor2.b;
                // When the new image is the final child, an empty text node is inserted right
                // after it.
                if (((Editor) editorState.f).getChildCount() - 1 == ((Editor) editorState.f).indexOfChild(inflate2)) {
                    ((EditorExtensions) ((ExtensionHolder) imageExtensions.holder).editorExtensions).insertNodeAt(editorControl2 + 1, null);
                }
                if (!TextUtils.isEmpty(null)) {
                    Object editorExtensions = ((ExtensionHolder) imageExtensions.holder).editorExtensions;
                    EditorExtensions.applyStyledText(imageEditor, null);
                    throw null;
                }
                // Outside Editor render type the caption is disabled, the status is hidden, and
                // nothing is saved.
                if (editor2.getRenderType() != EditorRenderType.Editor) {
                    imageEditor.setEnabled(false);
                    statusView.setVisibility(View.GONE);
                    return;
                }
                imageExtensions.configureView(inflate2);
                if (isEmpty) {
                    statusView.setVisibility(View.VISIBLE);
                    inflate2.findViewById(2131362528).setVisibility(View.VISIBLE);
                    // The editor listener's target is the activity; its cache directory holds the
                    // HtmlData folder, which is created on first use.
                    ActionDispatcher editorListener2 = (ActionDispatcher) editor2.getEditorListener();
                    editorListener2.getClass();
                    ActivityTextToPDF textToPdf = (ActivityTextToPDF) editorListener2.target;
                    textToPdf.getClass();
                    File file2 = new File(textToPdf.getCacheDir(), "HtmlData");
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }
                    File file = new File(file2, MessageFormatter.concat(buildString, ".png"));

                    // Scale the picture to 1080 px on its longer side and save it as PNG
                    boolean saved = false;
                    try {
                        Bitmap scaled;
                        // Scaling fits the longer side to 1080 px and keeps the aspect ratio,
                        // enlarging small images too: 2000x1000 has ratio 2.0 and becomes
                        // 1080x540, while 1000x2000 has ratio 0.5 and becomes 540x1080. maxSize /
                        // maxSize is 1, so the test selects portrait images.
                        if (bitmap == null) {
                            scaled = bitmap;
                        } else {
                            float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
                            int width = 1080;
                            float maxSize = 1080;
                            int height;
                            if (maxSize / maxSize > aspectRatio) {
                                width = (int) (maxSize * aspectRatio);
                                height = 1080;
                            } else {
                                height = (int) (maxSize / aspectRatio);
                            }
                            scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
                        }
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            // PNG is lossless, so the quality of 100 has no effect; saved holds
                            // compress's result. A null bitmap reaches this call as null, and the
                            // exception ends in the catch with saved still false.
                            saved = scaled.compress(Bitmap.CompressFormat.PNG, 100, out);
                        }
                    } catch (Exception e11) {
                        e11.printStackTrace();
                    }

                    EditorControls editorControls2 = textToPdf.editor;
                    // On failure concat is null, which selects the failure string below and leaves
                    // the tag unchanged.
                    String concat = saved ? MessageFormatter.concat(buildString, ".png") : null;
                    ImageExtensions imageExtensions2 = editorControls2.getImageExtensions();
                    View imageView3 = null;
                    // The block is found again by its generated path, matching each child's
                    // EditorControl tag against buildString.
                    for (int i15 = 0; i15 < imageExtensions2.editor.getParentChildCount(); i15++) {
                        View child = imageExtensions2.editor.getParentView().getChildAt(i15);
                        EditorControl editorControl4 = child == null ? null : (EditorControl) child.getTag();
                        if (!TextUtils.isEmpty(editorControl4.path) && editorControl4.path.equals(buildString)) {
                            imageView3 = child;
                            break;
                        }
                    }
                    TextView statusText = (TextView) imageView3.findViewById(2131362284);
                    Editor editor5 = imageExtensions2.editor;
                    statusText.setText(editor5.getContext().getString(TextUtils.isEmpty(concat) ? 2131952284 : 2131952283));
                    // On success the tag path changes from the id to the saved file name, and a
                    // Timer hides the status text after 3000 ms; the indicator view made visible
                    // earlier is hidden in both cases.
                    if (!TextUtils.isEmpty(concat)) {
                        EditorControl createControl4 = EditorControls.createControl(nodeType2);
                        createControl4.path = concat;
                        imageView3.setTag(createControl4);
                        new Timer().schedule(new HideHintTask(imageExtensions2, statusText), 3000L);
                    }
                    imageView3.findViewById(2131362528).setVisibility(View.GONE);
                    return;
                }
                return;
            }
            default: {
                ActivityResult activityResult3 = (ActivityResult) result;
                if (activityResult3.getResultCode() != -1) return;
                Intent intent4 = activityResult3.getData();
                if (intent4 == null) return;
                // The default kind copies the chosen page-size extra into the folder model, then
                // refreshes the fragment's page-size display.
                PdfOptionsFragment pdfOptionsFragment = (PdfOptionsFragment) this.target;
                ((FolderViewModel) pdfOptionsFragment.activity.model).getFolder().setPageSize(intent4.getStringExtra("pdf_page_size"));
                pdfOptionsFragment.initPageSize();
                return;
            }
        }
    }

    @Override
    public void onError(Throwable th2) {
        // Only errors whose message contains the password phrase are handled, with a toast and by
        // closing the viewer; any other error, or one without a message, is ignored.
        String message = th2.getMessage();
        if (message != null && message.contains("Password required or incorrect password")) {
            ActivityPdfViewer activityPdfViewer = (ActivityPdfViewer) this.target;
            Toast.makeText(activityPdfViewer, activityPdfViewer.getString(2131951940), Toast.LENGTH_SHORT).show();
            activityPdfViewer.finish();
        }
    }

    @Override
    public void onFailure(Call call, Throwable th2) {
        // A failed request only dismisses the shared dialog, and only when it is showing; no
        // message is shown.
        Dialog dialog = AppUtils.dialog;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        AppUtils.dialog.dismiss();
    }

    @Override
    public void onResponse(Call call, Response response) {
        ActivityReportBug activityReportBug = (ActivityReportBug) this.target;
        try {
            Dialog dialog = AppUtils.dialog;
            if (dialog != null && dialog.isShowing()) {
                AppUtils.dialog.dismiss();
            }
            // The body is read as a string and parsed as JSON. Because message and code are
            // fetched, a reply missing either throws JSONException and takes the failure path.
            String string = ((ResponseBody) response.body()).string();
            JSONObject jSONObject = new JSONObject(string);
            jSONObject.getString("message");
            jSONObject.getInt("code");
            // flag decides the outcome: true shows the success toast and closes the screen, false
            // keeps it open with the failure toast.
            if (jSONObject.getBoolean("flag")) {
                Toast.makeText(activityReportBug, activityReportBug.getString(2131952290), Toast.LENGTH_SHORT).show();
                activityReportBug.finish();
            } else {
                Toast.makeText(activityReportBug, activityReportBug.getString(2131952313), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e10) {
            // Any exception, including a null body or malformed JSON, dismisses the dialog if it
            // is still showing and shows the same failure toast.
            Dialog dialog2 = AppUtils.dialog;
            if (dialog2 != null && dialog2.isShowing()) {
                AppUtils.dialog.dismiss();
            }
            Toast.makeText(activityReportBug, activityReportBug.getString(2131952313), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onListChanged() {
        ((RecentFilesFragment) this.target).refreshFiles();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and never checked at run time, and T is inferred as an unchecked
        // type at the call site, so any Throwable passes out unchanged without a throws clause;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
