/*
 * Holds rendering options and a custom event tracker list read from "custom-event-trackers".
 * equals and hashCode are rewritten so the tracker array compares by contents, not by array
 * identity.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

import com.google.gson.annotations.SerializedName
import java.util.Arrays

data class Modules (
    val render: ModulesRender? = null,
    @field:SerializedName(value = "custom-event-trackers") val customEventTrackers: Array<String>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Modules) return false
        // Trackers compare by content; two null tracker arrays count as equal
        return render == other.render && Arrays.equals(customEventTrackers, other.customEventTrackers)
    }

    /**
     * Consistent with equals: a null render and a null array each contribute 0, so a Modules with
     * both null hashes to 0.
     */
    override fun hashCode(): Int {
        return 31 * (render?.hashCode() ?: 0) + Arrays.hashCode(customEventTrackers)
    }
}
