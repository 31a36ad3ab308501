/*
 * Result point that also carries an estimated module size and a count. PatternComparator's mode 0
 * sorts on that count, highest first.
 */
package scan.finder;

import com.google.zxing.ResultPoint;

public final class CountedPattern extends ResultPoint {
   public final float estimatedModuleSize;
   public final int count;

   public CountedPattern(float x, float y, float estimatedModuleSize, int count) {
      super(x, y);
      this.estimatedModuleSize = estimatedModuleSize;
      this.count = count;
   }
}
