package com.app.dream11.react

import common.AppComponent
import common.LeagueListingFeature

/**
 * Provider that supplies the LeagueListingFeature from AppComponent for D11ReactJSIModuleImpl.leagueListingFeature.
 */
internal object D11ReactJSIModuleImplLeagueListingFeatureClosure2 : () -> LeagueListingFeature {

    /**
     * Invokes the provider to get the LeagueListingFeature instance.
     *
     * @return LeagueListingFeature instance from AppComponent
     */
    override fun invoke(): LeagueListingFeature {
        // The feature is taken from the AppComponent singleton at call time, so a replaced
        // component is picked up.
        return AppComponent.getInstance().leagueListingFeature
    }
}
