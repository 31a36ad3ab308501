/*
 * Serves ViewPager2 pages from a list of fragments that callers assign to the public fragments
 * field before the pager asks for items. Both methods behave the same whatever the mode.
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class FragmentListAdapter extends FragmentStateAdapter {

    public final  int mode;
    /**
     * Stays null until a caller sets it; getItemCount returns its size, and createFragment returns
     * the stored element at the given position, cast to Fragment.
     */
    public ArrayList fragments;

    public FragmentListAdapter(FragmentManager fragmentManager, Lifecycle lifecycle,int mode) {
        super(fragmentManager, lifecycle);
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return fragments.size();
            default:
                return fragments.size();
        }
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (mode) {
            case 0:
                return (Fragment) fragments.get(position);
            default:
                return (Fragment) fragments.get(position);
        }
    }
}
