/*
 * Rejects any typed or pasted run that contains a character that is not a letter or digit, by
 * replacing the run with empty text; returning null keeps the input.
 */
package app.ui.util;

import android.text.InputFilter;
import android.text.Spanned;

public final class AlphanumericInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int idx = start; idx < end; ++idx) {
            if (!Character.isLetterOrDigit(source.charAt(idx))) {
                return "";
            }
        }
        return null;
    }


    public static final AlphanumericInputFilter INSTANCE = new AlphanumericInputFilter();


}
