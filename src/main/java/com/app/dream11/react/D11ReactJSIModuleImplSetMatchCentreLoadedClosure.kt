/*
 * Deferred call that passes the captured experiment names to the experiment tracker's
 * match-centre-loaded hook.
 */
package com.app.dream11.react

import java.util.ArrayList

import kotlin.jvm.internal.Lambda

import shared.ExperimentTracker

internal class D11ReactJSIModuleImplSetMatchCentreLoadedClosure(
    private val experimentNames: ArrayList<String>,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        ExperimentTracker.onMatchCentreLoaded(experimentNames)
    }
}
