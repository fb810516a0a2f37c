// Stand-in for net.lucode.hackware.magicindicator (not served by any registry here): written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * A View drawn over the titles that marks the selected one.
 */
public interface IPagerIndicator {
    /**
     * @param titleBounds the bounds of each title, in the indicator's coordinates
     */
    void onPositionsChanged(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset);
}
