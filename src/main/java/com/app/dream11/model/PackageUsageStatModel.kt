/*
 * Holds one package's first and last timestamps and its foreground and visible time totals, all as
 * Long values.
 */
package com.app.dream11.model

data class PackageUsageStatModel(
  val packageName:String,
  val firstTimeStamp:Long,
  val lastTimeStamp:Long,
  val totalTimeInForeground:Long,
  val totalTimeVisible:Long
)
