/*
 * Binds the CVV entry screen layout to typed view fields. inflate creates the layout and passes
 * its root to bind. bind looks up every required child by id and builds the binding, or throws an
 * exception naming the first missing view. The nested card area gets its own CardLayoutBinding.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralin.ui.commons.HyperLinkTextView;
import com.alralin.ui.commons.SecureEditText;
import com.alralin.ui.widgets.CardConsentView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCvvBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CardLayoutBinding card;

    public final SecureEditText cvv;

    public final AppCompatTextView pay;

    public final HyperLinkTextView tncTextView;

    public final CardConsentView viewSaveCardConsent;

    private FragmentCvvBinding(ConstraintLayout rootView,
        CardLayoutBinding card, SecureEditText cvv,
        AppCompatTextView pay, HyperLinkTextView tncTextView,
        CardConsentView viewSaveCardConsent) {
        this.rootView = rootView;
        this.card = card;
        this.cvv = cvv;
        this.pay = pay;
        this.tncTextView = tncTextView;
        this.viewSaveCardConsent = viewSaveCardConsent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCvvBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets the parent supply layout params, while the
        // caller decides whether the view is actually added.
        View root = inflater.inflate(R.layout.fragment_cvv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCvvBinding bind(View rootView) {
        // id is set before each lookup, so when a check fails it still holds the id of the missing
        // view for the error message.
        int id;
        missingId: {
            id = R.id.barrier;
            // The barrier and the tilCvv layout must be present, but neither is kept as a field.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.card;
            View card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            // The card child is bound through its own binding type before the remaining lookups
            // run.
            CardLayoutBinding binding_card = CardLayoutBinding.bind(card);

            id = R.id.cvv;
            SecureEditText cvv = ViewBindings.findChildViewById(rootView, id);
            if (cvv == null) {
                break missingId;
            }

            id = R.id.pay;
            AppCompatTextView pay = ViewBindings.findChildViewById(rootView, id);
            if (pay == null) {
                break missingId;
            }

            id = R.id.tilCvv;
            TextInputLayout tilCvv = ViewBindings.findChildViewById(rootView, id);
            if (tilCvv == null) {
                break missingId;
            }

            id = R.id.tncTextView;
            HyperLinkTextView tncTextView = ViewBindings.findChildViewById(rootView, id);
            if (tncTextView == null) {
                break missingId;
            }

            id = R.id.viewSaveCardConsent;
            CardConsentView viewSaveCardConsent = ViewBindings.findChildViewById(rootView, id);
            if (viewSaveCardConsent == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast means bind expects a
            // ConstraintLayout root.
            return new FragmentCvvBinding((ConstraintLayout) rootView, binding_card, cvv, pay,
                tncTextView, viewSaveCardConsent);
        }
        // Any break lands here, and getResourceName turns the numeric id into its readable name
        // for the NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
