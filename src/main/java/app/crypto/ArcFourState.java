/*
 * One 256-byte table and two counters serve two uses: init and crypt run an RC4-style key schedule
 * and keystream, while bitsAvailable and readBits read the same array as a bit buffer, with index
 * as the byte position and keyIndex as the bit offset within that byte. Both uses move the same
 * counters.
 */
package app.crypto;

public final class ArcFourState {
   public int index;
   public int keyIndex;
   public final byte[] state;

   public ArcFourState(byte[] state) {
      this.state = state;
   }

   public ArcFourState() {
      this.state = new byte[256];
   }

   public ArcFourState(byte[] state, int index, int keyIndex) {
      this.state = state;
      this.index = index;
      this.keyIndex = keyIndex;
   }

   /**
    * Example: a 256-byte array with index 2 and keyIndex 3 leaves 254*8-3 = 2029 bits.
    */
   public int bitsAvailable() {
      return (this.state.length - this.index) * 8 - this.keyIndex;
   }

   /**
    * Output is filled from position 0 while input starts at offset. Masking with 255 keeps both
    * counters in 0..255 even though table bytes read as negative ints.
    */
   public void crypt(byte[] input, byte[] output, int offset, int length) {
      int end = length + offset;

      for(int pos = offset; pos < end; ++pos) {
         this.index = (this.index + 1 & 255);
         byte[] box = this.state;
         int swapped = box[this.index];
         this.keyIndex = (this.keyIndex + swapped & 255);
         box[this.index] = box[this.keyIndex];
         box[this.keyIndex] = (byte)swapped;
         byte[] table = this.state;
         output[pos - offset] = (byte)((table[(table[this.index] + swapped & 255)]) ^ input[pos]);
      }

   }

   /**
    * keyLength must be between 1 and key.length, because keyPos cycles through key with a modulo.
    */
   public void init(int keyLength, byte[] key) {
      for(int i = 0; i < 256; ++i) {
         this.state[i] = (byte)i;
      }

      this.index = 0;
      this.keyIndex = 0;
      int mix = 0;
      int keyPos = 0;

      int next;
      for(int i = 0; i < 256; mix = next) {
         byte current = this.state[i];
         next = key[keyPos] + current + mix & 255;
         byte[] box = this.state;
         box[i] = box[next];
         box[next] = current;
         ++keyPos;
         keyPos %= keyLength;
         ++i;
      }

   }

   /**
    * Bits come out most-significant first. Example: keyIndex 3 and count 4 give remaining 5, taken
    * 4, shift 1 and mask (255>>4)<<1 = 30, so bits 4..1 of the current byte are returned and
    * keyIndex becomes 7.
    */
   public int readBits(int count) {
      if (count > 0 && count <= 32 && count <= this.bitsAvailable()) {
         int bitOffset = this.keyIndex;
         byte[] bytes = this.state;
         int result;
         if (bitOffset > 0) {
            int remaining = 8 - bitOffset;
            int taken;
            if (count < remaining) {
               taken = count;
            } else {
               taken = remaining;
            }

            int shift = remaining - taken;
            int mask = 255 >> 8 - taken << shift;
            result = (mask & bytes[this.index]) >> shift;
            count -= taken;
            this.keyIndex = bitOffset + taken;
            if (this.keyIndex == 8) {
               this.keyIndex = 0;
               ++this.index;
            }
         } else {
            result = 0;
         }

         for(; count >= 8; count -= 8) {
            int pos = this.index;
            result = result << 8 | bytes[pos] & 255;
            this.index = pos + 1;
         }

         if (count > 0) {
            int shift = 8 - count;
            result = result << count | (bytes[this.index] & 255 >> shift << shift) >> shift;
            this.keyIndex += count;
         }

         return result;
      } else {
         StringBuilder message = new StringBuilder();
         message.append(count);
         throw new IllegalArgumentException(message.toString());
      }
   }
}
