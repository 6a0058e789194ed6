/*
 * Handler contract: getType names the Type served and resolve builds a T from a ResolveContext<R>;
 * Factory creates a handler for a Type plus its annotations.
 */
package o;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public interface TypeHandler<R, T> {
    Type getType();

    T resolve(ResolveContext<R> context);

    abstract class Factory {

        public abstract TypeHandler<?, ?> create(Type type, Annotation[] annotations);

        /**
         * nth indexes the type arguments of parameterized.
         */
        protected static Type parameterType(int nth, ParameterizedType parameterized) {
            return TypeUtils.getParameterType(nth, parameterized);
        }

        protected static Class<?> rawType(Type type) {
            return TypeUtils.getRawType(type);
        }
    }
}
