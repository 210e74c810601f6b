/*
 * Keeps the wheel's items together with a text size converted once, in the constructor, from sp to
 * pixels. It also holds a list of data-set observers that callers add and remove through the two
 * register methods.
 */
package com.evsanix.crmcaller.ui.view.wheelview;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;

/**
 * 滚轮的数据：一个数组，每项显示为它的文字，文字大小由具体的适配器决定。
 */
public abstract class WheelViewAdapter<T> {

    private final DataSetObservable dataSetObservable = new DataSetObservable();
    /**
     * The caller's array itself is stored, not a copy, so later writes to it show up in the count
     * and the texts.
     */
    private final T[] items;
    private final float textSize;

    /**
     * @param textSizeSp 文字大小，单位sp
     */
    protected WheelViewAdapter(Context context, T[] items, float textSizeSp) {
        this.items = items;
        // The sp value is scaled by the display's font density, so 16 sp with a scaled density of
        // 2.0 gives 32 px.
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                context.getResources().getDisplayMetrics());
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        // String.valueOf gives "null" for a null item, and an index outside 0 to length - 1
        // throws.
        return String.valueOf(items[index]);
    }

    /**
     * 文字大小，单位px
     */
    public float getTextSize() {
        return textSize;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }
}
