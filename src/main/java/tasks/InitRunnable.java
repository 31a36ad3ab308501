/*
 * Runnable whose mode picks its job: mode 0 increments a shared atomic counter, mode 1 does
 * nothing and names itself "EmptyRunnable", and any other mode runs the emoji loader's step inside
 * a named trace section.
 */
package tasks;

import android.os.Trace;

import com.google.android.gms.internal.measurement.c2_2;

import tracing.EmojiConstants;

public final class InitRunnable implements Runnable {

    public final int mode;

    public InitRunnable(int i) {
        this.mode = i;
    }

    private final void noOp() {}

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                c2_2.i.incrementAndGet();
                return;

            case 1:
                return;
            default:
                try {
                    int level = EmojiConstants.level;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (androidx.emoji2.text.i_2.k != null) {
                        androidx.emoji2.text.i_2.a().c();
                    }
                    return;
                } finally {
                    int endLevel = EmojiConstants.level;
                    // endSection sits in finally so the section opened by beginSection is closed
                    // even when the call throws, which keeps trace sections balanced.
                    Trace.endSection();
                }
        }
    }

    @Override
    public String toString() {
        if (mode != 1) {
            return super.toString();
        }
        return "EmptyRunnable";
    }

}
