/*
 * Confirms candidate centers in a BitMatrix. Each candidate is a horizontal run of three counts:
 * unset, set, unset bits. handlePossibleCenter repeats the same three-run test vertically at the
 * run's center column. A confirmed center close to one already stored is returned averaged with
 * it. Otherwise it is stored and null is returned, so a point is reported only on its second
 * nearby hit. The stateCount array is scratch space reused on every call, so calls on one instance
 * must not overlap.
 */
package scan.finder;

import com.google.zxing.common.BitMatrix;
import java.util.ArrayList;

public final class PatternFinder {
   public final int height;
   public final int minX;
   public final int minY;
   public final float moduleSize;
   public final ArrayList<PatternCandidate> possibleCenters;
   public final BitMatrix image;
   /**
    * Scratch counts for the vertical check, cleared at the start of each handlePossibleCenter
    * call.
    */
   public final int[] stateCount;
   public final int width;

   public PatternFinder(BitMatrix image, int startX, int startY, int width, int height, float moduleSize) {
      this.image = image;
      this.possibleCenters = new ArrayList(5);
      this.minX = startX;
      this.minY = startY;
      this.width = width;
      this.height = height;
      this.moduleSize = moduleSize;
      this.stateCount = new int[3];
   }

   /**
    * Each run must differ from moduleSize by less than half of it. With moduleSize 4 the limit is
    * 2, so runs of 3, 4 and 5 pass but a run of 6 fails.
    */
   public final boolean isNearModuleSize(int[] stateCount) {
      float maxVariance = this.moduleSize / 2.0F;

      for(int i = 0; i < 3; ++i) {
         if (Math.abs(this.moduleSize - (float)stateCount[i]) >= maxVariance) {
            return false;
         }
      }

      return true;
   }

   // Cross-checks the candidate vertically; a confirmed center close to a known one is merged with it, otherwise it is remembered.
   public final PatternCandidate handlePossibleCenter(int i, int[] stateCount, int j) {
      int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
      // j is taken as the column just past the last run. Example: j = 20 with counts 4, 4, 4 gives
      // 20 - 4 - 2 = 14.
      float centerJ = (float)j - (float)stateCount[2] - (float)stateCount[1] / 2.0F;
      int column = (int)centerJ;
      // Any vertical run longer than twice the middle horizontal run rejects the candidate. A
      // middle run of 4 allows vertical runs of up to 8.
      int maxCount = stateCount[1] * 2;
      BitMatrix image = this.image;
      int maxI = image.getHeight();
      int[] crossCheckStateCount = this.stateCount;
      crossCheckStateCount[0] = 0;
      crossCheckStateCount[1] = 0;
      crossCheckStateCount[2] = 0;
      int row;

      for(row = i; row >= 0 && image.get(column, row) && crossCheckStateCount[1] <= maxCount; --row) {
         ++crossCheckStateCount[1];
      }

      float centerI = Float.NaN;
      // Reaching the top edge, or an overlong run, leaves centerI as NaN, and the candidate is
      // rejected.
      if (row >= 0 && crossCheckStateCount[1] <= maxCount) {
         while(row >= 0 && !image.get(column, row) && crossCheckStateCount[0] <= maxCount) {
            ++crossCheckStateCount[0];
            --row;
         }

         if (crossCheckStateCount[0] <= maxCount) {
            for(row = i + 1; row < maxI && image.get(column, row) && crossCheckStateCount[1] <= maxCount; ++row) {
               ++crossCheckStateCount[1];
            }

            if (row != maxI && crossCheckStateCount[1] <= maxCount) {
               while(row < maxI && !image.get(column, row) && crossCheckStateCount[2] <= maxCount) {
                  ++crossCheckStateCount[2];
                  ++row;
               }

               // The vertical total must be within 40% of the horizontal total. With a total of
               // 12, diff * 5 < 24 allows a difference of at most 4.
               if (crossCheckStateCount[2] <= maxCount && Math.abs(crossCheckStateCount[0] + crossCheckStateCount[1] + crossCheckStateCount[2] - stateCountTotal) * 5 < stateCountTotal * 2 && this.isNearModuleSize(crossCheckStateCount)) {
                  // row is now just past the lower unset run, so this mirrors the centerJ formula.
                  centerI = (float)row - (float)crossCheckStateCount[2] - (float)crossCheckStateCount[1] / 2.0F;
               }
            }
         }
      }

      if (!Float.isNaN(centerI)) {
         float estimatedModuleSize = (float)(stateCount[0] + stateCount[1] + stateCount[2]) / 3.0F;

         for(PatternCandidate point : this.possibleCenters) {
            if (Math.abs(centerI - point.getY()) <= estimatedModuleSize) {
               float pointX = point.getX();
               if (Math.abs(centerJ - pointX) <= estimatedModuleSize) {
                  float pointModuleSize = point.estimatedModuleSize;
                  float moduleSizeDiff = Math.abs(estimatedModuleSize - pointModuleSize);
                  // A stored point is merged only when the module sizes differ by at most 1, or by
                  // at most that point's own size. The stored list itself is left unchanged.
                  if (!(moduleSizeDiff <= 1.0F) && !(moduleSizeDiff <= pointModuleSize)) {
                     continue;
                  }

                  return new PatternCandidate((pointX + centerJ) / 2.0F, (point.getY() + centerI) / 2.0F, (pointModuleSize + estimatedModuleSize) / 2.0F);
               }
            }
         }

         this.possibleCenters.add(new PatternCandidate(centerJ, centerI, estimatedModuleSize));
      }

      return null;
   }
}
