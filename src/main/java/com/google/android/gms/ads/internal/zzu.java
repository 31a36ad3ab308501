// Declares the ad view internals that unbuilt branches of TouchHandler and ProcessTask name;
// it names an app class, so it sits with them. No behaviour.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.N4_2;

public class zzu {
    public N4_2 y;
    public android.webkit.WebView r;
    public java.util.concurrent.Future c;
    public common.AdRequestParams n;
    public android.content.Context i;

    public String zzq() {
        throw new UnsupportedOperationException();
    }
}
