/*
 * Implements values by ignoring its argument and calling valueOf on the wrapped createTintInfo.
 */
package o;

public final class updateTypefaceAndStyle implements AppCompatTextViewAutoSizeHelper {
    public final createTintInfo tintInfo;
    public updateTypefaceAndStyle(createTintInfo tintInfo){
        this.tintInfo = tintInfo;
    }
    public final void values(Object o){
        tintInfo.valueOf();
    }
}
