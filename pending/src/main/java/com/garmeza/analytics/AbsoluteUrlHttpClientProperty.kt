package com.garmeza.analytics

import common.EventTrackerConfig
import common.HttpClient
import kotlin.reflect.KMutableProperty0

// Bound reference to the config's absoluteUrlHttpClient property
internal class AbsoluteUrlHttpClientProperty(
    config: EventTrackerConfig
) : KMutableProperty0<HttpClient> by config::absoluteUrlHttpClient
