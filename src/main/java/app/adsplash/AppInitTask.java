/*
 * Runs one of two application start-up jobs, chosen by mode: mode 0 registers the application as
 * an observer of the process-wide lifecycle, and any other mode creates the app directories and
 * then writes the configuration through ConfigWriter. Failures in the registration or the config
 * write are printed and swallowed rather than passed on.
 */
package app.adsplash;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.jalnolin.docxviewer.documenteditor.MyApplication;

public final class AppInitTask implements Runnable {

    public final int mode;
    public final MyApplication app;

    public AppInitTask(MyApplication app, int mode) {
        this.mode = mode;
        this.app = app;
    }

    @Override
    public final void run() {
        MyApplication app = this.app;
        switch (this.mode) {
            case 0: {
                MyApplication current = MyApplication.instance;
                app.getClass();
                try {
                    ProcessLifecycleOwner.get().getLifecycle().addObserver(app);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                MyApplication current = MyApplication.instance;
                // Directories are created before the config write, which is given the application
                // context.
                app.createAppDirectories();
                try {
                    api.ConfigWriter.write(app.appContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
