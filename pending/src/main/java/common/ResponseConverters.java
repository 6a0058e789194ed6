/*
 * Chooses body converters for an HTTP client built on OkHttp bodies. responseBodyConverter picks a
 * converter by the requested return type. requestBodyConverter accepts only RequestBody types, and
 * both return null for any type they do not handle. Each converter is a stateless singleton in its
 * INSTANCE field. On the response side, a converter either buffers the body and closes it, passes
 * it on open, or closes it and returns a fixed value.
 */
package common;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

final class ResponseConverters extends BodyConverter.Factory {

    // Cleared once the unit type turns out to be missing at runtime
    private boolean unitTypeAvailable = true;


    @Override
    public BodyConverter<ResponseBody, ?> responseBodyConverter(
            Type type,
            Annotation[] annotations,
            ServiceClient client
    ) {

        // For a raw ResponseBody, the StreamingBody annotation decides between handing the body
        // over unread and reading it fully before closing the network body.
        if (type == ResponseBody.class) {

            return ConverterUtils.isAnnotationPresent(annotations, StreamingBody.class)
                    ? StreamingResponseBodyConverter.INSTANCE
                    : BufferingResponseBodyConverter.INSTANCE;
        }

        // Void results carry no content, so the body is only closed and null is returned.
        if (type == Void.class) {

            return VoidResponseBodyConverter.INSTANCE;
        }

        // Once the flag is cleared, every later call skips the UnitType comparison and returns
        // null for any type not matched above.
        if (unitTypeAvailable) {
            try {
                if (type == UnitType.class) {
                    return UnitResponseBodyConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError e) {
                unitTypeAvailable = false;
            }
        }

        // Null tells the caller this factory has no converter for the type.
        return null;
    }


    @Override
    public BodyConverter<?, RequestBody> requestBodyConverter(Type type) {

        // The test runs on the raw class of the type, so any RequestBody subtype matches and is
        // sent unchanged.
        if (RequestBody.class.isAssignableFrom(ConverterUtils.getRawType(type))) {
            return RequestBodyConverter.INSTANCE;
        }

        return null;
    }


    static final class BufferingResponseBodyConverter implements BodyConverter {
        static final BufferingResponseBodyConverter INSTANCE = new BufferingResponseBodyConverter();


        /**
         * Closing happens in finally, so the original body is released even when buffering throws;
         * the caller receives whatever buffer produced.
         */
        public static ResponseBody bufferAndClose(ResponseBody value) throws IOException {

            try {
                return ConverterUtils.buffer(value);
            } finally {
                value.close();
            }
        }


        @Override
        public Object convert(Object obj) throws IOException {
            return bufferAndClose((ResponseBody) obj);
        }
    }


    static final class RequestBodyConverter implements BodyConverter {
        static final RequestBodyConverter INSTANCE = new RequestBodyConverter();


        public static RequestBody passThrough(RequestBody value) {

            return value;
        }


        @Override
        public Object convert(Object obj) throws IOException {
            return passThrough((RequestBody) obj);
        }
    }


    static final class StreamingResponseBodyConverter implements BodyConverter {
        static final StreamingResponseBodyConverter INSTANCE = new StreamingResponseBodyConverter();


        /**
         * The body is returned still open, so closing it falls to whoever consumes the result.
         */
        public static ResponseBody passThrough(ResponseBody value) {

            return value;
        }


        @Override
        public Object convert(Object obj) throws IOException {
            return passThrough((ResponseBody) obj);
        }
    }


    static final class ToStringConverter implements BodyConverter {
        static final ToStringConverter INSTANCE = new ToStringConverter();


        /**
         * Because toString is called directly, a null value throws NullPointerException.
         */
        public static String stringify(Object value) {

            return value.toString();
        }


        @Override
        public Object convert(Object obj) throws IOException {
            return stringify(obj);
        }
    }


    static final class UnitResponseBodyConverter implements BodyConverter {
        static final UnitResponseBodyConverter INSTANCE = new UnitResponseBodyConverter();


        /**
         * The body is closed unread and the shared UnitType.INSTANCE is returned.
         */
        public static UnitType closeAndReturnUnit(ResponseBody value) {

            value.close();
            return UnitType.INSTANCE;
        }


        @Override
        public Object convert(Object obj) throws IOException {
            return closeAndReturnUnit((ResponseBody) obj);
        }
    }


    static final class VoidResponseBodyConverter implements BodyConverter {
        static final VoidResponseBodyConverter INSTANCE = new VoidResponseBodyConverter();


        public static Void closeAndReturnNull(ResponseBody value) {

            value.close();
            return null;
        }


        @Override
        public Object convert(Object obj) throws IOException {
            return closeAndReturnNull((ResponseBody) obj);
        }
    }
}
