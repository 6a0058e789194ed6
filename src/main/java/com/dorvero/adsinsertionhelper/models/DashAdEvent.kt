/*
 * Holds a DASH in-band event message with its start time, duration and delay.
 */
package com.dorvero.adsinsertionhelper.models

import androidx.media3.extractor.metadata.emsg.EventMessage

data class DashAdEvent(val id:String, val event: EventMessage, val startMs: Long, val durationMs: Long,
                       val delay: Long)
