/*
 * Edit text that always installs an EmojiInputFilter and, when the XML sets android:maxLength
 * above zero, a length limit as well; every constructor sets this up through applyAttributes.
 */
package com.evsanix.crmcaller.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

import unnamed.EmojiInputFilter;

/**
 * 自定义EditText控件（限制表情输入+限制输入长度）
 */
public class MyEditText extends AppCompatEditText {
    /**
     * Stays -1 when there is no attribute set or no maxLength attribute, which leaves only the
     * EmojiInputFilter in place.
     */
    int maxLength = -1;

    public MyEditText(Context context) {
        super(context);
        applyAttributes(null);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    /**
     * 解析属性集合中的maxLength属性（限制输入的长度），并设置输入过滤器
     *
     * @param attrs
     */
    private void applyAttributes(AttributeSet attrs) {
        String androidCoreNs = "http://schemas.android.com/apk/res/android";

        // Reads the value from the android namespace. For example, maxLength="20" gives the
        // filters [EmojiInputFilter, LengthFilter(20)], while 0 or a missing attribute gives the
        // EmojiInputFilter alone.
        if (attrs != null) {
            maxLength = attrs.getAttributeIntValue(androidCoreNs, "maxLength", -1);
        }
        /**绑定表情过滤器*/
        InputFilter emojiFilter = new EmojiInputFilter(this);
        if (maxLength > 0) {
            InputFilter[] filters = new InputFilter[]{
                    emojiFilter,
                    new InputFilter.LengthFilter(maxLength)};
            // setFilters replaces the whole array, including any length filter the superclass
            // built from the same attribute, so the limit has to be added again here.
            setFilters(filters);
        } else {
            /**单独使用了表情过滤器*/
            InputFilter[] filters = new InputFilter[]{
                    emojiFilter};
            setFilters(filters);
        }
    }

}
