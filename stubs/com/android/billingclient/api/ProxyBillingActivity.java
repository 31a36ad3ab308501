// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivity extends Activity {
    public ResultReceiver n;
}
