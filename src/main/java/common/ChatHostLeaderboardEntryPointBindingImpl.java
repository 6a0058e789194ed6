/*
 * Binds a leaderboard-rank view model onto a clickable card showing a sport icon, a rank with an
 * arrow, a tour name, a band image and a pot amount with its description. setVm or invalidateAll
 * sets dirty bits under the lock and requests a rebind. executeBindings then reads every
 * view-model value, works out the visibility rules, and writes all views together. The visibility
 * of the pot description depends on two view-model flags, combined below.
 */
package common;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import o.ImageLoader;
import com.garmeza.design.textview.D11TextView;

public class ChatHostLeaderboardEntryPointBindingImpl extends ChatHostLeaderboardEntryPointBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view id without a binding expression, mapped to its index in the bound views array
        sViewsWithIds.put(2131364140, 8);
    }

    public ChatHostLeaderboardEntryPointBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // The 9-slot array holds the root at slot 0, bound views at slots 1 to 7 passed to the
        // superclass, and the id-only view at slot 8.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, ChatHostLeaderboardEntryPointBindingImpl.sIncludes, ChatHostLeaderboardEntryPointBindingImpl.sViewsWithIds));
    }

    private ChatHostLeaderboardEntryPointBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (ImageView)array[4], (ImageView)array[1], (ImageView)array[6], (D11TextView)array[3], (D11TextView)array[2], (D11TextView)array[5], (D11TextView)array[7]);
        this.mDirtyFlags = -1L;
        this.ivRankArrow.setTag(null);
        this.ivSportIcon.setTag(null);
        this.ivGlBand.setTag(null);
        this.mboundView0 = (ConstraintLayout)array[0];
        this.mboundView0.setTag(null);
        this.tvRank.setTag(null);
        this.tvTourName.setTag(null);
        this.tvGlPotDesc.setTag(null);
        this.tvGlPotAmount.setTag(null);
        // Registers this binding on the root and marks everything dirty so the first layout pass
        // fills the card.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setter call during binding
            // raises a new pass rather than being swallowed.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final UserGlRankVm vm = this.vm;
        final boolean b = false;
        String glPotDesc = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> onClickListener = null;
        final long n = mDirtyFlags & 0x3L;
        String glPotAmount;
        String tourName;
        String sportIcon;
        String rank;
        Drawable rankArrow;
        int unbox;
        boolean showWinningsPot;
        boolean showIncentivisation;
        if (n != 0L) {
            Integer glBandIcon;
            if (vm != null) {
                glPotDesc = vm.getGlPotDesc();
                showWinningsPot = vm.getShowWinningsPot();
                glBandIcon = vm.getGlBandIcon();
                tourName = vm.getTourName();
                showIncentivisation = vm.getShowIncentivisation();
                onClickListener = vm.getOnEntryPointBandClicked();
                sportIcon = vm.getSportIcon();
                rankArrow = vm.getRankArrow();
                glPotAmount = vm.getGlPotAmount();
                rank = vm.getRank();
            }
            else {
                // With no view model, every text, icon and drawable is null and both visibility
                // flags are false.
                glBandIcon = null;
                tourName = null;
                glPotDesc = null;
                sportIcon = null;
                rankArrow = null;
                glPotAmount = null;
                rank = null;
                showWinningsPot = b;
                showIncentivisation = b;
            }
            if (n != 0L) {
                if (showIncentivisation) {
                    mDirtyFlags |= 0x8L;
                }
                else {
                    mDirtyFlags |= 0x4L;
                }
            }
            // A null band icon unboxes to 0 instead of throwing.
            unbox = ViewDataBinding.safeUnbox(glBandIcon);
        }
        else {
            unbox = 0;
            tourName = (sportIcon = (rank = (glPotAmount = null)));
            rankArrow = null;
            showWinningsPot = b;
            showIncentivisation = b;
        }
        // The extra pot-status flag is read only when showIncentivisation set bit 0x8 on this
        // local copy. Otherwise that getter is never called.
        final boolean b4 = (mDirtyFlags & 0x8L) != 0x0L && vm != null && vm.getPotStatusVisibility();
        final long n2 = mDirtyFlags & 0x3L;
        boolean b5 = b;
        // The description is shown only when both flags are true. For example, showIncentivisation
        // true with potStatusVisibility false shows the amount and hides the description.
        if (n2 != 0L) {
            b5 = b;
            if (showIncentivisation) {
                b5 = b4;
            }
        }
        if (n2 != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivRankArrow, rankArrow);
            ImageLoader.setImageWithTracking(this.ivSportIcon, sportIcon, null, null, false, null, null, null);
            BindingUtils.bindImageResource(this.ivGlBand, unbox);
            // Band visibility follows showWinningsPot, not whether glBandIcon was null. The
            // resource bound just above may be 0 while the band is still visible.
            BindingUtils.setVisible(this.ivGlBand, showWinningsPot);
            // The click handler is attached to the whole card root and is null when there is no
            // view model.
            o.ViewBindingAdapters.setOnClick(this.mboundView0, onClickListener);
            TextViewBindingAdapter.setText(this.tvRank, rank);
            TextViewBindingAdapter.setText(this.tvTourName, tourName);
            TextViewBindingAdapter.setText(this.tvGlPotDesc, glPotDesc);
            BindingUtils.setVisible(this.tvGlPotDesc, b5);
            TextViewBindingAdapter.setText(this.tvGlPotAmount, glPotAmount);
            BindingUtils.setVisible(this.tvGlPotAmount, showIncentivisation);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than OR-ing, yet bit 0x2 passes mask 0x3, so the next
            // executeBindings still rewrites every view.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are tracked, so changes inside the view model appear only after
        // setVm or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Only variable id 53 is routed to setVm. Any other id returns false.
        if (53 == n) {
            this.setVm((UserGlRankVm)o);
            return true;
        }
        return false;
    }

    public void setVm(final UserGlRankVm vm) {
        this.vm = vm;
        synchronized (this) {
            // Marks the model as changed under the lock, then notifies observers of id 53 and
            // schedules a rebind.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }
}
