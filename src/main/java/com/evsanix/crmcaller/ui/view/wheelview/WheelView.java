/*
 * Draws a column of adapter texts around a current item and keeps scrollingOffset, the pixel shift
 * of the content away from that item's centered place. WheelScroller feeds pixel moves into
 * doScroll, which turns each half row of offset into a step of currentItem and keeps the
 * remainder. justify then rolls the remainder back, and onScrollFinished zeroes it. The row height
 * comes from the text size, so both measuring and drawing change when an adapter brings its own
 * size. In cyclic mode indexes wrap with a modulo; otherwise they stop at the first and last item.
 */
package com.evsanix.crmcaller.ui.view.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.evsanix.crmcaller.R;

import unnamed.WheelViewDataObserver;

/**
 * 滚轮选择控件：竖直排列的一列文字，中间两条线之间的一项为当前项。
 * 可拖动、滑动或点击上下的项来选择，设置循环后首尾相接。
 */
public class WheelView extends View {

    /** 可见的行数，取奇数，当前项在正中 */
    private static final int VISIBLE_ITEMS = 5;
    private static final float DEFAULT_TEXT_SIZE_SP = 16;
    /** 行高为文字大小的倍数 */
    private static final float ITEM_HEIGHT_RATIO = 2.2f;

    /**
     * While set, it holds dataObserver. Replacing it unregisters the old adapter first, so the old
     * adapter no longer notifies this wheel.
     */
    private WheelViewAdapter<?> viewAdapter;
    private int currentItem = 0;
    private boolean isCyclic = false;
    /** 内容相对当前项位置的偏移，正数表示向下 */
    private int scrollingOffset = 0;

    private final WheelScroller scroller;
    private final DataSetObserver dataObserver = new WheelViewDataObserver(this);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int selectedColor;
    private final int normalColor;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new WheelScroller(context, this);
        selectedColor = ContextCompat.getColor(context, R.color.text_dark);
        normalColor = ContextCompat.getColor(context, R.color.text_gray);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics()));
        linePaint.setColor(ContextCompat.getColor(context, R.color.main_blue));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics()));
    }

    public void setViewAdapter(WheelViewAdapter<?> viewAdapter) {
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
            // The adapter's size replaces the 16 sp default, and through getItemHeight it also
            // sets the row height.
            textPaint.setTextSize(this.viewAdapter.getTextSize());
        }
        // reset is true so that any offset left from the old data is dropped.
        invalidateWheel(true);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 不在数据范围内的下标（如indexOf找不到时的-1）不改变当前项
     */
    public void setCurrentItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return;
        }
        currentItem = index;
        // A jump drops any partial scroll, so the new item draws exactly centered.
        scrollingOffset = 0;
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidateWheel(false);
    }

    /**
     * 重新测量并重绘；reset为true时（数据已失效）同时去掉滚动偏移
     */
    public void invalidateWheel(boolean reset) {
        if (reset) {
            scrollingOffset = 0;
        }
        // requestLayout is needed because the width depends on the longest text and the height on
        // the text size.
        requestLayout();
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int getItemHeight() {
        // Example: a text size of 32 px gives int(70.4), so rows are 70 px high.
        return (int) (textPaint.getTextSize() * ITEM_HEIGHT_RATIO);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxTextWidth = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            maxTextWidth = Math.max(maxTextWidth, textPaint.measureText(viewAdapter.getItemText(i).toString()));
        }
        // One row height is added as side margin. With 70 px rows the height is 5 × 70 = 350 plus
        // padding, and resolveSize then fits both sizes to the parent's limits.
        int width = (int) maxTextWidth + getItemHeight() + getPaddingLeft() + getPaddingRight();
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        // With no items, neither the lines nor any text are drawn.
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        // 当前项上下的两条线
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // ascent is negative and descent is positive, so this moves the baseline to center the
        // glyphs on y. For example, an ascent of -30 and a descent of 8 give 11.
        float baselineOffset = -(fontMetrics.ascent + fontMetrics.descent) / 2f;
        // 多画上下各一项，滚动时边缘不会空
        int half = VISIBLE_ITEMS / 2 + 1;
        // i runs from -3 to 3, so seven rows are drawn.
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                // Wraps in both directions: with 12 items, index -1 becomes 11 and index 13
                // becomes 1.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollingOffset;
            // The highlight goes to whichever row lies within half a row of the center, so it
            // moves with the content during a scroll.
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? selectedColor : normalColor);
            canvas.drawText(viewAdapter.getItemText(index).toString(), centerX, y + baselineOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel still consumes the event, so it goes no further, but nothing
        // happens.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // 拖动滚轮时不让外层（如ViewPager）拦截
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // 没有拖动时是点击：点在哪一项就滚到哪一项
                if (!scroller.isScrollingPerformed()) {
                    int itemHeight = getItemHeight();
                    // Example with a height of 350 and 70 px rows: a tap at y 260 gives 85, which
                    // the half row raises to 120, so the wheel moves 1 item down. A tap at y 200
                    // gives 60, which divides to 0 and does nothing. Integer division truncates
                    // toward zero, so the half-row term rounds in both directions.
                    int distance = (int) event.getY() - getHeight() / 2;
                    distance += distance > 0 ? itemHeight / 2 : -itemHeight / 2;
                    int items = distance / itemHeight;
                    int target = currentItem + items;
                    if (items != 0 && (isCyclic || (target >= 0 && target < getItemsCount()))) {
                        // Subtracting the current offset makes the scroll end with the tapped item
                        // exactly centered.
                        scroller.scroll(items * itemHeight - scrollingOffset, 0);
                    }
                }
                break;
            default:
                break;
        }
        // Every event still goes on to the scroller, which always returns true.
        return scroller.onTouchEvent(event);
    }

    /**
     * 内容移动delta（正数向下）；偏移超过半行时当前项换成相邻的项
     */
    void doScroll(int delta) {
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        // A zero row height would divide by zero in the rounding below.
        if (count == 0 || itemHeight == 0) {
            return;
        }
        scrollingOffset += delta;
        // Example with 70 px rows, currentItem 5 and offset 0: a delta of 40 makes the offset 40,
        // which rounds to 1 item. currentItem then becomes 4 and the offset becomes 40 - 70 = -30.
        int items = Math.round((float) scrollingOffset / itemHeight);
        int pos = currentItem - items;
        if (isCyclic) {
            pos = ((pos % count) + count) % count;
        } else if (pos < 0) {
            // At the first item a downward pull keeps both the item and the whole offset. For
            // example, an offset of 40 stays 40 and is then clamped to 35.
            items = currentItem;
            pos = 0;
        } else if (pos >= count) {
            // At the last item, items becomes the number of steps left to the last index, which is
            // 0 when currentItem is already count - 1.
            items = currentItem - count + 1;
            pos = count - 1;
        }
        currentItem = pos;
        scrollingOffset -= items * itemHeight;
        if (!isCyclic) {
            // 首尾最多拉出半行，停下后弹回
            scrollingOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, scrollingOffset));
        }
        invalidate();
    }

    /**
     * 把剩下的偏移滚回，使当前项正好居中
     */
    void justify() {
        // An offset of one pixel or less is left alone; onScrollFinished clears it.
        if (Math.abs(scrollingOffset) > 1) {
            scroller.scroll(scrollingOffset, 0);
        }
    }

    void onScrollFinished() {
        // Runs when WheelScroller's snap ends, so any leftover offset is dropped and the current
        // item redraws centered.
        scrollingOffset = 0;
        invalidate();
    }
}
