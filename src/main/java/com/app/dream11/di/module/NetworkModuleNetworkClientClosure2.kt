/*
 * Builds the common property map from the device and the module config, dropping entries whose key
 * is null or empty or whose value is null.
 */
package com.app.dream11.di.module

import com.app.dream11.core.service.CommonGetProperties
import common.DeviceInfo

internal class NetworkModuleNetworkClientClosure2(
	private val device: DeviceInfo,
	private val module: NetworkModule
) : () -> Map<String, Any?> {

	override fun invoke(): Map<String, Any?> {
		return CommonGetProperties(device, module.getConfig())
			.filterKeys {
				it.isNullOrEmpty().not()
			}.filterValues {
				it != null
			}
	}
}
