// Stand-in for net.lucode.hackware.magicindicator (not served by any registry here): written from the app's callers.
package net.lucode.hackware.magicindicator;

/**
 * What a MagicIndicator shows: a View that follows the pager's page callbacks.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
