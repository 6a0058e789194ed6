/*
 * Rejects a null profile with Kotlin's parameter null check and does nothing else.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendedProfileValidator {
    public static void validate(RecommendedProfile profile) {
        Intrinsics.checkNotNullParameter(profile, "recommendedProfile");
    }
}
