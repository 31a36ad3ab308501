package app.adsplash;

/** What to do once an ad flow is over, whether or not an ad was shown. */
public interface ActionCallback {
    void onComplete();

    /** The consent form's load event, which only an unbuilt consent branch forwards. */
    default void onLoaded(load.LoadResult result) {
        throw new UnsupportedOperationException();
    }
}
