/*
 * Contract for turning a value into a String. Holder.get supplies a shared default that uses
 * String.valueOf, so null becomes the text "null". DEFAULT exposes the Holder singleton itself,
 * not that stringifier.
 */
package o;

public interface Stringifier<A> {
    Holder DEFAULT = Holder.INSTANCE;

    public static final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }

        public static Stringifier<Object> get() {
            return ObjectStringifier.INSTANCE;
        }

        static final class ObjectStringifier implements Stringifier<Object> {
            public static final ObjectStringifier INSTANCE = new ObjectStringifier();

            private ObjectStringifier() {
            }

            @Override
            public String stringify(Object obj) {
                return String.valueOf(obj);
            }
        }
    }

    String stringify(A a);
}
