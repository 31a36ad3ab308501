/*
 * Builds a new object on each get call, chosen by kind. Kind 0 gives a BackendEnvironment from the
 * owner's context with TaskVariant(11) and CallVariant(10). Any other kind gives an
 * EventStoreHelper built from the shared schema version, the context and a fixed string. Both
 * branches cast the owner's context field to Context.
 */
package app.datatransport;

import tasks.CallVariant;
import tasks.TaskVariant;

import persistence.EventStoreHelper;

import android.content.Context;

import app.docviewer.ListenerSet;

import inject.InstanceProvider;

public final class ServiceSupplier implements InstanceProvider {
    public final int kind;

    public final ListenerSet owner;

    public ServiceSupplier(ListenerSet listenerSet, int kind) {
        this.kind = kind;
        this.owner = listenerSet;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ListenerSet listenerSet = this.owner;
                Context context = (Context) listenerSet.context;

                TaskVariant taskVariant = new TaskVariant(11);
                CallVariant callVariant = new CallVariant(10);
                return new BackendEnvironment(context, taskVariant, callVariant);
            default:
                ListenerSet listenerSet2 = this.owner;
                Context context2 = (Context) listenerSet2.context;
                Integer schemaVersion = EventStoreHelper.SCHEMA_VERSION;
                return new EventStoreHelper(schemaVersion.intValue(), context2, "com.google.android.datatransport.events");
        }
    }
}
