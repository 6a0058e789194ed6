/*
 * Saves the experiment-token response header into device storage when it is present and non-empty;
 * otherwise the stored token stays unchanged.
 */
package com.app.dream11.di.module

import common.DeviceInfo

internal class NetworkModuleNetworkClientClosure6(
	private val device: DeviceInfo
) : (Map<String, String>) -> Unit {

	override fun invoke(headers: Map<String, String>) {
		if ((headers["experiment-token"].isNullOrEmpty()).not()
		) {
			headers["experiment-token"]?.let {
				device.storage.experimentToken
					.set(it)
			}
		}
	}
}
