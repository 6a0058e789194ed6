/*
 * Socket abstraction that reports start, stop, results and errors to a callback. A factory creates
 * it with that callback.
 */
package o;

public interface SocketWrapper {

    interface Callback {
        void onError(Throwable th);

        void onResult(ParsedResult parsedResult);

        void onStart();

        void onStop();
    }

    interface Factory {
        SocketWrapper create(Callback callback);
    }

    void begin();

    void beginWith(SocketPayload payload);

    void send(SocketPayload payload);
}
