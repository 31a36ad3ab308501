package testing;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test helper: Retrofit tells Android from the JVM by the VM's name, so under Robolectric it would
 * answer callbacks on OkHttp's threads; on Android they come on the main thread, as here.
 */
@Implements(className = "retrofit2.Platform")
public class ShadowRetrofitPlatform {
    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }
}
