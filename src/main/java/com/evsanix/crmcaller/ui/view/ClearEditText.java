/*
 * An edit text that shows a clear icon on its right edge while it has focus and holds text, and
 * empties itself when a touch is released over that icon. The view listens to its own events:
 * onFocusChange records focus and toggles the icon, onTextChanged toggles it only while focused,
 * and onTouchEvent hit-tests the right compound drawable.
 */
package com.evsanix.crmcaller.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evsanix.crmcaller.R;

public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {

    private Drawable clearIcon;
    private boolean focused;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initClearIcon();
    }

    private void initClearIcon() {
        // Index 2 of the compound drawables is the right-hand one, so a drawable set in XML is
        // reused; otherwise the bundled resource is loaded.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.edit_delete);
        }
        // setCompoundDrawables draws a drawable at its own bounds, so they are set once here to
        // the intrinsic size; with empty bounds the icon would draw nothing.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // The icon starts hidden, and the focus and text listeners registered next are what reveal
        // it.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A hit is tested only while the right drawable is attached, that is, while the icon
            // is visible.
            if (getCompoundDrawables()[2] != null) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // 获取删除图标的边界，返回一个Rect对象
                Rect rect = getCompoundDrawables()[2].getBounds();
                // 获取删除图标的高度
                int height = rect.height();
                int offsetY = (getHeight() - height) / 2;

                // The hit box runs horizontally from where the total right padding begins to where
                // the plain padding starts, and vertically covers the icon's height centred in the
                // view; for example, width 400, total right padding 60 and padding 10 give 340 < x
                // < 390, and height 100 with a 40 px icon gives 30 < y < 70.
                boolean isInnerWidth = x > (getWidth() - getTotalPaddingRight()) && x < (getWidth() - getPaddingRight());
                boolean isInnerHeight = y > offsetY && y < (offsetY + height);
                if (isInnerWidth && isInnerHeight) {
                    this.setText("");
                }
            }
        }
        // The event is always passed on, so normal cursor and selection handling still runs after
        // a clear.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().toString().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable clearCompoundDrawables = visible ? clearIcon : null;
        // Keeps the left, top and bottom drawables and swaps only the right one, then resets the
        // right padding to the same dimension resource on every toggle.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], clearCompoundDrawables, getCompoundDrawables()[3]);
        setPadding(getPaddingLeft(),
                getPaddingTop(),
                getResources().getDimensionPixelSize(R.dimen.x10),
                getPaddingBottom());
    }

    /**
     * 输入内容变化时判断是否显示清除图标
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Skipped while unfocused, so text set from code on an unfocused field does not bring the
        // icon back.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
