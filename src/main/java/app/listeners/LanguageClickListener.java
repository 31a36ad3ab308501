/*
 * Handles the language screen's buttons. Mode 0 acts as back. Any other mode saves the selected
 * language, applies it, and opens the next screen. From the splash flow it also marks the language
 * screen as shown and sends the user to the intro, the storage permission screen or the main
 * screen. From anywhere else it restarts the main activity with intent flags. Both forward paths
 * finish the language activity.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityIntro;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityLanguage;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMain;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPermission;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

public final class LanguageClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityLanguage language;

    public LanguageClickListener(ActivityLanguage language2, int mode) {
        this.mode = mode;
        this.language = language2;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        switch (i) {
            case 0:
                language.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                MyApplication application = MyApplication.getInstance();
                String selectedLanguage = language.selectedLanguage;
                // The choice is stored under "Language" in "GetAppWiseSettingData" and read back
                // at once for applyLocale, which falls back to "en" if the key is missing.
                application.appContext.getSharedPreferences("GetAppWiseSettingData", 0).edit().putString("Language", selectedLanguage).apply();
                AppUtils.applyLocale(language, MyApplication.getInstance().appContext.getSharedPreferences("GetAppWiseSettingData", 0).getString("Language", "en"));
                // Only the "splash" origin runs the first-run routing below and sets
                // "LanguageShow".
                if (language.which.equals("splash")) {
                    MyApplication.getInstance().appContext.getSharedPreferences("GetAppWiseSettingData", 0).edit().putBoolean("LanguageShow", true).apply();
                    // The intro is shown when isShowIntroScreen returns false. The permission
                    // checks only run once it returns true.
                    if (!MyApplication.getInstance().isShowIntroScreen()) {
                        language.startActivity(new Intent(language, ActivityIntro.class));
                    } else if (Build.VERSION.SDK_INT >= 30) {
                        if (!Environment.isExternalStorageManager()) {
                            language.startActivity(new Intent(language, ActivityPermission.class).putExtra("which", 5));
                        } else {
                            language.startActivity(new Intent(language, ActivityMain.class));
                        }
                    } else if (ContextCompat.checkSelfPermission(language, "android.permission.WRITE_EXTERNAL_STORAGE") != 0 && ContextCompat.checkSelfPermission(language, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                        language.startActivity(new Intent(language, ActivityPermission.class).putExtra("which", 5));
                    } else {
                        language.startActivity(new Intent(language, ActivityMain.class));
                    }
                    language.finish();
                    return;
                }
                // The main activity is started with the given flags, and the language screen then
                // closes.
                Intent intent = new Intent(language, ActivityMain.class);
                intent.addFlags(67108864);
                intent.setFlags(268468224);
                language.startActivity(intent);
                language.finish();
                return;
        }
    }
}
