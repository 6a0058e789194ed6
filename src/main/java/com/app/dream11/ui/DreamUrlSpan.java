/*
 * Link span that sends in-app URLs to an OnUrlActionListener's onDeepLinkClick and lets URLSpan
 * handle every other URL, with underlining set by the underlined flag.
 */
package com.app.dream11.ui;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import o.UrlUtils;

public final class DreamUrlSpan extends URLSpan {
   private final boolean underlined;
   private final OnUrlActionListener listener;

   public DreamUrlSpan(String url, View view, boolean underlined, OnUrlActionListener listener) {
      super(url);
      this.underlined = underlined;
      this.listener = listener;
   }

   @Override
   public final void onClick(View widget) {
      try {
         // An in-app URL with a null listener is swallowed: neither the listener nor URLSpan's
         // default handling runs.
         if (UrlUtils.isInAppUrl(this.getURL())) {
            OnUrlActionListener currentListener = this.listener;
            if (currentListener != null) {
               String url = this.getURL();
               currentListener.onDeepLinkClick(url);
            }
         } else {
            super.onClick(widget);
         }
      } catch (Exception e) {
         super.onClick(widget);
      }

   }

   /**
    * onUrlClick is reached only through this method, never from onClick.
    */
   public final void performUrlClick() {
      OnUrlActionListener currentListener = this.listener;
      if (currentListener != null) {
         String url = this.getURL();
         currentListener.onUrlClick(url);
      }

   }

   @Override
   public final void updateDrawState(TextPaint ds) {
      super.updateDrawState(ds);
      // Set after super so this flag overrides whatever underline URLSpan's default drawing
      // applies.
      ds.setUnderlineText(this.underlined);
   }

   public interface UrlClickListener {
      void onUrlClicked(String url);

      void onUrlLongClicked(String url);
   }

   public interface OnUrlActionListener {
      void onUrlClick(String url);

      void onDeepLinkClick(String url);
   }
}
