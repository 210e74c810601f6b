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
            char c = source.charAt(index);
            // a matched symbol is dropped together with a following low surrogate or variation
            // selector (U+FE0F); any other following character is kept
            if (c == '\ud83c' || c == '\ud83d' || c == '\u274c' || c == '\u2615' || c == '\u26bd' || c == '\u2753' || c == '\u2728' || c == '\u2b50' || c == '\u26a1' || c == '\u2601' || c == '\u2b55' || c == '\u26c4' || c == '\u2757' || c == '\u00a9' || c == '\u00ae' || c == '\u2708' || c == '\u260e' || c == '\u2600' || c == '\u270a' || c == '\u270c' || c == '\u2764' || c == '\u26be' || c == '\u2614') {
                if (index + 1 < end && (Character.isLowSurrogate(source.charAt(index + 1)) || source.charAt(index + 1) == '\ufe0f')) {
                    index++;
                }
            } else {
                buffer.append(c);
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
