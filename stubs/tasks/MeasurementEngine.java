// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package tasks;

import android.os.Bundle;

import java.util.List;

import com.google.android.gms.measurement.internal.zzq;

public class MeasurementEngine {
    public MeasurementStore store;

    public static void requireInitialized(MeasurementStore store) {
        throw new UnsupportedOperationException();
    }

    public Object buildParams(String appId) {
        throw new UnsupportedOperationException();
    }

    public PdfLoadCallback getConsentSettings(String appId) {
        throw new UnsupportedOperationException();
    }

    public AppRecord loadAppRecord(zzq appInfo) {
        throw new UnsupportedOperationException();
    }

    public void prepare() {
        throw new UnsupportedOperationException();
    }

    public List getTriggerUris(Bundle bundle, zzq appInfo) {
        throw new UnsupportedOperationException();
    }

    public Logs zzj() {
        throw new UnsupportedOperationException();
    }

    public static class Logs {
        public Log error;
        public Log warning;
    }

    public static class AppRecord {
        public String getAppInstanceId() {
            throw new UnsupportedOperationException();
        }
    }

    public static class Log {
        public void logTwo(String a, Object b, Object c) {
            throw new UnsupportedOperationException();
        }

        public void log(String message) {
            throw new UnsupportedOperationException();
        }

        public void logThree(String a, Object b, Object c, Object d) {
            throw new UnsupportedOperationException();
        }
    }
}
