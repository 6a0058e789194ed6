/*
 * Static helpers that wrap a value as an extractDNNL, or apply a function or a wrapped function to
 * a receiver by casting it to extractDNNL and delegating.
 */
package o;

import kotlin.jvm.functions.Function1;

public interface Applicative extends makeCarrier<Object> {
    public static final class Companion {
        public static <A> extractDNNL<A> just(A x) {
            extractDNNL.InstrumentAction companion = extractDNNL.valueOf;
            return extractDNNL.InstrumentAction.Instrument(x);
        }

        /**
         * The receiver is cast to extractDNNL, so any other OnnxJavaType throws
         * ClassCastException; ap does the same.
         */
        public static <A, B> extractDNNL<B> map(OnnxJavaType<Object, ? extends A> receiver, Function1<? super A, ? extends B> f) {
            return ((extractDNNL) receiver).$values(f);
        }

        public static <A, B> extractDNNL<B> ap(OnnxJavaType<Object, ? extends A> receiver, OnnxJavaType<Object, ? extends Function1<? super A, ? extends B>> ff) {
            return ((extractDNNL) receiver).InstrumentAction(ff);
        }
    }
}
