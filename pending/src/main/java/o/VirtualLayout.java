/*
 * Binds a preview item layout whose root is a ConstraintLayout holding a GifView and a sound icon.
 * inflate creates the view unattached, adds it to the parent only when asked, then passes it to
 * bind, which checks both child views exist before wrapping the root.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GifView;

public final class VirtualLayout implements ViewBinding {
    public final GifView gifView;
    private final ConstraintLayout root;

    public View getRoot() {
        return rootLayout();
    }

    private VirtualLayout(ConstraintLayout constraintLayout, GifView gifView2) {
        this.root = constraintLayout;
        this.gifView = gifView2;
    }

    public ConstraintLayout rootLayout() {
        return this.root;
    }

    public static VirtualLayout inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the view joins the parent only through the addView call below.
        View inflate = layoutInflater.inflate(addDependents.InstrumentAction.gph_smart_video_preview_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static VirtualLayout bind(View view) {
        // i holds the id of the view being checked, so the error names the missing one.
        int i = addDependents.Instrument.gifView;
        GifView gifView2 = (GifView) view.findViewById(i);
        if (gifView2 != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            // The sound icon is only checked for presence; the binding keeps no reference to it.
            i = addDependents.Instrument.soundIcon;
            if (((ImageView) view.findViewById(i)) != null) {
                return new VirtualLayout(constraintLayout, gifView2);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        StringBuilder sb = new StringBuilder("Missing required view with ID: ");
        sb.append(resourceName);
        throw new NullPointerException(sb.toString());
    }
}
