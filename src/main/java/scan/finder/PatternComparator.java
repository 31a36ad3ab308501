/*
 * Orders CountedPattern points for sorting by comparing their module sizes against a fixed target.
 * Both arguments are cast to CountedPattern, so any other type fails with ClassCastException.
 */
package scan.finder;

import java.io.Serializable;
import java.util.Comparator;

public final class PatternComparator implements Serializable, Comparator<Object> {
   public final float target;
   public final int comparisonMode;

   public PatternComparator(int comparisonMode, float target) {
      this.comparisonMode = comparisonMode;
      this.target = target;
   }

   // Mode 0: higher count first, then closer to the target size; otherwise farther from the target size first.
   @Override
   public int compare(Object centerValue1, Object centerValue2) {
      switch (this.comparisonMode) {
         case 0:
            Object center1 = centerValue1;
            Object center2 = centerValue2;
            int countCompare = Integer.compare(((CountedPattern) center2).count, ((CountedPattern) center1).count);
            // Example: with target 3.0 and equal counts, sizes 2.5 and 3.4 give differences 0.5
            // and 0.4, so the 3.4 point sorts first.
            return countCompare == 0 ? Float.compare(Math.abs(((CountedPattern) center1).estimatedModuleSize - target), Math.abs(((CountedPattern) center2).estimatedModuleSize - target)) : countCompare;
         default:
            Object centerValue = centerValue1;
            // Example: with target 3.0, sizes 2.0 and 3.5 give differences 1.0 and 0.5. The result
            // is positive only when the first point is nearer, so the 2.0 point sorts first.
            return Float.compare(Math.abs(((CountedPattern) centerValue2).estimatedModuleSize - target), Math.abs(((CountedPattern) centerValue).estimatedModuleSize - target));
      }
   }
}
