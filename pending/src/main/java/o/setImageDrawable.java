/*
 * Declares one method that maps an onTextContextMenuItem to a CleverTap DownloadedBitmap.
 */
package o;

import com.clevertap.android.sdk.network.DownloadedBitmap;

public interface setImageDrawable {
    DownloadedBitmap InstrumentAction(onTextContextMenuItem item);
}
