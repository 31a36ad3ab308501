package app.crypto;

import java.security.SecureRandom;

public abstract class SecureRandomBytes {
   public static final ArcFourState generator = new ArcFourState();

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
         // Crypting the zero-filled array leaves the raw keystream in it. The lock keeps callers
         // from interleaving state updates.
         state.crypt(bytes, bytes, 0, length);
         return bytes;
      }
   }
}
