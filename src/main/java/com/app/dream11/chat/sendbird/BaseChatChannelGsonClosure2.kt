/*
 * Supplies a new Gson instance with default settings each time it is invoked.
 */
package com.app.dream11.chat.sendbird

import com.google.gson.Gson

internal object BaseChatChannelGsonClosure2 : () -> Gson {
     override fun invoke(): Gson = Gson()
}
