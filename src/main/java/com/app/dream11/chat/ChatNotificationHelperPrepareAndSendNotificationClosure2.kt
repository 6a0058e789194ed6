/*
 * Stores each pair in the map as chat id to bitmap; a repeated chat id overwrites the earlier
 * bitmap, and a null bitmap is still stored under its key.
 */
package com.app.dream11.chat

internal object ChatNotificationHelperPrepareAndSendNotificationClosure2 : kotlin.jvm.functions.Function2<kotlin.collections.HashMap<kotlin.String, android.graphics.Bitmap?>, kotlin.Pair<kotlin.String, android.graphics.Bitmap?>, kotlin.Unit>{
  public override fun invoke(map: kotlin.collections.HashMap<kotlin.String,
      android.graphics.Bitmap?>, pair: kotlin.Pair<kotlin.String, android.graphics.Bitmap?>):
      kotlin.Unit {
    map.put(pair.first, pair.second)
  }
}
