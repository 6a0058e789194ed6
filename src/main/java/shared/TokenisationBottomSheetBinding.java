/*
 * Creates the sheet's views in code and exposes them as fields, in the shape of a ViewBinding.
 * inflate takes its context from the inflater. The private constructor creates every view and
 * stacks them in a vertical container, which getRoot hands to the caller. The icon, header and
 * list are left empty for the sheet to fill; only the three buttons get their labels here.
 */
package shared;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the tokenisation (know-more / consent) sheet: icon, header, message list and the three
 * buttons. Built in code, top to bottom.
 */
public final class TokenisationBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView iconView;
    public final TextView headerTextView;
    public final RecyclerView recyclerView;
    public final MaterialButton ctaButton;
    public final MaterialButton knowMoreButton;
    public final MaterialButton dismissButton;

    private TokenisationBottomSheetBinding(Context context) {
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        iconView = new ImageView(context);
        headerTextView = new TextView(context);
        recyclerView = new RecyclerView(context);
        ctaButton = new MaterialButton(context);
        ctaButton.setText(R.string.dpay_okay_got_it);
        knowMoreButton = new MaterialButton(context);
        knowMoreButton.setText(R.string.dpay_know_more);
        dismissButton = new MaterialButton(context);
        // The dismiss label comes from the platform's string resources; the other two come from
        // this package's R.
        dismissButton.setText(android.R.string.cancel);
        // The array order is the on-screen order, and each child spans the root's full width while
        // taking its own height.
        View[] children = {iconView, headerTextView, recyclerView, ctaButton, knowMoreButton, dismissButton};
        for (View child : children) {
            rootView.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TokenisationBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        TokenisationBottomSheetBinding binding = new TokenisationBottomSheetBinding(inflater.getContext());
        // With attachToParent false the root stays detached and the caller adds getRoot() itself;
        // parent is read only when attaching.
        if (attachToParent) {
            parent.addView(binding.rootView);
        }
        return binding;
    }
}
