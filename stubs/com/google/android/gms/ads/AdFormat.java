// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which cannot be had here: every ad
// load fails as "no fill" through the callback the app set, so the app goes on without ads.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER
}
