/*
 * Cleans a composable name before it is used. The name is trimmed, and a blank result is rejected
 * with an error log and null. A name longer than maxLength is cut to that length, and an info log
 * reports the truncation.
 */
package com.instabug.apm.compose.compose_spans.model.transform;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.map.Mapper;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableNameMapper implements Mapper {

    private final int maxLength;
    private final InternalLogger logger;

    public ComposableNameMapper(int maxLength, InternalLogger logger) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.maxLength = maxLength;
        this.logger = logger;
    }

    public String normalizeName(String from) {
        Intrinsics.checkNotNullParameter(from, "from");
        String mapped = StringsKt.trim((CharSequence) from).toString();
        // A name made only of whitespace becomes empty here and is rejected the same as an empty
        // one.
        if (mapped.length() == 0) {
            logger.e("Composable screen trace wasn't created. Composable screen trace name can't be empty or null.");
            return null;
        }

        if (mapped.length() > maxLength) {
            // The message substitutes "$s" with the original untrimmed name and "$L" with the
            // limit.
            logger.i(StringsKt.replace(StringsKt.replace("Composable screen trace name \"$s\" was truncated as it was too long. Please limit composable names to $L characters.", "$s", from, false), "$L", String.valueOf(maxLength), false));
            // For example, with maxLength 5, "  HomeScreen " trims to "HomeScreen" (10 characters)
            // and is cut to "HomeS".
            mapped = mapped.substring(0, maxLength);
            Intrinsics.checkNotNullExpressionValue(mapped, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        }
        return mapped;
    }

    @Override
    public Object map(Object from) {
        return normalizeName((String) from);
    }
}
