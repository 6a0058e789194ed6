package com.dorvero.ng.internal

/** One trackable ad event: its name and the beacon URLs fired for it. */
data class VmaxEvent(val name: String, val urls: List<String>)
