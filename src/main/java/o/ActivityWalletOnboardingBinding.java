/*
 * View binding for the activity_wallet_onboarding layout, whose only required child is the
 * fragment_container FragmentContainerView. The root is kept as a RelativeLayout.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWalletOnboardingBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private ActivityWalletOnboardingBinding(RelativeLayout relativeLayout) {
        this.rootView = relativeLayout;
    }

    public static ActivityWalletOnboardingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The view is inflated detached and added to the parent only when z is true, so bind always
     * receives the inflated root; z true with a null parent fails.
     */
    public static ActivityWalletOnboardingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_wallet_onboarding, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * If fragment_container is absent, a NullPointerException names that id. A root that is not a
     * RelativeLayout fails the cast with ClassCastException.
     */
    public static ActivityWalletOnboardingBinding bind(View view) {
        if (((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fragment_container)) != null) {
            return new ActivityWalletOnboardingBinding((RelativeLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragment_container)));
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootView();
    }
}
