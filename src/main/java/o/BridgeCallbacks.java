/*
 * Callbacks a bridge invokes for warnings, links, URIs, closing, sharing, toggles, visibility
 * changes and errors.
 */
package o;

import android.net.Uri;

public interface BridgeCallbacks {
  void onWarning(String message);

  void onLinkClicked(String link);

  void onClose();

  void onOpenUri(Uri uri);

  void onShare(String first, String second, String third, String fourth, String fifth);

  void onToggle(String key, boolean enabled);

  void onVisibilityChanged(boolean visible);

  void onError(String message);
}
