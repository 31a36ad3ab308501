/*
 * Holds final references to the main screen's views, each set once by the constructor and never
 * reassigned. Each tab is a LinearLayout row with an icon. The home, settings and recent tabs also
 * have a label. The fourth action has a row and an icon but no label. Alongside these sit a title
 * text, a frame for the banner and a ViewPager2 for the pages.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding of the main screen: its top bar actions (scan, premium, search, settings), the tab bar
 * (home, tools, an open-a-file action, favourites), the banner frame and the page pager.
 */
public final class MainBinding {
    public final RelativeLayout root;
    public final FrameLayout adContainer;
    public final ImageView homeTabIcon;
    public final ImageView premiumIcon;
    /**
     * The first, second and third action icons are named only by position; together with
     * premiumIcon they are four top-bar icons.
     */
    public final ImageView firstActionIcon;
    public final ImageView secondActionIcon;
    public final ImageView thirdActionIcon;
    public final ImageView settingsTabIcon;
    public final ImageView recentTabIcon;
    public final ImageView fourthActionIcon;
    public final LinearLayout homeTab;
    public final LinearLayout settingsTab;
    public final LinearLayout recentTab;
    public final LinearLayout fourthActionTab;
    public final TextView homeTabLabel;
    public final TextView settingsTabLabel;
    public final TextView recentTabLabel;
    /**
     * The one text with no tab of its own.
     */
    public final TextView titleText;
    public final ViewPager2 viewPager;

    /**
     * Nineteen arguments, eight of them ImageViews in a row, so two icons passed in swapped order
     * compile silently and bind the wrong views.
     */
    public MainBinding(RelativeLayout root, FrameLayout adContainer, ImageView homeTabIcon, ImageView premiumIcon,
            ImageView firstActionIcon, ImageView secondActionIcon, ImageView thirdActionIcon, ImageView settingsTabIcon,
            ImageView recentTabIcon, ImageView fourthActionIcon, LinearLayout homeTab, LinearLayout settingsTab,
            LinearLayout recentTab, LinearLayout fourthActionTab, TextView homeTabLabel, TextView settingsTabLabel,
            TextView recentTabLabel, TextView titleText, ViewPager2 viewPager) {
        this.root = root;
        this.adContainer = adContainer;
        this.homeTabIcon = homeTabIcon;
        this.premiumIcon = premiumIcon;
        this.firstActionIcon = firstActionIcon;
        this.secondActionIcon = secondActionIcon;
        this.thirdActionIcon = thirdActionIcon;
        this.settingsTabIcon = settingsTabIcon;
        this.recentTabIcon = recentTabIcon;
        this.fourthActionIcon = fourthActionIcon;
        this.homeTab = homeTab;
        this.settingsTab = settingsTab;
        this.recentTab = recentTab;
        this.fourthActionTab = fourthActionTab;
        this.homeTabLabel = homeTabLabel;
        this.settingsTabLabel = settingsTabLabel;
        this.recentTabLabel = recentTabLabel;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
