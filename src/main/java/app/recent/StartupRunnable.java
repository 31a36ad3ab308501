/*
 * Two-step task used by HomeFragment: step 0 runs on the fragment's executor and, if the fragment
 * still has an activity, posts step 1 to the UI thread. Any step other than 0 asks MyApplication
 * to show a native ad inside a ViewGroup found in the held view.
 */
package app.recent;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jalnolin.docxviewer.documenteditor.MyApplication;

public final class StartupRunnable implements Runnable {
    public final int step;
    public final HomeFragment fragment;
    public final View view;

    public StartupRunnable(HomeFragment fragment, View view, int i) {
        this.step = i;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = this.step;
        View view = this.view;

        switch (i) {
            case 0: {
                // Hop from the background thread to the UI thread
                HomeFragment fragment = this.fragment;
                Activity activity = fragment.getActivity();
                // A null activity means the fragment is detached, so nothing is posted and no ad
                // is requested.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new StartupRunnable(fragment, view, 1));
                return;
            }
            default: {
                HomeFragment fragment = this.fragment;
                MyApplication.getInstance().showNativeAdInGroup(fragment.getActivity(), (ViewGroup) view.findViewById(2131362137));
                return;
            }
        }
    }
}
