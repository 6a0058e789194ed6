/*
 * Contract for registering a SelectTarget with a P argument and a block that receives Q and a
 * ResumeCallback.
 */
package o;

import kotlin.jvm.functions.Function2;

public interface SelectRegistration<P,Q> {

    public <R> void register(SelectTarget<? super R> target, P p,
            Function2<? super Q, ? super ResumeCallback<? super R>, ?> block);
}
