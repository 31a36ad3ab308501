/*
 * Launches the app outside a test runner, the way the system would. main reads the manifest with
 * regexes and exits early if its Application class or launcher activity cannot be loaded. It then
 * runs the nested Session class through JUnitCore so Robolectric builds the app's environment.
 * Session resolves the MAIN/LAUNCHER activity and drives it through setup. It prints the view tree
 * and draws the decor view into a PNG at pngPath, which main may override before the run. The exit
 * status is 3 for a class that cannot load, otherwise 0 or 1 from the JUnit result.
 */
package launch;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as Android starts it, from a plain {@code main} outside Surefire: the
 * manifest's Application, then its MAIN/LAUNCHER activity, under Robolectric (which has no entry
 * point but its JUnit runner, so this main runs one class through JUnitCore). Prints the screen
 * reached and its view tree, and writes a PNG of it.
 *
 * <p>Run: mvn -q -Plaunch process-test-classes (from the root).
 */
public final class LaunchApp {
    /**
     * Static so main can set it before JUnitCore runs Session, whose test reads it; the default
     * path is relative to the working directory.
     */
    static String pngPath = "target/launch/launcher.png";

    public static void main(String[] args) throws Exception {
        // First argument: the PNG path; second: the manifest path, which defaults to one directory
        // above the working directory.
        if (args.length > 0) {
            pngPath = args[0];
        }
        String manifest = new String(Files.readAllBytes(new File(args.length > 1 ? args[1]
                : "../src/main/AndroidManifest.xml").toPath()));
        // find takes the first match's group, or an empty string when the pattern is absent.
        String pkg = find(manifest, "package=\"([^\"]+)\"");
        // The first pattern reads android:name inside the application tag. The second reads the
        // android:name of the first element whose tag is followed directly by an intent-filter
        // whose first action is MAIN, so it depends on that manifest layout.
        for (String name : new String[] {find(manifest, "<application[^>]*android:name=\"([^\"]+)\""),
                find(manifest, "android:name=\"([^\"]+)\"[^>]*>\\s*<intent-filter>\\s*<action android:name=\"android.intent.action.MAIN\"")}) {
            // A leading dot marks a name relative to the package, e.g. ".Main" with package "a.b"
            // becomes "a.b.Main".
            String className = name.startsWith(".") ? pkg + name : name;
            try {
                // Loaded only to prove the class is on the classpath; a failure ends the process
                // with status 3 before any Robolectric setup.
                Class.forName(className);
            } catch (ClassNotFoundException e) {
                System.out.println(className + " is not in the build yet (app/files-out.txt lists "
                        + "the files still out): the program cannot start.");
                System.exit(3);
            }
        }
        System.out.println("Stand-in servers at " + standin.StandInServer.start());
        // JUnit reports failures in the Result rather than throwing them, so their traces are
        // printed below and mapped to exit status 1.
        Result result = new JUnitCore().run(Session.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : "";
    }

    /**
     * Native graphics mode makes drawing produce real pixels; the qualifiers give a 360x640dp
     * screen at xhdpi's 2x density, 720x1280 pixels.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Session {
        @Test
        public void launch() throws Exception {
            // Limiting the intent to the app's own package means only its activities answer; if
            // several do, the first is taken.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
            }
            Class<? extends Activity> launcher =
                    Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
            System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
            System.out.println("launcher activity: " + launcher.getName());

            // setup() takes the activity through create, start, resume and visible, so the decor
            // view is attached and laid out before it is measured and drawn.
            try (ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(launcher).setup()) {
                View root = controller.get().getWindow().getDecorView();
                dump(root, 0);
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                        Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File png = new File(pngPath);
                // Creates the directories above the PNG, since FileOutputStream does not create
                // them.
                png.getAbsoluteFile().getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(png)) {
                    // The quality argument has no effect on PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("screen (" + root.getWidth() + "x" + root.getHeight()
                        + ") written to " + png.getAbsolutePath());
            }
        }

        /**
         * Prints one line per view, indented two spaces per level, with the view's resource entry
         * name when it has one.
         */
        private static void dump(View v, int depth) {
            // Ids under 0x7f000000 print no name, so only ids in the app's resource package are
            // looked up.
            String id = v.getId() == View.NO_ID || v.getId() < 0x7f000000 ? ""
                    : " #" + v.getResources().getResourceEntryName(v.getId());
            System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + id);
            // Recursion stops at depth 12, so views nested deeper are not printed.
            if (v instanceof ViewGroup && depth < 12) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    dump(g.getChildAt(i), depth + 1);
                }
            }
        }
    }
}
