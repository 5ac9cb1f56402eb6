/*
 * Stand-in for the R class of the data binding runtime library (package androidx.databinding.library),
 * which aapt does not make here since that AAR is not served: the view tag key under which a bound
 * root view keeps its binding. 0x7f00xxxx is no id aapt gives out (its type ids start at 1), and
 * View.setTag(int, Object) needs a key in the application's package range.
 */
package androidx.databinding.library;

public final class R {
    public static final class id {
        public static final int dataBinding = 0x7f00ffff;
    }
}
