/*
 * A single Comparator class that holds many orderings and picks one by the kind given to its
 * constructor. compare switches on kind and casts both arguments to the type that ordering
 * expects, so a comparator must be given only objects of that type or the cast throws
 * ClassCastException. Some kinds sort ascending and some descending, either by swapping the
 * operands or by negating the comparison. Any kind outside 0 to 18 falls through to the list-item
 * ordering in the default branch.
 */
package app.ui;

import shapes.ContourShape;

import layout.PositionedItem;

import androidx.core.view.ViewCompat;
import compat.ViewCompatCache;

import android.hardware.Camera;
import android.util.Size;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;
import com.jalnolin.docxviewer.documenteditor.Model.ModelFilesHolder;

import java.io.File;
import java.util.Comparator;
import java.util.WeakHashMap;

import org.opencv.imgproc.Imgproc;

import nodes.Node2;

import ranking.RankedItem;

import listing.ListItem;

public final class ItemComparator implements Comparator {
    /**
     * Fixed at construction; selects which branch of compare runs for every call.
     */
    public final int kind;

    public ItemComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object a, Object b) {
        int result;
        switch (this.kind) {
            // Newest modification date first: B's date is compared with A's, so dates 100 for A
            // and 200 for B give 1 and A sorts after B.
            case 0:
                ModelFilesHolder mfhA = (ModelFilesHolder) a;
                ModelFilesHolder mfhB = (ModelFilesHolder) b;
                long dateModifyA = mfhA.getDateModify();
                long dateModifyB = mfhB.getDateModify();
                result = new Long(dateModifyB).compareTo(dateModifyA);
                break;
            // Higher Z first: zA 4 and zB 2 give -1, so A sorts before B; equal Z gives 0.
            case 1:
                View viewA = (View) a;
                View viewB = (View) b;
                // read only so that ViewCompatCache is initialized
                WeakHashMap weakHashMap = ViewCompatCache.viewMap;
                float zA = ViewCompat.getZ(viewA);
                float zB = ViewCompat.getZ(viewB);
                result = zA > zB ? -1 : (zA < zB ? 1 : 0);
                break;
            // Both kinds 2 and 3 use the natural ascending order of the arguments' own compareTo.
            case 2:
                Long longValA = (Long) a;
                Long longValB = (Long) b;
                result = longValA.compareTo(longValB);
                break;
            case 3:
                Comparable compA = (Comparable) a;
                Comparable compB = (Comparable) b;
                result = compA.compareTo(compB);
                break;
            // Ascending by position, taking the sign of the difference.
            case 4:
                PositionedItem piA = (PositionedItem) a;
                PositionedItem piB = (PositionedItem) b;
                result = piA.position - piB.position;
                break;
            // Ascending by the first element, so every array must have at least one element.
            case 5:
                int[] arr1 = (int[]) a;
                int[] arr2 = (int[]) b;
                result = arr1[0] - arr2[0];
                break;
            // Ascending by top edge, so views higher on screen come first.
            case 6:
                View viewTopA = (View) a;
                View viewTopB = (View) b;
                result = viewTopA.getTop() - viewTopB.getTop();
                break;
            // Largest pixel area first: 1920x1080 gives 2073600 and 640x480 gives 307200, so the
            // 1920x1080 size sorts first.
            case 7:
                Camera.Size sizeA = (Camera.Size) a;
                Camera.Size sizeB = (Camera.Size) b;
                int areaB = sizeB.height * sizeB.width;
                int areaA = sizeA.height * sizeA.width;
                result = Integer.compare(areaB, areaA);
                break;
            // Descending by element 1, then descending by element 0 on a tie: {3,5} sorts before
            // {9,2} because 5 is larger than 2.
            case 8:
                int[] coordA = (int[]) a;
                int[] coordB = (int[]) b;
                result = Integer.compare(coordB[1], coordA[1]);
                if (result == 0) {
                    result = Integer.compare(coordB[0], coordA[0]);
                }
                break;
            // Ascending area; both products are taken in long so width times height cannot
            // overflow int, and signum reduces the difference to -1, 0 or 1.
            case 9:
                Size sizeObjA = (Size) a;
                Size sizeObjB = (Size) b;
                long area1 = (long) sizeObjA.getWidth() * sizeObjA.getHeight();
                long area2 = (long) sizeObjB.getWidth() * sizeObjB.getHeight();
                result = Long.signum(area1 - area2);
                break;
            // Most recently modified file first: B newer than A gives 1, so A sorts after B. The
            // closing clamp leaves the already-normalised -1, 0 or 1 unchanged.
            case 10:
                File fileA = (File) a;
                File fileB = (File) b;
                long timeDiffA = fileB.lastModified() - fileA.lastModified();
                boolean lessThanA = (timeDiffA) > 0L;
                long timeDiffB = fileB.lastModified() - fileA.lastModified();
                boolean equalA = timeDiffB == 0;
                if (lessThanA) {
                    result = 1;
                } else if (equalA) {
                    result = 0;
                } else {
                    result = -1;
                }
                result = result < 0 ? -1 : (result > 0 ? 1 : 0);
                break;
            // Same newest-first file order as kind 10.
            case 11:
                File fileC = (File) a;
                File fileD = (File) b;
                long timeDiffC = fileD.lastModified() - fileC.lastModified();
                boolean lessThanB = (timeDiffC) > 0L;
                long timeDiffD = fileD.lastModified() - fileC.lastModified();
                boolean equalB = timeDiffD == 0;
                if (lessThanB) {
                    result = 1;
                } else if (equalB) {
                    result = 0;
                } else {
                    result = -1;
                }
                result = result < 0 ? -1 : (result > 0 ? 1 : 0);
                break;
            // Case-insensitive ascending by name, done by lowercasing both names before comparing;
            // kind 13 swaps the operands to get the descending order.
            case 12:
                ModelDocument modelA = (ModelDocument) a;
                ModelDocument modelB = (ModelDocument) b;
                String nameA = modelA.getName().toLowerCase();
                String nameB = modelB.getName().toLowerCase();
                result = nameA.compareTo(nameB);
                break;
            case 13:
                ModelDocument modelC = (ModelDocument) a;
                ModelDocument modelD = (ModelDocument) b;
                String nameReverseA = modelD.getName().toLowerCase();
                String nameReverseB = modelC.getName().toLowerCase();
                result = nameReverseA.compareTo(nameReverseB);
                break;
            // Ascending by size; kind 15 swaps the operands for the largest-first order.
            case 14:
                ModelDocument modelE = (ModelDocument) a;
                ModelDocument modelF = (ModelDocument) b;
                long sizeDiffE = modelE.getSize();
                long sizeDiffF = modelF.getSize();
                result = Long.compare(sizeDiffE, sizeDiffF);
                break;
            case 15:
                ModelDocument modelG = (ModelDocument) a;
                ModelDocument modelH = (ModelDocument) b;
                long sizeReverseG = modelH.getSize();
                long sizeReverseH = modelG.getSize();
                result = Long.compare(sizeReverseG, sizeReverseH);
                break;
            // Ascending by value, reduced to -1, 0 or 1.
            case 16:
                Node2 node2A = (Node2) a;
                Node2 node2B = (Node2) b;
                int valA2 = node2A.value;
                int valB2 = node2B.value;
                result = valA2 != valB2 ? (valA2 > valB2 ? 1 : -1) : 0;
                break;
            // Largest contour first. The area's absolute value is used, so its sign has no effect
            // on the order.
            case 17:
                ContourShape shapeA = (ContourShape) a;
                ContourShape shapeB = (ContourShape) b;
                double gA = Imgproc.contourArea(shapeA);
                double absGA = Math.abs(gA);
                double gB = Imgproc.contourArea(shapeB);
                double absGB = Math.abs(gB);
                result = Double.compare(absGB, absGA);
                break;
            // Ascending by rank, taking the sign of the difference.
            case 18:
                RankedItem rankedA = (RankedItem) a;
                RankedItem rankedB = (RankedItem) b;
                result = rankedA.rank - rankedB.rank;
                break;
            // Items that have a recyclerView come before items that do not. Next, selected items
            // come before unselected ones. Then the larger time comes first, then the smaller key;
            // the result is 0 only when all four criteria match.
            default:
                ListItem itemA = (ListItem) a;
                ListItem itemB = (ListItem) b;
                boolean headerA = itemA.recyclerView == null;
                boolean headerB = itemB.recyclerView == null;
                boolean notHeaderA = !headerA;
                boolean notHeaderB = !headerB;
                // True only when exactly one of the two items lacks a recyclerView; that item
                // sorts last.
                if (notHeaderA != notHeaderB) {
                    result = headerA ? 1 : -1;
                } else {
                    boolean selectedA = itemA.selected;
                    boolean selectedB = itemB.selected;
                    if (selectedA == selectedB) {
                        int timeA = itemA.time;
                        int timeB = itemB.time;
                        // Descending by time: timeA 5 and timeB 9 give 4, so A sorts after B.
                        int diffTime = timeB - timeA;
                        if (diffTime != 0) {
                            result = diffTime;
                            break;
                        }
                        int keyA = itemA.key;
                        int keyB = itemB.key;
                        // Ascending by key as the final tie-break.
                        int diffKey = keyA - keyB;
                        if (diffKey != 0) {
                            result = diffKey;
                            break;
                        }
                        result = 0;
                    } else {
                        boolean selectedC = itemA.selected;
                        result = selectedC ? -1 : 1;
                    }
                }
                break;
        }
        return result;
    }
}
