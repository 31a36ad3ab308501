package app.crypto;

import java.security.SecureRandom;

public abstract class SecureRandomBytes {
   public static final ArcFourState generator = new ArcFourState();
   private static final SecureRandom random = new SecureRandom();

   static {
      // Seed the keystream from the platform's secure random source.
      byte[] seed = new byte[32];
      new SecureRandom().nextBytes(seed);
      generator.init(seed.length, seed);
   }

   public static byte[] randomBytes(int length) {
      byte[] bytes = new byte[length];
      ArcFourState state = generator;
      synchronized(state) {
         // Fill the array from the platform's secure random source. The lock keeps callers
         // from interleaving state updates.
         random.nextBytes(bytes);
         return bytes;
      }
   }
}
