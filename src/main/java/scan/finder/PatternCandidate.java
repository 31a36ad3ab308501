package scan.finder;

import V4.p_2;

/**
 * A candidate center, with the module size measured when it was found.
 */
public final class PatternCandidate extends p_2 {
   public final float estimatedModuleSize;

   public PatternCandidate(float x, float y, float estimatedModuleSize) {
      super(x, y);
      this.estimatedModuleSize = estimatedModuleSize;
   }

}
