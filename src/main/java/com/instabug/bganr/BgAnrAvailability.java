package com.instabug.bganr;

import kotlin.Pair;

import kotlin.TuplesKt;

/**
 * Availability key paired with its default value.
 */
public abstract class BgAnrAvailability {

    /**
     * Defaults to available (true) when no stored value exists under "bg_anr_availability".
     */
    private static final Pair<String, Boolean> availability = TuplesKt.to("bg_anr_availability", true);

    public static Pair<String, Boolean> getAvailability() {
        return availability;
    }
}
