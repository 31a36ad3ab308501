// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package tasks;

import java.util.ArrayList;

import com.google.android.gms.internal.measurement.U_2;

public class ConditionalPropsHost {
    public AccountAccessorProxy service;

    public MeasurementEngine.Logs zzj() {
        throw new UnsupportedOperationException();
    }

    public void markActive() {
        throw new UnsupportedOperationException();
    }

    public Utils utils() {
        throw new UnsupportedOperationException();
    }

    public static class Utils {
        public void sendList(U_2 receiver, ArrayList list) {
            throw new UnsupportedOperationException();
        }
    }
}
