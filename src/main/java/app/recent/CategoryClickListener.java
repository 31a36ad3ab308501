/*
 * Handles taps on the home screen's category cards, with the kind given at construction choosing
 * one of nine branches in onClick. Kinds 1 to 7, and any other value, build an Intent for
 * ActivityAllDocuments carrying which, whichData and a localized title. That Intent is wrapped in
 * an IntentCallback, whose onComplete starts the activity from the fragment, and handed to
 * MyApplication's showInterstitial. Kind 0 passes a DispatchConverter built from the fragment
 * instead. HomeFragment assigns kinds 0 to 8 to its cards and its view-all button.
 */
package app.recent;

import android.content.Intent;
import android.view.View;

import app.listeners.DispatchConverter;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityAllDocuments;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

/**
 * The two final fields are its only state, so the one instance HomeFragment.onViewCreated creates
 * per view serves every later tap on that view.
 */
public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values outside 0 to 7 fall to the default branch, which
     * HomeFragment reaches with 8.
     */
    public final int kind;
    public final HomeFragment fragment;

    public CategoryClickListener(HomeFragment fragment, int which) {
        this.kind = which;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each branch reads the fragment at tap time, so getActivity and getString use whatever
        // activity the fragment is attached to at that moment.
        switch (this.kind) {
            case 0: {
                HomeFragment fragment = this.fragment;
                // Kind 0 builds no Intent; what follows the interstitial is left to the
                // DispatchConverter.
                MyApplication.getInstance().showInterstitial(
                        fragment.getActivity(), new DispatchConverter(5, fragment));
                return;
            }

            case 1: {
                HomeFragment fragment = this.fragment;

                Intent intent = new Intent(fragment.getActivity(), ActivityAllDocuments.class);
                // which is 1 for every per-type list, and whichData names the type filter. The
                // title is read from a string resource on each tap.
                intent.putExtra("which", 1);
                intent.putExtra("whichData", "All");
                intent.putExtra("title", fragment.getString(2131951923));

                // The launch is deferred: the intent is only started from
                // IntentCallback.onComplete. The last argument, 5 here, does not change that,
                // because every IntentCallback branch starts the intent the same way.
                MyApplication.getInstance().showInterstitial(
                        fragment.getActivity(), new IntentCallback(fragment, intent, 5));
                return;
            }

            case 2: {
                HomeFragment fragment = this.fragment;

                Intent intent = new Intent(fragment.getActivity(), ActivityAllDocuments.class);
                intent.putExtra("which", 1);
                intent.putExtra("whichData", "PDF");
                intent.putExtra("title", fragment.getString(2131951930));

                MyApplication.getInstance().showInterstitial(
                        fragment.getActivity(), new IntentCallback(fragment, intent, 4));
                return;
            }

            case 3: {
                HomeFragment fragment = this.fragment;

                Intent intent = new Intent(fragment.getActivity(), ActivityAllDocuments.class);
                intent.putExtra("which", 1);
                intent.putExtra("whichData", "Word");
                intent.putExtra("title", fragment.getString(2131951937));

                MyApplication.getInstance().showInterstitial(
                        fragment.getActivity(), new IntentCallback(fragment, intent, 3));
                return;
            }

            case 4: {
                HomeFragment fragment = this.fragment;

                Intent intent = new Intent(fragment.getActivity(), ActivityAllDocuments.class);
                intent.putExtra("which", 1);
                intent.putExtra("whichData", "Excel");
                intent.putExtra("title", fragment.getString(2131951928));

                MyApplication.getInstance().showInterstitial(
                        fragment.getActivity(), new IntentCallback(fragment, intent, 7));
                return;
            }

            case 5: {
                HomeFragment fragment = this.fragment;

                Intent intent = new Intent(fragment.getActivity(), ActivityAllDocuments.class);
                intent.putExtra("which", 1);
                intent.putExtra("whichData", "PPT");
                intent.putExtra("title", fragment.getString(2131951932));

                MyApplication.getInstance().showInterstitial(
                        fragment.getActivity(), new IntentCallback(fragment, intent, 1));
                return;
            }

            case 6: {
                HomeFragment fragment = this.fragment;

                Intent intent = new Intent(fragment.getActivity(), ActivityAllDocuments.class);
                intent.putExtra("which", 1);
                intent.putExtra("whichData", "CSV");
                intent.putExtra("title", fragment.getString(2131951926));

                MyApplication.getInstance().showInterstitial(
                        fragment.getActivity(), new IntentCallback(fragment, intent, 6));
                return;
            }

            case 7: {
                HomeFragment fragment = this.fragment;

                Intent intent = new Intent(fragment.getActivity(), ActivityAllDocuments.class);
                intent.putExtra("which", 1);
                intent.putExtra("whichData", "TXT");
                intent.putExtra("title", fragment.getString(2131951935));

                MyApplication.getInstance().showInterstitial(
                        fragment.getActivity(), new IntentCallback(fragment, intent, 2));
                return;
            }

            default: {
                HomeFragment fragment = this.fragment;

                Intent intent = new Intent(fragment.getActivity(), ActivityAllDocuments.class);
                // The default branch, used by the view-all button with kind 8, differs from kind 1
                // only by which = 2 and its title resource. ActivityAllDocuments therefore gets
                // the same whichData "All" with a different which.
                intent.putExtra("which", 2);
                intent.putExtra("whichData", "All");
                intent.putExtra("title", fragment.getString(2131952169));

                MyApplication.getInstance().showInterstitial(
                        fragment.getActivity(), new IntentCallback(fragment, intent, 0));
                return;
            }
        }
    }
}
