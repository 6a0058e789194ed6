/*
 * View binding for the fragment_create_wallet_success layout. inflate builds the view tree, and
 * bind looks up each required child by id in a fixed order, throwing at the first one absent. bind
 * then stores the root and fourteen child references. Several children are only checked for
 * presence and not kept: the barrier, bottom margin, guideline, logos, labels, scroll container,
 * branding, header and title texts. The btnDownloadApp child is wrapped in its own
 * DownloadAppButtonBinding. The getters at the end return the stored fields under other names, and
 * each only returns a field.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FragmentCreateWalletSuccessBinding implements ViewBinding {
    /**
     * A nested binding, not a View; its root is the child with id btnDownloadApp, and its inner
     * views are reached through it.
     */
    public final DownloadAppButtonBinding btnDownloadApp;
    public final MaterialButton btnGetApp;
    public final ConstraintLayout clDownloadAppContainer;
    public final CardView cvDxWalletCardContainer;
    /**
     * The groupJitBalance ConstraintLayout Group. Visibility set on a Group is applied to every
     * view it references.
     */
    public final Group groupJitBalance;
    public final ImageView ivCross;
    public final RecyclerView rvBenefits;
    /**
     * The bound root; bind casts it to ConstraintLayout, so a root of another type throws
     * ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final TextView balanceInfoTitle;
    public final TextView benefitsHeading;
    public final TextView bonusText;
    public final TextView downloadAppDescription;
    public final TextView totalBalanceText;
    public final TextView walletBalanceText;
    public final TextView winningsText;

    /**
     * Arguments are assigned in order. The seven TextViews map to balanceInfoTitle,
     * benefitsHeading, bonusText, downloadAppDescription, totalBalanceText, walletBalanceText and
     * winningsText. These come from tvBalanceInfoTitle, tvBenefitsHeading, tvBonus,
     * tvDownloadAppDescription, tvTotalBalance, tvWalletBalance and tvWinnings. Swapping two
     * same-typed arguments would silently swap the views.
     */
    private FragmentCreateWalletSuccessBinding(ConstraintLayout constraintLayout, DownloadAppButtonBinding downloadAppButtonBinding, MaterialButton materialButton, ConstraintLayout constraintLayout2, CardView cardView, Group group, ImageView imageView, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        this.rootView = constraintLayout;
        this.btnDownloadApp = downloadAppButtonBinding;
        this.btnGetApp = materialButton;
        this.clDownloadAppContainer = constraintLayout2;
        this.cvDxWalletCardContainer = cardView;
        this.groupJitBalance = group;
        this.ivCross = imageView;
        this.rvBenefits = recyclerView;
        this.balanceInfoTitle = textView;
        this.benefitsHeading = textView2;
        this.bonusText = textView3;
        this.downloadAppDescription = textView4;
        this.totalBalanceText = textView5;
        this.walletBalanceText = textView6;
        this.winningsText = textView7;
    }

    /**
     * This is the only inflate overload. The layout is inflated with attachToRoot false so bind
     * receives the inflated root rather than the parent, and it is added to the parent only when z
     * is true; z true with a null parent throws NullPointerException.
     */
    public static FragmentCreateWalletSuccessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_create_wallet_success, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentCreateWalletSuccessBinding bind(View view) {
        // i is updated before every lookup, so the exception at the end names the first missing
        // id. For example, if tvBonus is absent, every earlier check passed and i equals
        // R.id.tvBonus at the throw.
        int i = R.id.balanceSummaryBarrier;
        if (((Barrier) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.bottomMargin;
            // bottomMargin only has to exist; its result is not cast, so any View type passes.
            if (ViewBindings.findChildViewById(view, i) != null) {
                i = R.id.btnDownloadApp;
                View findChildViewById = ViewBindings.findChildViewById(view, i);
                if (findChildViewById != null) {
                    // The nested bind checks its own children and can throw its own exception
                    // before btnGetApp is looked up.
                    DownloadAppButtonBinding downloadAppButton = DownloadAppButtonBinding.bind(findChildViewById);
                    i = R.id.btnGetApp;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                    if (materialButton != null) {
                        i = R.id.clDownloadAppContainer;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout != null) {
                            i = R.id.cvDxWalletCardContainer;
                            CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
                            if (cardView != null) {
                                i = R.id.groupJitBalance;
                                Group group = (Group) ViewBindings.findChildViewById(view, i);
                                if (group != null) {
                                    i = R.id.guidelineGetButton;
                                    // Presence-only checks such as this guideline make bind fail
                                    // for a layout that lacks the view, even though the view is
                                    // never stored.
                                    if (((Guideline) ViewBindings.findChildViewById(view, i)) != null) {
                                        i = R.id.ivCross;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView != null) {
                                            i = R.id.ivDpLogoRed;
                                            if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
                                                i = R.id.iv_success_logo;
                                                if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
                                                    i = R.id.label_get_app;
                                                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                                        i = R.id.label_rupee_symbol;
                                                        if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                                            i = R.id.llScrollContentParent;
                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                                                i = R.id.rvBenefits;
                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                if (recyclerView != null) {
                                                                    i = R.id.scrollView;
                                                                    if (((ScrollView) ViewBindings.findChildViewById(view, i)) != null) {
                                                                        i = R.id.tvBalanceInfoTitle;
                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView != null) {
                                                                            i = R.id.tvBenefitsHeading;
                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (textView2 != null) {
                                                                                i = R.id.tvBonus;
                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (textView3 != null) {
                                                                                    i = R.id.tvBranding;
                                                                                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                                                                        i = R.id.tvDownloadAppDescription;
                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (textView4 != null) {
                                                                                            i = R.id.tv_header;
                                                                                            if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                                                                                i = R.id.tvTotalBalance;
                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView5 != null) {
                                                                                                    i = R.id.tvWalletBalance;
                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (textView6 != null) {
                                                                                                        i = R.id.tvWalletBalanceTitle;
                                                                                                        if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                                                                                            i = R.id.tvWinnings;
                                                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (textView7 != null) {
                                                                                                                i = R.id.tvWinningsTitle;
                                                                                                                if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                                                                                                    // Built only after all twenty-four lookups succeed;
                                                                                                                    // the root cast here requires a ConstraintLayout.
                                                                                                                    return new FragmentCreateWalletSuccessBinding((ConstraintLayout) view, downloadAppButton, materialButton, constraintLayout, cardView, group, imageView, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7);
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
        // Reached only when some lookup returned null; the message carries the resource name of
        // the id in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootView();
    }

    // The names the wallet-created screen reads these views by (Kotlin sees them as properties).
    public MaterialButton getBtnOpenApp() {
        // Returns the MaterialButton bound from R.id.btnGetApp.
        return this.btnGetApp;
    }

    /**
     * Returns the clDownloadAppContainer ConstraintLayout, not a text view.
     */
    public ConstraintLayout getTvToggleDetails() {
        return this.clDownloadAppContainer;
    }

    /**
     * Returns the cvDxWalletCardContainer CardView.
     */
    public CardView getPreviewWallet() {
        return this.cvDxWalletCardContainer;
    }

    /**
     * Returns the nested binding of the btnDownloadApp child; callers reach its views through that
     * binding.
     */
    public DownloadAppButtonBinding getWalletDownload() {
        return this.btnDownloadApp;
    }

    /**
     * Returns the ImageView bound from R.id.ivCross.
     */
    public ImageView getBtnDone() {
        return this.ivCross;
    }

    /**
     * Returns the heading text bound from R.id.tvBenefitsHeading.
     */
    public TextView getTvSectionHeading() {
        return this.benefitsHeading;
    }

    /**
     * Returns the RecyclerView bound from R.id.rvBenefits.
     */
    public RecyclerView getRvSections() {
        return this.rvBenefits;
    }

    /**
     * Returns the text bound from R.id.tvTotalBalance; the wallet balance text is returned by
     * getTvBalanceAlraLin.
     */
    public TextView getBalance() {
        return this.totalBalanceText;
    }

    /**
     * Returns the text bound from R.id.tvBonus.
     */
    public TextView getTvBonus() {
        return this.bonusText;
    }

    /**
     * Returns the description text bound from R.id.tvDownloadAppDescription.
     */
    public TextView getDownload() {
        return this.downloadAppDescription;
    }

    /**
     * Returns the title text bound from R.id.tvBalanceInfoTitle.
     */
    public TextView getLabel() {
        return this.balanceInfoTitle;
    }

    /**
     * Returns the groupJitBalance Group; changing its visibility affects every view it references.
     */
    public Group getActivator() {
        return this.groupJitBalance;
    }

    /**
     * Returns the text bound from R.id.tvWalletBalance.
     */
    public TextView getTvBalanceAlraLin() {
        return this.walletBalanceText;
    }

    /**
     * Returns the text bound from R.id.tvWinnings; its title view tvWinningsTitle is checked by
     * bind but not stored.
     */
    public TextView getWinning() {
        return this.winningsText;
    }
}
