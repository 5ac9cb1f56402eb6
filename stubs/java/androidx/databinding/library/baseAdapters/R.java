/*
 * Stand-in for the R class of the data binding adapters library (package
 * androidx.databinding.library.baseAdapters), which aapt does not make here since that AAR is not
 * served: the view tag key under which TextViewBindingAdapter keeps the TextWatcher it set.
 * 0x7f00xxxx is no id aapt gives out (its type ids start at 1).
 */
package androidx.databinding.library.baseAdapters;

public final class R {
    public static final class id {
        public static final int textWatcher = 0x7f00fffe;
    }
}
