/*
 * Stores the key and value as a Firebase custom key, then hands the same value to the owner's app
 * feature when invoked.
 */
package com.app.dream11.react

import kotlin.jvm.internal.Lambda

import shared.FirebaseKeys

internal class D11ReactJSIModuleImplSetFirebaseCustomKeyClosure(
    private val key: String,
    private val value: String,
    private val owner: D11ReactJSIModuleImpl,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        FirebaseKeys.setCustomKey(key, value)
        owner.appFeature.setCustomKeyValue(value)
    }
}
