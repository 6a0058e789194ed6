/*
 * Turns one map entry, a chat id and its notification models, into an Observable that emits a pair
 * of that chat id and a bitmap, then completes. Each path through the code emits exactly one such
 * pair. Only the picture URL of the last model in the list is loaded. A failed load, an empty list
 * or a blank URL all give a null bitmap, so there is still one result for every chat.
 */
package com.app.dream11.chat

import android.graphics.Bitmap
import kotlin.Pair

internal class ChatNotificationHelperPrepareAndSendNotificationClosure(private val context: android.content.Context) : kotlin.jvm.functions.Function1<kotlin.collections.Map.Entry<kotlin.String, kotlin.collections.ArrayList<com.app.dream11.chat.ChatNotificationModel>>, io.reactivex.ObservableSource<out kotlin.Pair<kotlin.String, android.graphics.Bitmap?>>>{
  public override fun invoke(entry: kotlin.collections.Map.Entry<kotlin.String,
      kotlin.collections.ArrayList<com.app.dream11.chat.ChatNotificationModel>>): io.reactivex.ObservableSource<out kotlin.Pair<kotlin.String, android.graphics.Bitmap?>> {
    return io.reactivex.Observable.create { emitter ->
        val details = entry.value
        // load the picture of the latest notification of this chat, if there is one
        if (details.isNotEmpty() && !details.last().chatNotificationPicUrl.isBlank()) {
            // Nothing is emitted until ImageLoader calls one of these callbacks, so the Observable
            // only completes after that call.
            o.ImageLoader.loadBitmap(context, details.last().chatNotificationPicUrl,
                object : o.ImageLoader.ImageCallback<Bitmap> {
                    override fun onDrawableLoadSuccess(resource: Bitmap) {
                        emitter.onNext(Pair(entry.key, resource))
                        emitter.onComplete()
                    }

                    override fun onDrawableLoadFailed() {
                        emitter.onNext(Pair(entry.key, null))
                        emitter.onComplete()
                    }
                })
        } else {
            emitter.onNext(Pair(entry.key, null))
            emitter.onComplete()
        }
    }
  }
}
