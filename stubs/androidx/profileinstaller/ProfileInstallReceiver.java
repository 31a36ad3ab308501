// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;

public abstract class ProfileInstallReceiver extends BroadcastReceiver {
}
