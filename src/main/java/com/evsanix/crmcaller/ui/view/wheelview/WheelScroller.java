/*
 * Drives a WheelView's scrolling. Finger moves go straight to wheel.doScroll, while timed scrolls
 * run on a Scroller that Handler messages step every FRAME_DELAY ms. A message's type decides what
 * happens once the Scroller finishes. A MESSAGE_SCROLL run ends with justify, which snaps the
 * wheel to the nearest item. A MESSAGE_JUSTIFY run ends with finishScrolling, which tells the
 * wheel it has stopped. WheelView reads isScrollingPerformed on ACTION_UP to tell a tap from a
 * drag.
 */
package com.evsanix.crmcaller.ui.view.wheelview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import unnamed.WheelScrollerGestureListener;

/**
 * 滚轮的滚动：拖动、惯性滑动，停下后对齐到最近的一项。
 * 交给WheelView.doScroll的距离为正时内容向下移动。
 */
public class WheelScroller implements Handler.Callback {

    private static final int SCROLLING_DURATION = 400;
    private static final int MIN_DELTA_FOR_SCROLLING = 1;
    /** 动画每帧的间隔，毫秒 */
    private static final int FRAME_DELAY = 16;

    /** 滚动中，结束后对齐 */
    private static final int MESSAGE_SCROLL = 0;
    /** 对齐中，结束后滚动完成 */
    private static final int MESSAGE_JUSTIFY = 1;

    private final WheelView wheel;
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * Built on the creating thread's looper, so every frame and every wheel update runs on that
     * thread.
     */
    private final Handler animationHandler = new Handler(this);
    /**
     * The last Scroller y already passed to the wheel; each frame sends only the difference from
     * it.
     */
    private int lastScrollY;
    private float lastTouchedY;
    private boolean isScrollingPerformed;

    public WheelScroller(Context context, WheelView wheel) {
        this.wheel = wheel;
        gestureDetector = new GestureDetector(context, new WheelScrollerGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
    }

    // Accessors used by the gesture listener
    public static void setLastScrollY(WheelScroller wheelScroller, int lastScrollY) {
        wheelScroller.lastScrollY = lastScrollY;
    }

    public static int getLastScrollY(WheelScroller wheelScroller) {
        return wheelScroller.lastScrollY;
    }

    public static Scroller getScroller(WheelScroller wheelScroller) {
        return wheelScroller.scroller;
    }

    public static void setNextMessage(WheelScroller wheelScroller, int message) {
        wheelScroller.setNextMessage(message);
    }

    /**
     * 在time毫秒内（0为默认时长）把内容向上滚动distance，负数向下
     */
    public void scroll(int distance, int time) {
        scroller.forceFinished(true);
        // Reset together with the start point of 0, so the first frame's delta is measured from
        // the same origin.
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, time != 0 ? time : SCROLLING_DURATION);
        setNextMessage(MESSAGE_SCROLL);
        startScrolling();
    }

    boolean isScrollingPerformed() {
        return isScrollingPerformed;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any running fling or snap, so the finger takes over from wherever the
                // content is.
                lastTouchedY = event.getY();
                scroller.forceFinished(true);
                clearMessages();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down, which moves the content down. lastTouchedY
                // is updated only after a nonzero step, so slow moves of under one pixel per event
                // add up instead of being lost to the int cast.
                int distanceY = (int) (event.getY() - lastTouchedY);
                if (distanceY != 0) {
                    startScrolling();
                    wheel.doScroll(distanceY);
                    lastTouchedY = event.getY();
                }
                break;
            default:
                break;
        }
        // 惯性滑动由手势监听开始，其余的抬手直接对齐
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        // Always true, so the view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        scroller.computeScrollOffset();
        int currY = scroller.getCurrY();
        // Example: scroll(100, 0) with a first frame at currY 10 gives delta -10, which moves the
        // content up 10 pixels; over the whole run the deltas add up to -100.
        int delta = lastScrollY - currY;
        lastScrollY = currY;
        if (delta != 0) {
            wheel.doScroll(delta);
        }
        // 离终点不到一个像素时直接结束
        if (Math.abs(currY - scroller.getFinalY()) < MIN_DELTA_FOR_SCROLLING) {
            scroller.forceFinished(true);
        }
        if (!scroller.isFinished()) {
            animationHandler.sendEmptyMessageDelayed(msg.what, FRAME_DELAY);
        } else if (msg.what == MESSAGE_SCROLL) {
            justify();
        } else {
            finishScrolling();
        }
        return true;
    }

    private void setNextMessage(int message) {
        clearMessages();
        animationHandler.sendEmptyMessage(message);
    }

    private void clearMessages() {
        animationHandler.removeMessages(MESSAGE_SCROLL);
        animationHandler.removeMessages(MESSAGE_JUSTIFY);
    }

    private void justify() {
        wheel.justify();
        // Must come after wheel.justify. That call may start a scroll that posts MESSAGE_SCROLL,
        // and this line replaces it with MESSAGE_JUSTIFY, so the snap ends in finishScrolling
        // instead of justifying again. If the Scroller has already finished, the single message
        // goes straight to finishScrolling.
        setNextMessage(MESSAGE_JUSTIFY);
    }

    private void startScrolling() {
        isScrollingPerformed = true;
    }

    private void finishScrolling() {
        // Only a run that actually scrolled reports to the wheel, and it reports only once,
        // because the flag is cleared here.
        if (isScrollingPerformed) {
            wheel.onScrollFinished();
            isScrollingPerformed = false;
        }
    }
}
