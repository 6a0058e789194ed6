/*
 * Bundles the context and both strings into one object handed to emit.valueOf.
 */
package o;

import android.content.Context;

public class setContentPaddingRight {
    public static void schedule(Context context, String first, String second) {
        emit.valueOf(new AutoCompleteTextViewBindingAdapter$1(context, first, second));
    }
}
