/*
 * Callback receiving a GIF media response as string data or an error.
 */
package com.app.dream11.chat.gif;

public interface IGifMediaListener {
  void onMediaResponse(String data, Throwable throwable);
}
