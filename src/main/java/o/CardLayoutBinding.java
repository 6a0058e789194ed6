/*
 * Holds the issuer and brand text views of the saved-card layout. bind finds both views in the
 * given root and builds the binding, or throws with the missing view's resource name when one is
 * absent.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for layout_card: the saved card shown above the CVV field (issuer and brand).
 */
public final class CardLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView cardIssuerText;
    public final TextView cardBrandText;

    private CardLayoutBinding(LinearLayout rootView, TextView cardIssuerText, TextView cardBrandText) {
        this.rootView = rootView;
        this.cardIssuerText = cardIssuerText;
        this.cardBrandText = cardBrandText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CardLayoutBinding bind(View rootView) {
        int id = R.id.cardIssuerText;
        TextView cardIssuerText = ViewBindings.findChildViewById(rootView, id);
        if (cardIssuerText != null) {
            id = R.id.cardBrandText;
            TextView cardBrandText = ViewBindings.findChildViewById(rootView, id);
            if (cardBrandText != null) {
                // The root is cast to LinearLayout only after both views are found, so a root of
                // another type fails here with ClassCastException rather than with the
                // missing-view error.
                return new CardLayoutBinding((LinearLayout) rootView, cardIssuerText, cardBrandText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
