// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package pager;

public interface PageChangeListener {
    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset);
}
