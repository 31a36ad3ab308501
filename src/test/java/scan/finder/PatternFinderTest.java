/*
 * Tests PatternFinder on small BitMatrix images. A sighting that passes its checks is stored in
 * possibleCenters and null is returned, and a second sighting at the next row returns the pattern.
 * A sighting in an image without the light runs leaves possibleCenters empty. The last test sorts
 * CountedPattern objects with PatternComparator in two modes.
 */
package scan.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.zxing.common.BitMatrix;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class PatternFinderTest {

    /** An alignment pattern with 4-pixel modules: dark ring, light ring, dark centre at 8..11. */
    static BitMatrix alignmentPattern() {
        // Setting all 20x20 dark and then clearing the 12x12 square except its 4x4 middle gives,
        // on both axes, dark 0..3, light 4..7, dark 8..11, light 12..15, dark 16..19.
        BitMatrix image = new BitMatrix(20, 20);
        image.setRegion(0, 0, 20, 20);
        for (int y = 4; y < 16; y++) {
            for (int x = 4; x < 16; x++) {
                boolean centre = x >= 8 && x < 12 && y >= 8 && y < 12;
                if (!centre) {
                    image.unset(x, y);
                }
            }
        }
        return image;
    }

    @Test
    public void secondSightingOfACentreIsConfirmed() {
        PatternFinder finder = new PatternFinder(alignmentPattern(), 0, 0, 20, 20, 4f);
        // light 4, dark 4, light 4 along row 9, ending at column 16
        assertNull(finder.handlePossibleCenter(9, new int[] {4, 4, 4}, 16));
        // x 10 is the middle of the dark run 8..11, which ends 4 light pixels before column 16; y
        // 10 is the middle of the same run down the column.
        PatternCandidate found = finder.handlePossibleCenter(10, new int[] {4, 4, 4}, 16);
        assertEquals(10f, found.getX(), 0.01f);
        assertEquals(10f, found.getY(), 0.01f);
        assertEquals(4f, found.estimatedModuleSize, 0.01f);
    }

    @Test
    public void verticalRunsThatDisagreeAreNotKept() {
        BitMatrix bar = new BitMatrix(20, 20);
        bar.setRegion(8, 0, 4, 20); // a dark column: no light run above or below the centre
        PatternFinder finder = new PatternFinder(bar, 0, 0, 20, 20, 4f);
        assertNull(finder.handlePossibleCenter(9, new int[] {4, 4, 4}, 16));
        assertTrue(finder.possibleCenters.isEmpty());
        // {3, 4, 5} stays within one pixel of the module size 4 in every run and is accepted; {4,
        // 6, 4} has a run two pixels over and is rejected.
        assertTrue(finder.isNearModuleSize(new int[] {3, 4, 5}));
        assertTrue(!finder.isNearModuleSize(new int[] {4, 6, 4}));
    }

    @Test
    public void comparatorRanksByCountThenNearnessToTheSize() {
        List<Object> patterns = new ArrayList<>();
        CountedPattern far = new CountedPattern(0, 0, 9f, 2);
        CountedPattern near = new CountedPattern(0, 0, 4.5f, 2);
        CountedPattern seenMost = new CountedPattern(0, 0, 20f, 5);
        Collections.addAll(patterns, far, near, seenMost);
        // Count ranks first, so seenMost (5) leads; between the two counts of 2, near (4.5, off by
        // 0.5) precedes far (9, off by 5).
        patterns.sort(new PatternComparator(0, 4f));
        assertEquals(List.of(seenMost, near, far), patterns);
        // Mode 1 still puts the highest count first but reverses the size order among equal
        // counts, so far precedes near.
        patterns.sort(new PatternComparator(1, 4f));
        assertEquals(List.of(seenMost, far, near), patterns);
    }
}
