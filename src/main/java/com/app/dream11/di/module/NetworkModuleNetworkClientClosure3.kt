/*
 * Returns the headers built from the device info, keeping only entries whose value is not null.
 */
package com.app.dream11.di.module

import common.DeviceInfo
import o.HeaderBuilder

internal class NetworkModuleNetworkClientClosure3(
	private val device: DeviceInfo
) : () -> Map<String, String> {

	override fun invoke(): Map<String, String> {
		return HeaderBuilder(device).buildHeaders()
			.filterValues {
				it != null
			}
	}
}
