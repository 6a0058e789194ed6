/*
 * Binds the views of the fragment_add_card layout to typed fields, giving callers the add-card
 * button, the card number, CVV and validity inputs, the card-health message and the save-card
 * consent view. inflate builds the layout and delegates to bind. bind looks up each required child
 * ID in a fixed order and either returns a fully populated binding or throws an exception naming
 * the first ID it could not find. The barriers, card view, logo and scroll view are only checked
 * for presence and are not stored.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralin.ui.commons.SecureEditText;
import com.alralin.ui.widgets.CardConsentView;
import com.alralin.widgets.DPayEditText;
import com.lib.dreampay.databinding.ViewHealthMessageBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class AddCardBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the given view to ConstraintLayout, so the layout
     * root must be one.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton addCard;
    public final DPayEditText cardNumber;
    public final TextInputLayout cardNumberLayout;
    public final TextInputLayout cvvLayout;
    public final SecureEditText cvvNumber;
    public final TextInputLayout validityLayout;
    public final SecureEditText validityNumber;
    /**
     * Holds a nested binding built from the viewCardHealth child rather than the raw view.
     */
    public final ViewHealthMessageBinding viewCardHealth;
    public final CardConsentView viewSaveCardConsent;

    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout as rootLayout, typed as a plain View as the
        // ViewBinding interface requires.
        return rootLayout();
    }

    public ConstraintLayout rootLayout() {
        return this.rootView;
    }

    public static AddCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout root itself
        // instead of the parent. Attaching to the parent is done by hand below.
        View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddCardBinding bind(View rootView) {
        // id always holds the ID currently being checked. When a lookup returns null, control
        // falls out of the nesting with that ID still set. For example, if cardNumber is found but
        // cardNumberLayout is not, id equals R.id.cardNumberLayout at the throw.
        int id = R.id.addCard;
        MaterialButton addCard = ViewBindings.findChildViewById(rootView, id);
        if (addCard != null) {
            id = R.id.barrierConsents;
            // The barrier must exist, but it is not kept in the binding.
            if (ViewBindings.findChildViewById(rootView, id) != null) {
                id = R.id.barrierCvv;
                if (ViewBindings.findChildViewById(rootView, id) != null) {
                    id = R.id.cardNumber;
                    DPayEditText cardNumber = ViewBindings.findChildViewById(rootView, id);
                    if (cardNumber != null) {
                        id = R.id.cardNumberLayout;
                        TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
                        if (cardNumberLayout != null) {
                            id = R.id.cvAddCard;
                            if (ViewBindings.findChildViewById(rootView, id) != null) {
                                id = R.id.cvvLayout;
                                TextInputLayout cvvLayout = ViewBindings.findChildViewById(rootView, id);
                                if (cvvLayout != null) {
                                    id = R.id.cvvNumber;
                                    SecureEditText cvvNumber = ViewBindings.findChildViewById(rootView, id);
                                    if (cvvNumber != null) {
                                        id = R.id.layout_logo;
                                        if (ViewBindings.findChildViewById(rootView, id) != null) {
                                            id = R.id.scrollView;
                                            if (ViewBindings.findChildViewById(rootView, id) != null) {
                                                id = R.id.validityLayout;
                                                TextInputLayout validityLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (validityLayout != null) {
                                                    id = R.id.validityNumber;
                                                    SecureEditText validityNumber = ViewBindings.findChildViewById(rootView, id);
                                                    if (validityNumber != null) {
                                                        id = R.id.viewCardHealth;
                                                        View viewCardHealth = ViewBindings.findChildViewById(rootView, id);
                                                        if (viewCardHealth != null) {
                                                            // The found health view is wrapped in its own
                                                            // binding before the remaining lookup runs.
                                                            ViewHealthMessageBinding viewCardHealthBinding = ViewHealthMessageBinding.bind(viewCardHealth);
                                                            id = R.id.viewSaveCardConsent;
                                                            CardConsentView viewSaveCardConsent = ViewBindings.findChildViewById(rootView, id);
                                                            if (viewSaveCardConsent != null) {
                                                                // Reached only when all fourteen IDs resolve to
                                                                // views.
                                                                return new AddCardBinding((ConstraintLayout) rootView, addCard, cardNumber, cardNumberLayout, cvvLayout, cvvNumber, validityLayout, validityNumber, viewCardHealthBinding, viewSaveCardConsent);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID that failed into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so instances are created only by bind, which supplies a non-null value for every
     * field.
     */
    private AddCardBinding(ConstraintLayout rootView, MaterialButton addCard, DPayEditText cardNumber, TextInputLayout cardNumberLayout, TextInputLayout cvvLayout, SecureEditText cvvNumber, TextInputLayout validityLayout, SecureEditText validityNumber, ViewHealthMessageBinding viewCardHealth, CardConsentView viewSaveCardConsent) {
        this.rootView = rootView;
        this.addCard = addCard;
        this.cardNumber = cardNumber;
        this.cardNumberLayout = cardNumberLayout;
        this.cvvLayout = cvvLayout;
        this.cvvNumber = cvvNumber;
        this.validityLayout = validityLayout;
        this.validityNumber = validityNumber;
        this.viewCardHealth = viewCardHealth;
        this.viewSaveCardConsent = viewSaveCardConsent;
    }
}
