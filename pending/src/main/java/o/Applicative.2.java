package o;

public interface Applicative extends makeCarrier<Object> {
    public static final class Companion {
        public static <A> extractDNNL<A> just(A x) {
            extractDNNL.InstrumentAction companion = extractDNNL.valueOf;
            return extractDNNL.InstrumentAction.Instrument(x);
        }

        public static <A, B> extractDNNL<B> map(OnnxJavaType<Object, ? extends A> receiver, getParentForAccessibility<? super A, ? extends B> f) {
            return ((extractDNNL) receiver).$values(f);
        }

        public static <A, B> extractDNNL<B> ap(OnnxJavaType<Object, ? extends A> receiver, OnnxJavaType<Object, ? extends getParentForAccessibility<? super A, ? extends B>> ff) {
            return ((extractDNNL) receiver).InstrumentAction(ff);
        }
    }
}
