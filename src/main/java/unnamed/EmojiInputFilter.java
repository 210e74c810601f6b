package unnamed;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.evsanix.crmcaller.ui.view.MyEditText;

/**
 * Strips the listed symbol characters from typed or pasted text before it reaches the editor.
 */
public class EmojiInputFilter implements InputFilter {
    final MyEditText editText;

    public EmojiInputFilter(MyEditText myEditText) {
        this.editText = myEditText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result;
        StringBuffer buffer = new StringBuffer();
        int index = start;
        while (index < end) {
            char charAt = source.charAt(index);
            // a matched symbol is dropped together with a following low surrogate or variation
            // selector (U+FE0F); any other following character is kept
            if (charAt == '\ud83c' || charAt == '\ud83d' || charAt == '\u274c' || charAt == '\u2615' || charAt == '\u26bd' || charAt == '\u2753' || charAt == '\u2728' || charAt == '\u2b50' || charAt == '\u26a1' || charAt == '\u2601' || charAt == '\u2b55' || charAt == '\u26c4' || charAt == '\u2757' || charAt == '\u00a9' || charAt == '\u00ae' || charAt == '\u2708' || charAt == '\u260e' || charAt == '\u2600' || charAt == '\u270a' || charAt == '\u270c' || charAt == '\u2764' || charAt == '\u26be' || charAt == '\u2614') {
                if (index + 1 < end && (Character.isLowSurrogate(source.charAt(index + 1)) || source.charAt(index + 1) == '\ufe0f')) {
                    index++;
                }
            } else {
                buffer.append(charAt);
            }
            index++;
        }
        // A new sequence is always returned, so the framework always uses the filtered copy. Spans
        // are carried over only when the source has them, cut to the filtered length.
        if (source instanceof Spanned) {
            SpannableString spannableString = new SpannableString(buffer);
            result = spannableString;
            TextUtils.copySpansFrom((Spanned) source, start, start + buffer.length(), null, spannableString, 0);
        } else {
            result = buffer;
        }
        return result;
    }
}
