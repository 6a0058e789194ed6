/*
 * Displays GIPHY media and keeps a GPHMediaActionsView pointed at it: every onMediaChanged
 * callback passes the current media to mediaActionsView, which starts as a view with no actions
 * built in the constructor and can be swapped with setMediaActionsView.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.giphy.sdk.ui.views.GPHActions;
import com.giphy.sdk.ui.views.GPHMediaActionsView;
import com.giphy.sdk.ui.views.GifView;

public final class Dream11GPHMediaView extends GifView {
   private GPHMediaActionsView mediaActionsView;

   public Dream11GPHMediaView(Context context) {
      // Mask 6 sets both default bits, so attrs becomes null and defStyleAttr 0.
      this(context, (AttributeSet)null, 0, 6);
   }

   public Dream11GPHMediaView(Context context, AttributeSet attrs) {
      // Mask 4 keeps the given attrs and only defaults defStyleAttr to 0.
      this(context, attrs, 0, 4);
   }

   public Dream11GPHMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.mediaActionsView = new GPHMediaActionsView(context, new GPHActions[0]);
   }

   // Bits in mask select the defaults for attrs (2) and defStyleAttr (4)
   public Dream11GPHMediaView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public final void setMediaActionsView(GPHMediaActionsView mediaActionsView) {
      this.mediaActionsView = mediaActionsView;
   }

   @Override
   public void onMediaChanged() {
      this.mediaActionsView.setMedia(this.getMedia());
   }
}
