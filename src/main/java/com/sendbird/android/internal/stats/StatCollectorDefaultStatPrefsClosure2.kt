/*
 * Factory function creating a new DefaultStatPrefs from the stored context per call.
 */
package com.sendbird.android.internal.stats

import android.content.Context

internal class StatCollectorDefaultStatPrefsClosure2(private val context: Context) : () -> DefaultStatPrefs {
    override fun invoke() = DefaultStatPrefs(context)
}
