package o;

import android.net.Uri;

/**
 * Remembers the host of the web page currently shown in the tracked WebView, so bridge calls can
 * tell whether a reply still belongs to the page on screen.
 */
public final class WebPageTracker {

  private static WebPageTracker instance;

  private String currentHost = "";

  public static synchronized WebPageTracker getInstance() {
    if (instance == null) {
      instance = new WebPageTracker();
    }
    return instance;
  }

  /** Records the page just loaded; an unparsable url clears the host. */
  public synchronized void setCurrentUrl(String url) {
    String host = null;
    if (url != null) {
      try {
        host = Uri.parse(url).getHost();
      } catch (RuntimeException ignored) {
      }
    }
    currentHost = host == null ? "" : host;
  }

  public synchronized String getCurrentHost() {
    return currentHost;
  }
}
