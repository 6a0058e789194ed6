package o;

public final class RecommendedProfileValidator {
    /**
     * Rejects only null. No field of the profile is inspected.
     */
    public static void validate(RecommendedProfile profile) {
        ArgumentChecks.checkNotNullParameter(profile, "recommendedProfile");
    }
}
