package app.adsplash;

/** What to do once an ad flow is over, whether or not an ad was shown. */
public interface ActionCallback {
    void onComplete();
}
