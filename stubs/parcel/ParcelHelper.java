// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package parcel;

import android.os.Parcel;

public final class ParcelHelper {
    public static void writeCallback(Parcel parcel, Object callback) {
        throw new UnsupportedOperationException();
    }
}
