// Stand-in for Instabug's CustomRateModeProvider (SDK code, not served): tags rating-dialog data with the
// custom store-rate mode.
package com.instabug.library.sessionV3.ratingDialogDetection;

public interface CustomRateModeProvider {
    String applyCustomRateMode(long sessionTime, String dialogJsonString);

    void reset();

    void onCustomRatingApiInvoked(long sessionTime);
}
