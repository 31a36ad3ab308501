// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which cannot be had here: every ad
// load fails as "no fill" through the callback the app set, so the app goes on without ads.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
