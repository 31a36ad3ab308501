/*
 * Point that PatternFinder creates for a confirmed center, carrying the module size estimated
 * there.
 */
package scan.finder;

import com.google.zxing.ResultPoint;

public final class PatternCandidate extends ResultPoint {
   public final float estimatedModuleSize;

   public PatternCandidate(float x, float y, float estimatedModuleSize) {
      super(x, y);
      this.estimatedModuleSize = estimatedModuleSize;
   }

}
