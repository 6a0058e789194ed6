/*
 * When match data fails to load, this marks the team-share card as not loaded and no longer
 * loading, and ignores the error.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm

internal class DynamicMatchDataFailed(private val teamShareCardVm: TeamShareCardVm) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        teamShareCardVm.dataLoaded = false
        teamShareCardVm.dynamicDataLoading = false
    }

}
