package base;

import androidx.appcompat.app.AppCompatActivity;

/** The app's base activity: an AppCompatActivity with the toolbar of its own layout. */
public abstract class HostActivity extends AppCompatActivity {
}
