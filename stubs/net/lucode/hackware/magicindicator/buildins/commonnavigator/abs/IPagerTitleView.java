// Stand-in for net.lucode.hackware.magicindicator (not served by any registry here): written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title (a View). The navigator tells it how far its page is selected.
 */
public interface IPagerTitleView {
    /**
     * @param fraction 1 when its page is fully selected, 0 when not at all, in between while
     *                 the pager scrolls to or away from it
     */
    void onSelectionChanged(float fraction);
}
