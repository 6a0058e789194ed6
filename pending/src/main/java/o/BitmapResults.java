/*
 * Wraps a bitmap download outcome in a DownloadedBitmap: a bitmap marks success with the caller's
 * flag value, while a bare status carries no bitmap and -1 in that slot.
 */
package o;

import android.graphics.Bitmap;

import com.clevertap.android.sdk.network.DownloadedBitmap;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapResults {
   public static final BitmapResults INSTANCE = new BitmapResults();

   private BitmapResults() {
   }

   public static DownloadedBitmap forBitmap(Bitmap bitmap, long flag) {
      Intrinsics.checkNotNullParameter(bitmap, "bitmap");
      return new DownloadedBitmap(bitmap, DownloadedBitmap.Status.SUCCESS, flag);
   }

   public static DownloadedBitmap forStatus(DownloadedBitmap.Status status) {
      Intrinsics.checkNotNullParameter(status, "status");
      return new DownloadedBitmap((Bitmap)null, status, -1L);
   }
}
