/*
 * Success handler that resolves the promise with only the version update part of AppInit,
 * converted by VersionUpdateMapper.toMap.
 */
package com.app.dream11.react

import com.app.dream11.model.AppInit
import com.facebook.react.bridge.Promise
import shared.VersionUpdateMapper

internal class Dream11ReactBridgeGetAppInitDataClosure(private val callback: Promise) : (AppInit) -> Unit {
    override fun invoke(appInit: AppInit) {
        callback.resolve(VersionUpdateMapper.toMap(appInit.versionUpdateModel))
    }

}
