/*
 * Serializes Gson JsonElement trees to JSON text or an OkHttp request body, and reads them as
 * typed values without throwing. toRequestBody and toJson both log the element through Logger.dev,
 * then serialize it with the shared Gson held by GsonHolder. Each toXOrNull reader passes safeCast
 * three things: the element, the Kotlin class of the wanted type, and a one-line lambda that calls
 * the matching Gson getAs accessor. safeCast runs the lambda and turns any Exception into a dev
 * log line and a null result, so a null from a reader marks a conversion that threw. JSON null
 * makes the scalar accessors throw, so it also reads as null.
 */
package com.sendbird.android.internal.utils;

import com.sendbird.android.internal.GsonHolder;
import com.sendbird.android.internal.log.Logger;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;

public final class JsonElementExtensionsKt {
    /**
     * The element is rendered twice: once by string concatenation for the log line, and once by
     * Gson for the body. The resulting text is wrapped in a RequestBody tagged with the media type
     * from ConstantsKt.getMIME_JSON().
     */
    public static final RequestBody toRequestBody(JsonElement element) {
        Intrinsics.checkNotNullParameter(element, "<this>");
        Logger.dev(
                "Request body: " + element,
                new Object[0]);
        RequestBody.Companion companion = RequestBody.Companion;
        MediaType mime_JSON = ConstantsKt.getMIME_JSON();
        // Gson writes a JsonElement tree as it stands, so a JsonNull receiver produces the text
        // null as the whole body.
        String json = GsonHolder.INSTANCE.getGson().toJson(element);
        // This only enforces the Kotlin non-null contract on the result; the string argument is
        // just the failure message.
        Intrinsics.checkNotNullExpressionValue(
                json,
                "GsonHolder.gson.toJson(this)");
        // OkHttp encodes the string to bytes here, using UTF-8 when the media type names no
        // charset.
        return companion.create(mime_JSON, json);
    }

    /**
     * Follows the same log-then-serialize path as toRequestBody but returns the JSON text itself
     * instead of wrapping it for a request.
     */
    public static final String toJson(JsonElement element) {
        Intrinsics.checkNotNullParameter(element, "<this>");
        Logger.dev("toJson: " + element,
                new Object[0]);
        String json = GsonHolder.INSTANCE.getGson().toJson(element);
        Intrinsics.checkNotNullExpressionValue(
                json,
                "GsonHolder.gson.toJson(this)");
        return json;
    }

    /**
     * Reads the element through getAsByte inside safeCast. A JSON array holding exactly one value
     * is read through that value, so [7] gives 7, while [] or [1,2] make Gson throw and come back
     * as null.
     */
    public static final Byte toByteOrNull(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        return
                        JsonElementExtensionsKt.safeCast(
                                jsonElement,
                                Reflection.getOrCreateKotlinClass(byte.class),
                                new Function1<JsonElement, Byte>() {
                                            @Override
                                            public final Byte invoke(JsonElement
                                                                             jsonElement) {
                                                Intrinsics.checkNotNullParameter(
                                                        jsonElement,
                                                        "it");
                                                return jsonElement.getAsByte();
                                            }
                                        });
    }

    /**
     * A numeric string primitive is parsed, so "12" gives 12, while text such as "abc" throws
     * NumberFormatException inside Gson and yields null.
     */
    public static final Short toShortOrNull(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        return
                        JsonElementExtensionsKt.safeCast(
                                jsonElement,
                                Reflection.getOrCreateKotlinClass(short.class),
                                new Function1<JsonElement, Short>() {
                                            @Override
                                            public final Short invoke(JsonElement
                                                                              jsonElement) {
                                                Intrinsics.checkNotNullParameter(
                                                        jsonElement,
                                                        "it");
                                                return jsonElement.getAsShort();
                                            }
                                        });
    }

    /**
     * JsonNull and JsonObject have no int form, so Gson's default accessor throws for both and the
     * result is null; a number such as 42 or the string "42" gives 42.
     */
    public static final Integer toIntOrNull(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        return
                        JsonElementExtensionsKt.safeCast(
                                jsonElement,
                                Reflection.getOrCreateKotlinClass(int.class),
                                new Function1<JsonElement, Integer>() {
                                            @Override
                                            public final Integer invoke(JsonElement
                                                                                jsonElement) {
                                                Intrinsics.checkNotNullParameter(
                                                        jsonElement,
                                                        "it");
                                                return jsonElement.getAsInt();
                                            }
                                        });
    }

