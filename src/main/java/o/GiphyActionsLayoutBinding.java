/*
 * View binding over a LinearLayout root holding four TextViews, looked up by id in bind. bind
 * checks each id in turn, and the first missing view stops the lookup. That view's resource name
 * is then reported in a NullPointerException. getRoot and getRootLayout return the same root.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class GiphyActionsLayoutBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  public final TextView more;

  public final TextView remove;

  public final TextView viewGiphy;

  public final TextView copyLink;

  private GiphyActionsLayoutBinding(LinearLayout rootView, TextView more,
      TextView remove, TextView viewGiphy, TextView copyLink) {
    this.rootLayout = rootView;
    this.more = more;
    this.remove = remove;
    this.viewGiphy = viewGiphy;
    this.copyLink = copyLink;
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static GiphyActionsLayoutBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and lands on the exception code, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.gphActionMore;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.gphActionRemove;
      TextView remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.gphActionViewGiphy;
      TextView viewGiphy = rootView.findViewById(id);
      if (viewGiphy == null) {
        break missingId;
      }

      id = R.id.gphCopyLink;
      TextView copyLink = rootView.findViewById(id);
      if (copyLink == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other view type makes this cast throw
      // ClassCastException.
      return new GiphyActionsLayoutBinding((LinearLayout) rootView, more, remove, viewGiphy,
          copyLink);
    }
    // For example, if gphActionRemove is absent, the message names that resource, and the later
    // ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
