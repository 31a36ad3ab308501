// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;

public abstract class ProfileInstallReceiver extends BroadcastReceiver {
}
