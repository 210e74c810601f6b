/*
 * Rejects an insertion whose whole text is a single space by returning "". Returning null keeps
 * any other input, so pasted text that contains spaces still passes.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public final class SpaceInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (" ".contentEquals(source)) {
            return "";
        }
        return null;
    }
}
