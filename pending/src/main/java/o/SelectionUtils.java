/*
 * Looks up a decoding or encoding strategy through a resolver and throws a missing-strategy error
 * when none is found. The decoder is looked up by type name, and the encoder by the runtime class
 * of the value.
 */
package o;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionUtils {
    public static final <T> DecodingStrategy<T> findOrThrow(StrategyResolver<T> resolver, ValueDecoder decoder, String typeName) {
        Intrinsics.checkNotNull(resolver, "<this>");
        Intrinsics.checkNotNull(decoder, "decoder");
        DecodingStrategy strategy = resolver.findDecodingStrategy(decoder, typeName);
        if (strategy != null) {
            return strategy;
        }
        // The error helper reports the requested type name against the resolver's base type.
        StrategyErrors.throwMissingDecoder(typeName, resolver.getBaseType());
        // Java needs every path to end in a return or a throw, so this line closes the path after
        // the error helper.
        throw new KotlinNothingValueException();
    }

    public static final <T> EncodingStrategy<T> findOrThrowValue(StrategyResolver<T> resolver, ValueEncoder encoder, T value) {
        Intrinsics.checkNotNull(resolver, "<this>");
        Intrinsics.checkNotNull(encoder, "encoder");
        Intrinsics.checkNotNull(value, "value");
        EncodingStrategy strategy = resolver.findEncodingStrategy(encoder, value);
        if (strategy != null) {
            return strategy;
        }
        // The class of the actual value, not the declared T, names the missing encoder.
        StrategyErrors.throwMissingEncoder(TypeRefs.fromClass(value.getClass()), resolver.getBaseType());
        throw new KotlinNothingValueException();
    }
}