    /**
     * Reads through getAsLong, so 9000000000, as a number or as a string, comes back whole even
     * though it is beyond int range.
     */
    public static final Long toLongOrNull(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        return
                        JsonElementExtensionsKt.safeCast(
                                jsonElement,
                                Reflection.getOrCreateKotlinClass(long.class),
                                new Function1<JsonElement, Long>() {
                                            @Override
                                            public final Long invoke(JsonElement
                                                                             jsonElement) {
                                                Intrinsics.checkNotNullParameter(
                                                        jsonElement,
                                                        "it");
                                                return jsonElement.getAsLong();
                                            }
                                        });
    }

    /**
     * A primitive that is not a number is parsed from its text, so true becomes "true", fails
     * Float parsing and yields null, while "1.5" gives 1.5f.
     */
    public static final Float toFloatOrNull(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        return
                        JsonElementExtensionsKt.safeCast(
                                jsonElement,
                                Reflection.getOrCreateKotlinClass(float.class),
                                new Function1<JsonElement, Float>() {
                                            @Override
                                            public final Float invoke(JsonElement
                                                                              jsonElement) {
                                                Intrinsics.checkNotNullParameter(
                                                        jsonElement,
                                                        "it");
                                                return jsonElement.getAsFloat();
                                            }
                                        });
    }

    /**
     * Same path as toFloatOrNull with double precision; "2.5" gives 2.5, and any object, JsonNull
     * or non-numeric text yields null.
     */
    public static final Double toDoubleOrNull(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        return
                        JsonElementExtensionsKt.safeCast(
                                jsonElement,
                                Reflection.getOrCreateKotlinClass(double.class),
                                new Function1<JsonElement, Double>() {
                                            @Override
                                            public final Double invoke(JsonElement
                                                                               jsonElement) {
                                                Intrinsics.checkNotNullParameter(
                                                        jsonElement,
                                                        "it");
                                                return jsonElement.getAsDouble();
                                            }
                                        });
    }

    /**
     * Gson builds the BigDecimal from the value's text, so "1.50" keeps scale 2 instead of passing
     * through a rounded double.
     */
    public static final BigDecimal toBigDecimalOrNull(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        return
                        JsonElementExtensionsKt.safeCast(
                                jsonElement,
                                Reflection.getOrCreateKotlinClass(BigDecimal.class),
                                new Function1<JsonElement, BigDecimal>() {
                                            @Override
                                            public final BigDecimal invoke(JsonElement
                                                                                   jsonElement) {
                                                Intrinsics.checkNotNullParameter(
                                                        jsonElement,
                                                        "it");
                                                return jsonElement.getAsBigDecimal();
                                            }
                                        });
    }

    /**
     * Only whole-number text converts: "12345678901234567890" is read exactly, while "1.5" throws
     * NumberFormatException and yields null.
     */
    public static final BigInteger toBigIntegerOrNull(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        return
                        JsonElementExtensionsKt.safeCast(
                                jsonElement,
                                Reflection.getOrCreateKotlinClass(BigInteger.class),
                                new Function1<JsonElement, BigInteger>() {
                                            @Override
                                            public final BigInteger invoke(JsonElement
                                                                                   jsonElement) {
                                                Intrinsics.checkNotNullParameter(
                                                        jsonElement,
                                                        "it");
                                                return jsonElement.getAsBigInteger();
                                            }
                                        });
    }

    /**
     * getAsCharacter takes the first character of the primitive's text, so "abc" gives 'a' and the
     * number 42 gives '4'; an empty string throws and yields null.
     */
    public static final Character toCharOrNull(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        return
                        JsonElementExtensionsKt.safeCast(
                                jsonElement,
                                Reflection.getOrCreateKotlinClass(char.class),
                                new Function1<JsonElement, Character>() {
                                            @Override
                                            public final Character invoke(JsonElement
                                                                                  jsonElement) {
                                                Intrinsics.checkNotNullParameter(
                                                        jsonElement,
                                                        "it");
                                                return jsonElement.getAsCharacter();
                                            }
                                        });
    }

    /**
     * Numbers and booleans are turned into their text, so 42 gives "42" and true gives "true".
     * Objects, JsonNull and arrays without exactly one element throw and yield null.
     */
    public static final String toStringOrNull(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        return
                        JsonElementExtensionsKt.safeCast(
                                jsonElement,
                                Reflection.getOrCreateKotlinClass(String.class),
                                new Function1<JsonElement, String>() {
                                            @Override
                                            public final String invoke(JsonElement
                                                                               jsonElement) {
                                                Intrinsics.checkNotNullParameter(
                                                        jsonElement,
                                                        "it");
                                                return jsonElement.getAsString();
                                            }
                                        });
    }

