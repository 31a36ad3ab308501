// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package parcel;

import android.os.Parcel;

public final class ParcelHelper {
    public static void writeCallback(Parcel parcel, Object callback) {
        throw new UnsupportedOperationException();
    }
}
