// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package recycler;

import android.view.View;

import result.LoadResult;

public interface RecyclerCallback {
    int getViewTop(View view);

    int getViewBottom(View view);

    int getTopPadding();

    int getBottomPadding();

    View getChildAt(int index);

    default void onResult(LoadResult result) {
        throw new UnsupportedOperationException();
    }

    default void clearLoading() {
        throw new UnsupportedOperationException();
    }
}
