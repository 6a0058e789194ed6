package com.sendbird.android.internal

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** The one Gson instance the SDK serializes requests, stats and stored params with. */
object GsonHolder {
    val gson: Gson = GsonBuilder().create()
}
