// Stand-in for Instabug's v3 session sync filters (SDK code, not served): which stored sessions are ready to
// be synced; only the members this app calls.
@file:JvmName("SessionBatchingFilters")

package com.instabug.library.sessionV3.sync

/** Picks, from the ids of the stored sessions, the ones whose data is ready to sync. */
fun interface SessionBatchingFilter {
    fun filter(sessionIds: List<String>): List<String>
}

/** Every session is ready. */
@JvmField
val allFilter = SessionBatchingFilter { it }

/** No session is ready yet. */
@JvmField
val noneFilter = SessionBatchingFilter { emptyList() }
