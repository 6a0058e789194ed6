/*
 * Builds the small zero-bezel push template view from layout cv_small_zero_bezel: it fills the
 * content from the renderer, then loads the renderer's image URL into big_image or hides that
 * view.
 */
package o;

import android.content.Context;
import android.view.View;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import kotlin.jvm.internal.Intrinsics;

public final class SmallZeroBezelView extends TemplateContentView {
   public SmallZeroBezelView(Context context, TemplateRenderer renderer) {
      super(context, R.layout.cv_small_zero_bezel, renderer);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(renderer, "renderer");
      this.setContentViewData(renderer.BuildConfig());
      this.applyBigImage(renderer.HaptikSDK$d());
   }

   private void applyBigImage(String imageUrl) {
      // A null or empty URL hides big_image without trying a load; after a load, a reported
      // failure also hides it.
      boolean isNotNullAndNotZero = imageUrl != null && imageUrl.length() > 0;
      if (isNotNullAndNotZero) {
         TemplateImageLoader.loadIntoRemoteView(R.id.big_image, imageUrl, this.getRemoteView(), this.getContext());
         if (TemplateImageLoader.imageLoadFailed()) {
            this.getRemoteView().setViewVisibility(R.id.big_image, View.GONE);
         }
      } else {
         this.getRemoteView().setViewVisibility(R.id.big_image, View.GONE);
      }

   }
}