    /**
     * A primitive that is not a boolean is parsed from its text with Boolean.parseBoolean. So
     * "TRUE" gives true, while 1 or "yes" give false rather than null; only non-primitive inputs
     * yield null.
     */
    public static final Boolean toBooleanOrNull(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        return
                        JsonElementExtensionsKt.safeCast(
                                jsonElement,
                                Reflection.getOrCreateKotlinClass(boolean.class),
                                new Function1<JsonElement, Boolean>() {
                                            @Override
                                            public final Boolean invoke(JsonElement
                                                                                jsonElement) {
                                                Intrinsics.checkNotNullParameter(
                                                        jsonElement,
                                                        "it");
                                                return jsonElement.getAsBoolean();
                                            }
                                        });
    }

    /**
     * getAsJsonObject accepts only a JsonObject receiver; arrays, primitives and JsonNull throw
     * IllegalStateException inside Gson and yield null.
     */
    public static final JsonObject toJsonObjectOrNull(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        return
                        JsonElementExtensionsKt.safeCast(
                                jsonElement,
                                Reflection.getOrCreateKotlinClass(JsonObject.class),
                                new Function1<JsonElement, JsonObject>() {
                                            @Override
                                            public final JsonObject invoke(JsonElement
                                                                                   jsonElement) {
                                                Intrinsics.checkNotNullParameter(
                                                        jsonElement,
                                                        "it");
                                                return jsonElement.getAsJsonObject();
                                            }
                                        });
    }

    /**
     * Strings, numbers and booleans pass through; JsonNull is not a JsonPrimitive, so JSON null
     * yields null here.
     */
    public static final JsonPrimitive toJsonPrimitiveOrNull(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        return
                        JsonElementExtensionsKt.safeCast(
                                jsonElement,
                                Reflection.getOrCreateKotlinClass(JsonPrimitive.class),
                                new Function1<JsonElement, JsonPrimitive>() {
                                            @Override
                                            public final JsonPrimitive invoke(JsonElement
                                                                                      jsonElement) {
                                                Intrinsics.checkNotNullParameter(
                                                        jsonElement,
                                                        "it");
                                                return jsonElement.getAsJsonPrimitive();
                                            }
                                        });
    }

    /**
     * Only a JsonArray is returned; any other element type throws IllegalStateException inside
     * Gson and yields null.
     */
    public static final JsonArray toJsonArrayOrNull(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        return
                        JsonElementExtensionsKt.safeCast(
                                jsonElement,
                                Reflection.getOrCreateKotlinClass(JsonArray.class),
                                new Function1<JsonElement, JsonArray>() {
                                            @Override
                                            public final JsonArray invoke(JsonElement
                                                                                  jsonElement) {
                                                Intrinsics.checkNotNullParameter(
                                                        jsonElement,
                                                        "it");
                                                return jsonElement.getAsJsonArray();
                                            }
                                        });
    }

    /**
     * The sense is inverted compared with the other readers: a non-null JsonNull comes back only
     * when the input is JSON null, and every other element yields null.
     */
    public static final JsonNull toJsonNullOrNull(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        return
                        JsonElementExtensionsKt.safeCast(
                                jsonElement,
                                Reflection.getOrCreateKotlinClass(JsonNull.class),
                                new Function1<JsonElement, JsonNull>() {
                                            @Override
                                            public final JsonNull invoke(JsonElement
                                                                                 jsonElement) {
                                                Intrinsics.checkNotNullParameter(
                                                        jsonElement,
                                                        "it");
                                                return jsonElement.getAsJsonNull();
                                            }
                                        });
    }

    /**
     * The lambda returns its input unchanged and cannot throw, and the receiver was checked
     * non-null above, so this always returns the receiver itself.
     */
    public static final JsonElement toJsonElementOrNull(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        return
                        JsonElementExtensionsKt.safeCast(
                                jsonElement,
                                Reflection.getOrCreateKotlinClass(JsonElement.class),
                                new Function1<JsonElement, JsonElement>() {
                                            @Override
                                            public final JsonElement invoke(JsonElement
                                                                                    jsonElement) {
                                                Intrinsics.checkNotNullParameter(
                                                        jsonElement,
                                                        "it");
                                                return jsonElement;
                                            }
                                        });
    }

    /**
     * Invokes the conversion lambda once and returns its value. Because only Exception is caught,
     * an Error still propagates to the caller. The clazz argument is read only to build the log
     * message.
     */
    private static final <T> T safeCast(JsonElement element, KClass<?> clazz, Function1<? super JsonElement, ? extends T> cast) {
        // Stays null unless invoke returns normally, which is what makes a thrown conversion come
        // back as null.
        T result = null;
        try {
            result = cast.invoke(element);
        } catch (Exception e) {
            // Only the expected class and the element are logged; the caught exception object is
            // not passed to the logger.
            Logger.dev(
                    "Expected [" + clazz + "] value in " + element + '.',
                    new Object[0]);
        }
        return result;
    }
}
