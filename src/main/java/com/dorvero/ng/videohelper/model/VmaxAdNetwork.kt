/*
 * Pairs an ad network class name with that network's parsed parameters.
 */
package com.dorvero.ng.videohelper.model

data class VmaxAdNetwork(
	val adnetwork_class: String,
	val adnetwork_params: AdnetworkParams,
)
