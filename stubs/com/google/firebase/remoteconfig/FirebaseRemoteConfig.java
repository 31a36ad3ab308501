// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which cannot be had here.
// fetchAndActivate reads a flat JSON object of string values from where the system property
// firebase.remoteconfig.url points (a file path, or an http URL on this machine); with no such
// setting nothing is fetched and the values stay empty, as an app with no remote values sees them.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class FirebaseRemoteConfig {
    public static final String SOURCE_PROPERTY = "firebase.remoteconfig.url";
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    /** Declared for an unbuilt internal branch; no behaviour. */
    public static Object e(tasks.ResultSource source, tasks.PendingResult task) {
        throw new UnsupportedOperationException();
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** True when values were fetched and activated. */
    public Task<Boolean> fetchAndActivate() {
        String source = System.getProperty(SOURCE_PROPERTY);
        if (source == null || source.isEmpty()) {
            return Tasks.forResult(false);
        }
        return Tasks.call(EXECUTOR, () -> {
            JsonObject json;
            try (InputStream in = source.startsWith("http") ? new URL(source).openStream()
                    : Files.newInputStream(Paths.get(source));
                 Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                json = JsonParser.parseReader(reader).getAsJsonObject();
            }
            synchronized (values) {
                values.clear();
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    JsonElement value = entry.getValue();
                    values.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
            return true;
        });
    }

    /** The activated value of the key, or "" when it has none. */
    public String getString(String key) {
        synchronized (values) {
            String value = values.get(key);
            return value == null ? "" : value;
        }
    }
}
