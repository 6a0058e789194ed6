package com.app.dream11.di.module

import common.DeviceInfo
import common.HeaderProvider

internal class NetworkModuleNetworkClientClosure3(
	private val device: DeviceInfo
) : () -> Map<String, String> {

	/**
	 * Drops headers whose value is null.
	 */
	override fun invoke(): Map<String, String> {
		return HeaderProvider(device).headers()
			.filterValues {
				it != null
			}
	}
}
