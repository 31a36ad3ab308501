// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public class a_2 implements DataFetcher<Object> {
    public a_2(ContentResolver resolver, Uri uri, int kind) {
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Object> callback) {
        // This stub always throws, whereas a Glide fetcher reports its data or its failure through
        // the callback.
        throw new UnsupportedOperationException();
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public Class<Object> getDataClass() {
        return Object.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
