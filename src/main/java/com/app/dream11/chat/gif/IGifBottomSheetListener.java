/*
 * Callbacks from a GIF bottom sheet for media-type choice, item pick and paged search.
 */
package com.app.dream11.chat.gif;

import com.giphy.sdk.core.models.Media;

public interface IGifBottomSheetListener {
  void onMediaTypeSelected(String mediaType);

  void onItemSelect(Media item);

  void onMediaSearch(String term, String rating, String language, int offset);
}
