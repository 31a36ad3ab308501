/*
 * Creates and caches one Backend per name. getBackend returns a cached entry if there is one;
 * otherwise it finds a CctBackendFactory for the name and builds the backend from a BackendContext
 * that joins the stored environment's fields with that name. Calls to getBackend are serialized,
 * so two concurrent calls for one name create a single backend.
 */
package app.datatransport;

import util.BackendFactoryLookup;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
    public final HashMap backends;
    public final BackendFactoryLookup factories;
    public final BackendEnvironment config;

    public BackendRegistry(Context context, BackendEnvironment environment) {
        BackendFactoryLookup lookup = new BackendFactoryLookup(context, 12);
        HashMap map = new HashMap();
        this.backends = map;
        this.factories = lookup;
        this.config = environment;
    }
    public final synchronized Backend getBackend(String string) {
        Backend backend;
        if (this.backends.containsKey(string)) {
            return (Backend) this.backends.get(string);
        } else {
            BackendFactoryLookup lookup = this.factories;
            CctBackendFactory factory = lookup.find(string);
            // A missing factory returns null without caching anything, so every later call for
            // that name repeats the lookup.
            if (factory == null) {
                backend = null;
            } else {
                BackendEnvironment environment = this.config;

                BackendContext backendContext = new BackendContext(environment.context, environment.taskVariant, environment.callVariant, string);
                backend = factory.create(backendContext);
                this.backends.put(string, backend);
            }
            return backend;
        }
    }
}
