/*
 * Holds one j0_2 instance, set once at construction, in a final public field.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.j0_2;

public final class MeasurementWrapper {
        public final j0_2 measurement;

        public MeasurementWrapper(j0_2 measurement) {
             this.measurement = measurement;

        }
}
