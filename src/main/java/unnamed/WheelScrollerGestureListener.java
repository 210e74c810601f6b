/*
 * Turns fling gestures into a vertical fling of the WheelScroller's inner scroller and consumes
 * plain scroll gestures without acting on them.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.evsanix.crmcaller.ui.view.wheelview.WheelScroller;

public class WheelScrollerGestureListener extends GestureDetector.SimpleOnGestureListener {
    final WheelScroller scroller;

    public WheelScrollerGestureListener(WheelScroller wheelScroller) {
        this.scroller = wheelScroller;
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        // Reset to 0 first, because the fling's start Y is read back from this same value.
        WheelScroller.setLastScrollY(this.scroller, 0);
        // The velocity is negated, the horizontal range is pinned to 0, and the vertical range is
        // effectively unbounded.
        WheelScroller.getScroller(this.scroller).fling(0, WheelScroller.getLastScrollY(this.scroller), 0, (int) (-velocityY), 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
        WheelScroller.setNextMessage(this.scroller, 0);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        return true;
    }
}
