/*
 * Start callback for a team-share card's match data load: it only sets the loading flag and
 * ignores its handle argument.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm
import o.`SplashScreenViewProvider$ViewImpl31`

internal class DynamicMatchLoadingStarted(private val teamShareCardVm: TeamShareCardVm) : (`SplashScreenViewProvider$ViewImpl31`) -> Unit {
    override fun invoke(handle: `SplashScreenViewProvider$ViewImpl31`) {
        teamShareCardVm.dynamicDataLoading = true
    }

}
