/*
 * Binds a contest card view model to a card layout through the androidx data binding cycle. The
 * constructor captures views from a mapBindings array and calls invalidateAll. After that, setters
 * and observable-field callbacks set bits in mDirtyFlags and request a rebind, and executeBindings
 * later uses those bits to read only the changed values and write them into views. Bits 0 to 33
 * each stand for one ObservableField slot registered through updateRegistration, bit 34 marks a
 * new view model and bit 35 marks a full invalidation. Bits 36 and 37 live only inside one
 * executeBindings pass and choose how the shell loader state is computed. Three included shell
 * loader bindings share this binding's lifecycle owner, invalidation, pending check and execution.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CountDownTimerTextView;
import common.CountDownTimerListener;
import com.garmeza.design.textview.D11TextView;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Concrete binding for the card layout. The view fields and the viewModel field it writes are
 * declared in BaseDynamicChatContestCardBinding, which receives them, cast from the mapped array,
 * through the super constructor call.
 */
public class DynamicChatContestCardBinding extends BaseDynamicChatContestCardBinding
{
    /**
     * Describes the three included loader layouts for mapBindings. All three sit under the root at
     * binding index 0 and land in slots 31, 32 and 33 of the 45-slot array, which the constructor
     * casts to ContestCardShellLoaderBinding and passes to the base class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to array slots 34 to 44, so mapBindings can store views it finds by id rather
     * than by binding tag. These slots follow the 34 slots that hold tagged views and included
     * bindings.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Created on the first tooltip pass that has a non-null view model, then reused. Each later
     * pass rebinds the same instance to the current model instead of allocating a new one.
     */
    private InfoButtonClickListener infoClickListener;
    /**
     * One bit per reason to rebind. Slot n of updateRegistration and onFieldChange owns bit 1L <<
     * n, for example slot 14 owns 0x4000. Bit 34 (0x400000000) means a new view model and bit 35
     * (0x800000000) means invalidateAll. Long literals are needed because slots 32 and 33 and bits
     * 34 and 35 lie above the int range.
     */
    private long mDirtyFlags;
    /**
     * Taken from slot 0 of the mapped array; executeBindings attaches the view model's long-press
     * listener to it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Taken from slot 16; held here because executeBindings sets the same-team refund tooltip on
     * it.
     */
    @NonNull
    private final LinearLayoutCompat teamLayout;
    
    static {
        (includedLayouts = new ViewDataBinding.IncludedLayouts(45)).setIncludes(0, new String[] { "layout_dynamic_contest_card_shell_loader", "layout_dynamic_contest_card_shell_loader", "layout_dynamic_contest_card_shell_loader" }, new int[] { 31, 32, 33 }, new int[] { 2131558817, 2131558817, 2131558817 });
        (viewIdMap = new SparseIntArray()).put(2131363664, 34);
        // The remaining ids fill slots 35 through 44 in order, one id per slot.
        DynamicChatContestCardBinding.viewIdMap.put(2131362421, 35);
        DynamicChatContestCardBinding.viewIdMap.put(2131362422, 36);
        DynamicChatContestCardBinding.viewIdMap.put(2131364127, 37);
        DynamicChatContestCardBinding.viewIdMap.put(2131363152, 38);
        DynamicChatContestCardBinding.viewIdMap.put(2131363498, 39);
        DynamicChatContestCardBinding.viewIdMap.put(2131363109, 40);
        DynamicChatContestCardBinding.viewIdMap.put(2131362863, 41);
        DynamicChatContestCardBinding.viewIdMap.put(2131363333, 42);
        DynamicChatContestCardBinding.viewIdMap.put(2131364111, 43);
        DynamicChatContestCardBinding.viewIdMap.put(2131363432, 44);
    }
    
    /**
     * mapBindings walks the inflated view tree once and fills a 45-slot array, using
     * includedLayouts for the nested loader bindings and viewIdMap for views found by id. The
     * private constructor then unpacks that array.
     */
    public DynamicChatContestCardBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 45, DynamicChatContestCardBinding.includedLayouts, DynamicChatContestCardBinding.viewIdMap));
    }
    
    /**
     * The third super argument, 34, is the number of local observable slots, matching the
     * onFieldChange cases 0 through 33. Each cast picks a fixed array index, so the order of views
     * in the layout and these indices must stay in step, or a cast fails or the wrong view is
     * bound.
     */
    private DynamicChatContestCardBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 34, (ConstraintLayout)array[15], (D11TextView)array[7], (D11TextView)array[8], (ImageView)array[23], (ImageView)array[5], (ImageView)array[6], (ImageView)array[12], (ContestCardShellLoaderBinding)array[33], (ConstraintLayout)array[20], (ConstraintLayout)array[9], (ConstraintLayout)array[19], (ContestCardShellLoaderBinding)array[32], (ContestCardShellLoaderBinding)array[31], (D11TextView)array[30], (D11TextView)array[22], (CountDownTimerTextView)array[3], (D11TextView)array[28], (D11TextView)array[24], (D11TextView)array[13], (D11TextView)array[21], (D11TextView)array[29], (D11TextView)array[27], (D11TextView)array[4], (D11TextView)array[25], (D11TextView)array[26], (D11TextView)array[2], (D11TextView)array[17], (D11TextView)array[18], (D11TextView)array[1], (D11TextView)array[14], (D11TextView)array[11], (ConstraintLayout)array[10]);
        // Sets every bit for the short span before invalidateAll replaces the value with the
        // single full-invalidation bit at the end of the constructor.
        this.mDirtyFlags = -1L;
        // mapBindings located each view through its layout tag; the tag is cleared once the view
        // is captured, so it can no longer be mistaken for a view still to be mapped.
        this.sameTeamTagView.setTag((Object)null);
        this.teamOneName.setTag((Object)null);
        this.teamTwoName.setTag((Object)null);
        this.contestEntrySizeIconView.setTag((Object)null);
        this.teamOneFlag.setTag((Object)null);
        this.teamTwoFlag.setTag((Object)null);
        this.hasUserWonView.setTag((Object)null);
        // Registers the included loader as a child binding, so it is owned by this binding rather
        // than bound on its own.
        this.setContainedBinding(this.shellLoaderThree);
        this.firstTeamLayout.setTag((Object)null);
        this.secondTeamLayout.setTag((Object)null);
        // The root is read from slot 0 here instead of being passed to the base class. Its tag is
        // then cleared like the others.
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.teamLayout = (LinearLayoutCompat)array[16];
        this.teamLayout.setTag((Object)null);
        this.notJoinedLayoutView.setTag((Object)null);
        this.setContainedBinding(this.shellLoaderTwo);
        this.setContainedBinding(this.shellLoaderOne);
        this.firstTeamNameText.setTag((Object)null);
        this.contestNameText.setTag((Object)null);
        this.countDownTimerView.setTag((Object)null);
        this.tvEndTextView.setTag((Object)null);
        this.contestEntryTextView.setTag((Object)null);
        this.showHighestRankView.setTag((Object)null);
        this.joinButtonView.setTag((Object)null);
        this.tvLabelCentreView.setTag((Object)null);
        this.tvLabelEndView.setTag((Object)null);
        this.matchStatusView.setTag((Object)null);
        this.prizePoolTextView.setTag((Object)null);
        this.prizePoolView.setTag((Object)null);
        this.slugView.setTag((Object)null);
        this.sameTeamRefundLabelView.setTag((Object)null);
        this.winningRankView.setTag((Object)null);
        this.winningRankLabelView.setTag((Object)null);
        this.tourNameView.setTag((Object)null);
        this.winningAmountView.setTag((Object)null);
        this.winningLayoutView.setTag((Object)null);
        // Stores this binding on the root view, so code that starts from the view can look the
        // binding up again.
        this.setRootTag(view);
        // Marks everything dirty and schedules the first executeBindings, so the card shows view
        // model values once a model is set and the frame runs.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 34359738368L;
        }
        this.shellLoaderOne.invalidateAll();
        this.shellLoaderTwo.invalidateAll();
        this.shellLoaderThree.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.shellLoaderOne.hasPendingBindings()) {
            return true;
        }
        if (this.shellLoaderTwo.hasPendingBindings()) {
            return true;
        }
        if (this.shellLoaderThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        if (14 == variableId) {
            this.setViewModel((DynamicChatContestCardVM)variable);
            return true;
        }
        return false;
    }
    
    @Override
    public void setViewModel(@Nullable final DynamicChatContestCardVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x400000000L;
        }
        // The binding is itself observable, so listeners on it are told that variable 14 changed.
        // requestRebind then schedules executeBindings instead of binding right away.
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.shellLoaderOne.setLifecycleOwner(lifecycleOwner);
        this.shellLoaderTwo.setLifecycleOwner(lifecycleOwner);
        this.shellLoaderThree.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 33: {
                return this.onTvCentreTextValueChanged(fieldId);
            }
            case 32: {
                return this.onHasUserWonChanged(fieldId);
            }
            case 31: {
                return this.onPrizePoolTextChanged(fieldId);
            }
            case 30: {
                return this.onTvLabelEndChanged(fieldId);
            }
            case 29: {
                return this.onMatchStatusTextChanged(fieldId);
            }
            case 28: {
                return this.onShouldShowStrTooltipChanged(fieldId);
            }
            case 27: {
                return this.onJoinButtonTextChanged(fieldId);
            }
            case 26: {
                return this.onWinningAmountTextChanged(fieldId);
            }
            case 25: {
                return this.onDataLoadedChanged(fieldId);
            }
            case 24: {
                return this.onShowHighestRankLabelChanged(fieldId);
            }
            case 23: {
                return this.onMatchStatusColorChanged(fieldId);
            }
            case 22: {
                return this.onUnusedField22Changed(fieldId);
            }
            case 21: {
                return this.onSameTeamRefundToolTipMessageChanged(fieldId);
            }
            case 20: {
                return this.onTvLabelCentreChanged(fieldId);
            }
            case 19: {
                return this.onWinningRankChanged(fieldId);
            }
            case 18: {
                return this.onJoinButtonTextColorChanged(fieldId);
            }
            case 17: {
                return this.onRoundLockTimerDateChanged(fieldId);
            }
            case 16: {
                return this.onSameTeamRefundLabelChanged(fieldId);
            }
            case 15: {
                return this.onUnusedField15Changed(fieldId);
            }
            case 14: {
                return this.onTourNameChanged(fieldId);
            }
            case 13: {
                return this.onNotJoinedLayoutVisibilityChanged(fieldId);
            }
            case 12: {
                return this.onJoinButtonBackgroundResourceChanged(fieldId);
            }
            case 11: {
                return this.onContestEntryTextChanged(fieldId);
            }
            case 10: {
                return this.onJoinButtonVisibilityChanged(fieldId);
            }
            case 9: {
                return this.onPrizePoolTextVisibilityChanged(fieldId);
            }
            case 8: {
                return this.onJoinedLayoutVisibilityChanged(fieldId);
            }
            case 7: {
                return this.onUnusedField7Changed(fieldId);
            }
            case 6: {
                return this.onCountDownTimerVisibilityChanged(fieldId);
            }
            case 5: {
                return this.onWinningLayoutVisibilityChanged(fieldId);
            }
            case 4: {
                return this.onSameTeamTagVisibilityChanged(fieldId);
            }
            case 3: {
                return this.onPrizePoolShellLoadingChanged(fieldId);
            }
            case 2: {
                return this.onDynamicDataLoadingChanged(fieldId);
            }
            case 1: {
                return this.onTvEndTextValueChanged(fieldId);
            }
            case 0: {
                return this.onContestEntrySizeIconChanged(fieldId);
            }
        }
    }
    
    /**
     * Handlers share one rule. ObservableField reports a value change with field id 0, so only id
     * 0 sets the slot's bit and returns true; any other id returns false and leaves the flags
     * alone. The OR happens under the lock because callbacks may arrive while executeBindings is
     * taking its snapshot.
     */
    private boolean onContestEntrySizeIconChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }
    
    /**
     * Slot 1 owns bit 0x2; executeBindings writes the end-column text when it sees it.
     */
    private boolean onTvEndTextValueChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }
    
    /**
     * Slot 2 owns bit 0x4. Besides updating its own value, this bit is part of the loading mask
     * 0xC02000004, so it re-runs the shell loader decision for loaders one and three.
     */
    private boolean onDynamicDataLoadingChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }
    
    /**
     * Slot 3 owns bit 0x8, which drives only the second shell loader's loading state.
     */
    private boolean onPrizePoolShellLoadingChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }
    
    private boolean onSameTeamTagVisibilityChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
            return true;
        }
    }
    
    /**
     * Slot 5 owns bit 0x20 and controls the visibility of the winning layout.
     */
    private boolean onWinningLayoutVisibilityChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
            return true;
        }
    }
    
    /**
     * Slot 6 owns bit 0x40. It drives two views at once: the countdown timer and, inverted, the
     * match status text.
     */
    private boolean onCountDownTimerVisibilityChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
            return true;
        }
    }
    
    private boolean onUnusedField7Changed(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
            return true;
        }
    }
    
    private boolean onJoinedLayoutVisibilityChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
            return true;
        }
    }
    
    private boolean onPrizePoolTextVisibilityChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
            return true;
        }
    }
    
    /**
     * Slot 10 owns bit 0x400; the value feeds the visibility of both the first team layout and the
     * join button.
     */
    private boolean onJoinButtonVisibilityChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
            return true;
        }
    }
    
    private boolean onContestEntryTextChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
            return true;
        }
    }
    
    private boolean onJoinButtonBackgroundResourceChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
            return true;
        }
    }
    
    private boolean onNotJoinedLayoutVisibilityChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
            return true;
        }
    }
    
    /**
     * Slot 14 owns bit 0x4000; the single tour name value is written into two text views.
     */
    private boolean onTourNameChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4000L;
            return true;
        }
    }
    
    private boolean onUnusedField15Changed(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8000L;
            return true;
        }
    }
    
    private boolean onSameTeamRefundLabelChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10000L;
            return true;
        }
    }
    
    /**
     * Slot 17 owns bit 0x20000; the date it carries is handed to the countdown timer view.
     */
    private boolean onRoundLockTimerDateChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20000L;
            return true;
        }
    }
    
    private boolean onJoinButtonTextColorChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40000L;
            return true;
        }
    }
    
    private boolean onWinningRankChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80000L;
            return true;
        }
    }
    
    private boolean onTvLabelCentreChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x100000L;
            return true;
        }
    }
    
    /**
     * Slot 21 shares the tooltip mask 0xC10200000 with slot 28. A change in either re-reads both
     * fields and re-applies the whole tooltip.
     */
    private boolean onSameTeamRefundToolTipMessageChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x200000L;
            return true;
        }
    }
    
    private boolean onUnusedField22Changed(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x400000L;
            return true;
        }
    }
    
    private boolean onMatchStatusColorChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x800000L;
            return true;
        }
    }
    
    private boolean onShowHighestRankLabelChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1000000L;
            return true;
        }
    }
    
    /**
     * Slot 25 owns bit 0x2000000, which belongs to the loading mask 0xC02000004. A change
     * therefore re-runs the shell loader decision, even though the field is read only on the path
     * where dynamic data is not loading.
     */
    private boolean onDataLoadedChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2000000L;
            return true;
        }
    }
    
    private boolean onWinningAmountTextChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4000000L;
            return true;
        }
    }
    
    private boolean onJoinButtonTextChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8000000L;
            return true;
        }
    }
    
    /**
     * Slot 28 owns bit 0x10000000 and belongs to the tooltip mask together with slot 21.
     */
    private boolean onShouldShowStrTooltipChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10000000L;
            return true;
        }
    }
    
    private boolean onMatchStatusTextChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20000000L;
            return true;
        }
    }
    
    private boolean onTvLabelEndChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40000000L;
            return true;
        }
    }
    
    private boolean onPrizePoolTextChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80000000L;
            return true;
        }
    }
    
    /**
     * Slots 32 and 33 own bits above 31 (0x100000000 and 0x200000000), which is why the flags are
     * a long and the constants carry an L suffix.
     */
    private boolean onHasUserWonChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x100000000L;
            return true;
        }
    }
    
    private boolean onTvCentreTextValueChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x200000000L;
            return true;
        }
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Copying and clearing under the lock means a field change that arrives while views are
        // being written sets a fresh bit and leads to another pass, instead of being wiped by this
        // one.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so a setViewModel call during the pass cannot mix values from two models;
        // that call sets bit 34 again for the next pass.
        final DynamicChatContestCardVM viewModel = this.viewModel;
        IMessageViewTouchListener viewLongPressListener;
        Boolean hasUserWon;
        String team2Name;
        Function0<Unit> onDynamicJoinButtonClicked;
        String prizePoolLabel;
        String team1Name;
        String slugName;
        Boolean sameTeamTagVisibility;
        int contestEntrySizeIcon;
        CountDownTimerListener countDowntimerListener;
        String contestName;
        int joinButtonTextColor;
        boolean dynamicDataLoading;
        CharSequence joinButtonText;
        int joinButtonBackgroundResource;
        String team2Flag;
        Boolean showHighestRankLabel;
        boolean countDownTimerHidden;
        Boolean joinedLayoutVisibility;
        String sameTeamRefundToolTipMessage;
        String team1Flag;
        String contestEntryText;
        String tvEndTextValue;
        Date roundLockTimerDate;
        Boolean countDownTimerVisibility;
        String tvCentreTextValue;
        Boolean prizePoolShellLoadingVisibility;
        Boolean notJoinedLayoutVisibility;
        Boolean shouldShowStrTooltip;
        InfoButtonClickListener strInfoClickListener;
        String tvLabelCentre;
        String tvLabelEnd;
        String matchStatusText;
        int matchStatusColor;
        String prizePoolText;
        String sameTeamRefundLabel;
        String tourName;
        CharSequence winningAmountText;
        Boolean winningLayoutVisibility;
        CharSequence winningRank;
        Boolean prizePoolTextVisibility;
        Boolean joinButtonVisibility;
        // The read block runs only when some bit other than slots 7, 15 and 22 is set (bits 34 and
        // 35 included). When it is skipped, every local gets a default and no apply mask can
        // match, so no view is touched.
        if ((0xFFFBF7F7FL & mDirtyFlags) != 0x0L) {
            // These are plain getters, not observables, so they are refreshed only when the model
            // is replaced (bit 34) or everything is invalidated (bit 35). Changing such a value
            // inside an existing model does not reach the views by itself.
            if ((mDirtyFlags & 0xC00000000L) != 0x0L && viewModel != null) {
                team1Flag = viewModel.getTeam1Flag();
                contestName = viewModel.getContestName();
                team2Flag = viewModel.getTeam2Flag();
                slugName = viewModel.getSlugName();
                team1Name = viewModel.getTeam1Name();
                prizePoolLabel = viewModel.getPrizePoolLabel();
                viewLongPressListener = viewModel.getViewLongPressListener();
                countDowntimerListener = viewModel.getCountDowntimerListener();
                onDynamicJoinButtonClicked = viewModel.getOnDynamicJoinButtonClicked();
                team2Name = viewModel.getTeam2Name();
            }
            else {
                // When bit 34 or 35 is set but the model is null, these nulls are written out by
                // the plain-values block, blanking the teams, names and listeners. When neither
                // bit is set they are never applied.
                team1Flag = null;
                contestName = null;
                team2Flag = null;
                slugName = null;
                team1Name = null;
                prizePoolLabel = null;
                viewLongPressListener = null;
                countDowntimerListener = null;
                onDynamicJoinButtonClicked = null;
                team2Name = null;
            }
            // Each slot follows the same steps. Fetch the field only if a model exists,
            // re-register the slot (a null field removes the old listener), then read the value.
            // Bit 34 or 35 in the mask makes a new model or a full invalidation re-register every
            // slot.
            if ((mDirtyFlags & 0xC00000001L) != 0x0L) {
                ObservableField contestEntrySizeIconField = null;
                if (viewModel != null) {
                    contestEntrySizeIconField = viewModel.getContestEntrySizeIcon();
                }
                this.updateRegistration(0, contestEntrySizeIconField);
                // safeUnbox turns a missing field or a null value into 0, so the icon setter
                // receives 0 instead of failing on unboxing.
                contestEntrySizeIcon = ViewDataBinding.safeUnbox((contestEntrySizeIconField != null) ? (Integer) contestEntrySizeIconField.get() : null);
            }
            else {
                contestEntrySizeIcon = 0;
            }
            if ((mDirtyFlags & 0xC00000002L) != 0x0L) {
                ObservableField tvEndTextValueField = null;
                if (viewModel != null) {
                    tvEndTextValueField = viewModel.getTvEndTextValue();
                }
                this.updateRegistration(1, tvEndTextValueField);
                if (tvEndTextValueField != null) {
                    tvEndTextValue = (String) tvEndTextValueField.get();
                }
                else {
                    tvEndTextValue = null;
                }
            }
            else {
                tvEndTextValue = null;
            }
            // Bits 2 (dynamicDataLoading), 25 (dataLoaded), 34 and 35: any of them means the shell
            // loader state for loaders one and three must be recomputed.
            final long loadingDirtyFlags = mDirtyFlags & 0xC02000004L;
            if (loadingDirtyFlags != 0x0L) {
                ObservableField dynamicDataLoadingField = null;
                if (viewModel != null) {
                    dynamicDataLoadingField = viewModel.getDynamicDataLoading();
                }
                this.updateRegistration(2, dynamicDataLoadingField);
                // safeUnbox maps a null field or value to false, so a missing loading flag counts
                // as not loading.
                dynamicDataLoading = ViewDataBinding.safeUnbox((dynamicDataLoadingField != null) ? (Boolean) dynamicDataLoadingField.get() : null);
                if (loadingDirtyFlags != 0x0L) {
                    // picks which branch of the shell loader condition is evaluated below
                    if (dynamicDataLoading) {
                        // The bit is set only on the local copy, never on the field, so it lasts
                        // for this pass alone.
                        mDirtyFlags |= 0x2000000000L;
                    }
                    else {
                        mDirtyFlags |= 0x1000000000L;
                    }
                }
            }
            else {
                dynamicDataLoading = false;
            }
            if ((mDirtyFlags & 0xC00000008L) != 0x0L) {
                ObservableField prizePoolShellLoadingVisibilityField = null;
                if (viewModel != null) {
                    prizePoolShellLoadingVisibilityField = viewModel.getPrizePoolShellLoadingVisibility();
                }
                this.updateRegistration(3, prizePoolShellLoadingVisibilityField);
                if (prizePoolShellLoadingVisibilityField != null) {
                    prizePoolShellLoadingVisibility = (Boolean) prizePoolShellLoadingVisibilityField.get();
                }
                else {
                    prizePoolShellLoadingVisibility = null;
                }
            }
            else {
                prizePoolShellLoadingVisibility = null;
            }
            // Tooltip inputs are read together: bits 21 and 28 plus 34 and 35. A change in either
            // field re-reads both values and rebuilds the click listener.
            if ((mDirtyFlags & 0xC10200000L) != 0x0L) {
                ObservableField sameTeamRefundToolTipMessageField;
                ObservableField shouldShowStrTooltipField;
                if (viewModel != null) {
                    // Allocated once per binding and cached in the field. bind then points it at
                    // the current model, so every pass reuses the same object.
                    InfoButtonClickListener infoClickListener = this.infoClickListener;
                    if (infoClickListener == null) {
                        infoClickListener = new InfoButtonClickListener();
                        this.infoClickListener = infoClickListener;
                    }
                    strInfoClickListener = infoClickListener.bind(viewModel);
                    sameTeamRefundToolTipMessageField = viewModel.getSameTeamRefundToolTipMessage();
                    shouldShowStrTooltipField = viewModel.getShouldShowStrTooltip();
                }
                else {
                    sameTeamRefundToolTipMessageField = null;
                    shouldShowStrTooltipField = null;
                    strInfoClickListener = null;
                }
                // Both slots are registered even when the model is null, in which case null
                // detaches them from the previous model's fields.
                this.updateRegistration(21, sameTeamRefundToolTipMessageField);
                this.updateRegistration(28, shouldShowStrTooltipField);
                if (sameTeamRefundToolTipMessageField != null) {
                    sameTeamRefundToolTipMessage = (String) sameTeamRefundToolTipMessageField.get();
                }
                else {
                    sameTeamRefundToolTipMessage = null;
                }
                if (shouldShowStrTooltipField != null) {
                    shouldShowStrTooltip = (Boolean) shouldShowStrTooltipField.get();
                }
                else {
                    shouldShowStrTooltip = null;
                }
            }
            else {
                sameTeamRefundToolTipMessage = null;
                shouldShowStrTooltip = null;
                strInfoClickListener = null;
            }
            if ((mDirtyFlags & 0xC00000010L) != 0x0L) {
                ObservableField sameTeamTagVisibilityField = null;
                if (viewModel != null) {
                    sameTeamTagVisibilityField = viewModel.getSameTeamTagVisibility();
                }
                this.updateRegistration(4, sameTeamTagVisibilityField);
                if (sameTeamTagVisibilityField != null) {
                    sameTeamTagVisibility = (Boolean) sameTeamTagVisibilityField.get();
                }
                else {
                    sameTeamTagVisibility = null;
                }
            }
            else {
                sameTeamTagVisibility = null;
            }
            if ((mDirtyFlags & 0xC00000020L) != 0x0L) {
                ObservableField winningLayoutVisibilityField = null;
                if (viewModel != null) {
                    winningLayoutVisibilityField = viewModel.getWinningLayoutVisibility();
                }
                this.updateRegistration(5, winningLayoutVisibilityField);
                if (winningLayoutVisibilityField != null) {
                    winningLayoutVisibility = (Boolean) winningLayoutVisibilityField.get();
                }
                else {
                    winningLayoutVisibility = null;
                }
            }
            else {
                winningLayoutVisibility = null;
            }
            if ((mDirtyFlags & 0xC00000040L) != 0x0L) {
                ObservableField countDownTimerVisibilityField = null;
                if (viewModel != null) {
                    countDownTimerVisibilityField = viewModel.getCountDownTimerVisibility();
                }
                this.updateRegistration(6, countDownTimerVisibilityField);
                if (countDownTimerVisibilityField != null) {
                    countDownTimerVisibility = (Boolean) countDownTimerVisibilityField.get();
                }
                else {
                    countDownTimerVisibility = null;
                }
                // Derived inverse used for the match status view. A null visibility unboxes to
                // false, so the timer is treated as hidden and matchStatusView is shown.
                countDownTimerHidden = !ViewDataBinding.safeUnbox(countDownTimerVisibility);
            }
            else {
                countDownTimerVisibility = null;
                countDownTimerHidden = false;
            }
            if ((mDirtyFlags & 0xC00000100L) != 0x0L) {
                ObservableField joinedLayoutVisibilityField = null;
                if (viewModel != null) {
                    joinedLayoutVisibilityField = viewModel.getJoinedLayoutVisibility();
                }
                this.updateRegistration(8, joinedLayoutVisibilityField);
                if (joinedLayoutVisibilityField != null) {
                    joinedLayoutVisibility = (Boolean) joinedLayoutVisibilityField.get();
                }
                else {
                    joinedLayoutVisibility = null;
                }
            }
            else {
                joinedLayoutVisibility = null;
            }
            if ((mDirtyFlags & 0xC00000200L) != 0x0L) {
                ObservableField prizePoolTextVisibilityField = null;
                if (viewModel != null) {
                    prizePoolTextVisibilityField = viewModel.getPrizePoolTextVisibility();
                }
                this.updateRegistration(9, prizePoolTextVisibilityField);
                if (prizePoolTextVisibilityField != null) {
                    prizePoolTextVisibility = (Boolean) prizePoolTextVisibilityField.get();
                }
                else {
                    prizePoolTextVisibility = null;
                }
            }
            else {
                prizePoolTextVisibility = null;
            }
            if ((mDirtyFlags & 0xC00000400L) != 0x0L) {
                ObservableField joinButtonVisibilityField = null;
                if (viewModel != null) {
                    joinButtonVisibilityField = viewModel.getJoinButtonVisibility();
                }
                this.updateRegistration(10, joinButtonVisibilityField);
                if (joinButtonVisibilityField != null) {
                    joinButtonVisibility = (Boolean) joinButtonVisibilityField.get();
                }
                else {
                    joinButtonVisibility = null;
                }
            }
            else {
                joinButtonVisibility = null;
            }
            if ((mDirtyFlags & 0xC00000800L) != 0x0L) {
                ObservableField contestEntryTextField = null;
                if (viewModel != null) {
                    contestEntryTextField = viewModel.getContestEntryText();
                }
                this.updateRegistration(11, contestEntryTextField);
                if (contestEntryTextField != null) {
                    contestEntryText = (String) contestEntryTextField.get();
                }
                else {
                    contestEntryText = null;
                }
            }
            else {
                contestEntryText = null;
            }
            if ((mDirtyFlags & 0xC00001000L) != 0x0L) {
                ObservableField joinButtonBackgroundResourceField = null;
                if (viewModel != null) {
                    joinButtonBackgroundResourceField = viewModel.getJoinButtonBackgroundResource();
                }
                this.updateRegistration(12, joinButtonBackgroundResourceField);
                // A null background resource becomes 0 through safeUnbox before it reaches
                // setBackgroundRes.
                joinButtonBackgroundResource = ViewDataBinding.safeUnbox((joinButtonBackgroundResourceField != null) ? (Integer) joinButtonBackgroundResourceField.get() : null);
            }
            else {
                joinButtonBackgroundResource = 0;
            }
            if ((mDirtyFlags & 0xC00002000L) != 0x0L) {
                ObservableField notJoinedLayoutVisibilityField = null;
                if (viewModel != null) {
                    notJoinedLayoutVisibilityField = viewModel.getNotJoinedLayoutVisibility();
                }
                this.updateRegistration(13, notJoinedLayoutVisibilityField);
                if (notJoinedLayoutVisibilityField != null) {
                    notJoinedLayoutVisibility = (Boolean) notJoinedLayoutVisibilityField.get();
                }
                else {
                    notJoinedLayoutVisibility = null;
                }
            }
            else {
                notJoinedLayoutVisibility = null;
            }
            if ((mDirtyFlags & 0xC00004000L) != 0x0L) {
                ObservableField tourNameField = null;
                if (viewModel != null) {
                    tourNameField = viewModel.getTourName();
                }
                this.updateRegistration(14, tourNameField);
                if (tourNameField != null) {
                    tourName = (String) tourNameField.get();
                }
                else {
                    tourName = null;
                }
            }
            else {
                tourName = null;
            }
            if ((mDirtyFlags & 0xC00010000L) != 0x0L) {
                ObservableField sameTeamRefundLabelField = null;
                if (viewModel != null) {
                    sameTeamRefundLabelField = viewModel.getSameTeamRefundLabel();
                }
                this.updateRegistration(16, sameTeamRefundLabelField);
                if (sameTeamRefundLabelField != null) {
                    sameTeamRefundLabel = (String) sameTeamRefundLabelField.get();
                }
                else {
                    sameTeamRefundLabel = null;
                }
            }
            else {
                sameTeamRefundLabel = null;
            }
            if ((mDirtyFlags & 0xC00020000L) != 0x0L) {
                ObservableField roundLockTimerDateField = null;
                if (viewModel != null) {
                    roundLockTimerDateField = viewModel.getRoundLockTimerDate();
                }
                this.updateRegistration(17, roundLockTimerDateField);
                if (roundLockTimerDateField != null) {
                    roundLockTimerDate = (Date) roundLockTimerDateField.get();
                }
                else {
                    roundLockTimerDate = null;
                }
            }
            else {
                roundLockTimerDate = null;
            }
            if ((mDirtyFlags & 0xC00040000L) != 0x0L) {
                ObservableField joinButtonTextColorField = null;
                if (viewModel != null) {
                    joinButtonTextColorField = viewModel.getJoinButtonTextColor();
                }
                this.updateRegistration(18, joinButtonTextColorField);
                // A missing text colour becomes 0; that value, not the previous colour, is passed
                // to setTextColor.
                joinButtonTextColor = ViewDataBinding.safeUnbox((joinButtonTextColorField != null) ? (Integer) joinButtonTextColorField.get() : null);
            }
            else {
                joinButtonTextColor = 0;
            }
            if ((mDirtyFlags & 0xC00080000L) != 0x0L) {
                ObservableField winningRankField = null;
                if (viewModel != null) {
                    winningRankField = viewModel.getWinningRank();
                }
                this.updateRegistration(19, winningRankField);
                if (winningRankField != null) {
                    winningRank = (CharSequence) winningRankField.get();
                }
                else {
                    winningRank = null;
                }
            }
            else {
                winningRank = null;
            }
            if ((mDirtyFlags & 0xC00100000L) != 0x0L) {
                ObservableField tvLabelCentreField = null;
                if (viewModel != null) {
                    tvLabelCentreField = viewModel.getTvLabelCentre();
                }
                this.updateRegistration(20, tvLabelCentreField);
                if (tvLabelCentreField != null) {
                    tvLabelCentre = (String) tvLabelCentreField.get();
                }
                else {
                    tvLabelCentre = null;
                }
            }
            else {
                tvLabelCentre = null;
            }
            if ((mDirtyFlags & 0xC00800000L) != 0x0L) {
                ObservableField matchStatusColorField = null;
                if (viewModel != null) {
                    matchStatusColorField = viewModel.getMatchStatusColor();
                }
                this.updateRegistration(23, matchStatusColorField);
                matchStatusColor = ViewDataBinding.safeUnbox((matchStatusColorField != null) ? (Integer) matchStatusColorField.get() : null);
            }
            else {
                matchStatusColor = 0;
            }
            if ((mDirtyFlags & 0xC01000000L) != 0x0L) {
                ObservableField showHighestRankLabelField = null;
                if (viewModel != null) {
                    showHighestRankLabelField = viewModel.getShowHighestRankLabel();
                }
                this.updateRegistration(24, showHighestRankLabelField);
                if (showHighestRankLabelField != null) {
                    showHighestRankLabel = (Boolean) showHighestRankLabelField.get();
                }
                else {
                    showHighestRankLabel = null;
                }
            }
            else {
                showHighestRankLabel = null;
            }
            if ((mDirtyFlags & 0xC04000000L) != 0x0L) {
                ObservableField winningAmountTextField = null;
                if (viewModel != null) {
                    winningAmountTextField = viewModel.getWinningAmountText();
                }
                this.updateRegistration(26, winningAmountTextField);
                if (winningAmountTextField != null) {
                    winningAmountText = (CharSequence) winningAmountTextField.get();
                }
                else {
                    winningAmountText = null;
                }
            }
            else {
                winningAmountText = null;
            }
            if ((mDirtyFlags & 0xC08000000L) != 0x0L) {
                ObservableField joinButtonTextField = null;
                if (viewModel != null) {
                    joinButtonTextField = viewModel.getJoinButtonText();
                }
                this.updateRegistration(27, joinButtonTextField);
                if (joinButtonTextField != null) {
                    joinButtonText = (CharSequence) joinButtonTextField.get();
                }
                else {
                    joinButtonText = null;
                }
            }
            else {
                joinButtonText = null;
            }
            if ((mDirtyFlags & 0xC20000000L) != 0x0L) {
                ObservableField matchStatusTextField = null;
                if (viewModel != null) {
                    matchStatusTextField = viewModel.getMatchStatusText();
                }
                this.updateRegistration(29, matchStatusTextField);
                if (matchStatusTextField != null) {
                    matchStatusText = (String) matchStatusTextField.get();
                }
                else {
                    matchStatusText = null;
                }
            }
            else {
                matchStatusText = null;
            }
            if ((mDirtyFlags & 0xC40000000L) != 0x0L) {
                ObservableField tvLabelEndField = null;
                if (viewModel != null) {
                    tvLabelEndField = viewModel.getTvLabelEnd();
                }
                this.updateRegistration(30, tvLabelEndField);
                if (tvLabelEndField != null) {
                    tvLabelEnd = (String) tvLabelEndField.get();
                }
                else {
                    tvLabelEnd = null;
                }
            }
            else {
                tvLabelEnd = null;
            }
            if ((mDirtyFlags & 0xC80000000L) != 0x0L) {
                ObservableField prizePoolTextField = null;
                if (viewModel != null) {
                    prizePoolTextField = viewModel.getPrizePoolText();
                }
                this.updateRegistration(31, prizePoolTextField);
                if (prizePoolTextField != null) {
                    prizePoolText = (String) prizePoolTextField.get();
                }
                else {
                    prizePoolText = null;
                }
            }
            else {
                prizePoolText = null;
            }
            if ((mDirtyFlags & 0xD00000000L) != 0x0L) {
                ObservableField hasUserWonField = null;
                if (viewModel != null) {
                    hasUserWonField = viewModel.getHasUserWon();
                }
                // hasUserWon uses mask 0xD00000000, which is bit 32 plus the model and
                // full-invalidate bits 34 and 35.
                this.updateRegistration(32, hasUserWonField);
                if (hasUserWonField != null) {
                    hasUserWon = (Boolean) hasUserWonField.get();
                }
                else {
                    hasUserWon = null;
                }
            }
            else {
                hasUserWon = null;
            }
            if ((mDirtyFlags & 0xE00000000L) != 0x0L) {
                ObservableField tvCentreTextValueField = null;
                if (viewModel != null) {
                    tvCentreTextValueField = viewModel.getTvCentreTextValue();
                }
                // tvCentreTextValue uses mask 0xE00000000, which is bit 33 plus bits 34 and 35.
                this.updateRegistration(33, tvCentreTextValueField);
                if (tvCentreTextValueField != null) {
                    tvCentreTextValue = (String) tvCentreTextValueField.get();
                }
                else {
                    tvCentreTextValue = null;
                }
            }
            else {
                tvCentreTextValue = null;
            }
        }
        else {
            // Nothing this method reads has changed, so these defaults only satisfy definite
            // assignment; every apply check below fails on the same snapshot and no view is
            // written.
            viewLongPressListener = null;
            hasUserWon = null;
            joinButtonVisibility = null;
            team2Name = null;
            onDynamicJoinButtonClicked = null;
            prizePoolLabel = null;
            team1Name = null;
            slugName = null;
            sameTeamTagVisibility = null;
            contestEntrySizeIcon = 0;
            countDowntimerListener = null;
            contestName = null;
            joinButtonTextColor = 0;
            dynamicDataLoading = false;
            joinButtonText = null;
            joinButtonBackgroundResource = 0;
            team2Flag = null;
            showHighestRankLabel = null;
            countDownTimerHidden = false;
            joinedLayoutVisibility = null;
            sameTeamRefundToolTipMessage = null;
            team1Flag = null;
            contestEntryText = null;
            tvEndTextValue = null;
            roundLockTimerDate = null;
            countDownTimerVisibility = null;
            tvCentreTextValue = null;
            prizePoolShellLoadingVisibility = null;
            notJoinedLayoutVisibility = null;
            shouldShowStrTooltip = null;
            strInfoClickListener = null;
            tvLabelCentre = null;
            tvLabelEnd = null;
            matchStatusText = null;
            matchStatusColor = 0;
            prizePoolTextVisibility = null;
            prizePoolText = null;
            sameTeamRefundLabel = null;
            winningRank = null;
            tourName = null;
            winningAmountText = null;
            winningLayoutVisibility = null;
        }
        // shell loaders show while dynamic data is loading, otherwise while dataLoaded has no value
        boolean showShellLoader;
        // Bit 36 was set only if the loading group was dirty and dynamicDataLoading was false.
        // Only then is dataLoaded consulted and slot 25 re-registered.
        if ((mDirtyFlags & 0x1000000000L) != 0x0L) {
            ObservableField dataLoadedField;
            if (viewModel != null) {
                dataLoadedField = viewModel.isDataLoaded();
            }
            else {
                dataLoadedField = null;
            }
            this.updateRegistration(25, dataLoadedField);
            // Shows the loader when dataLoaded has no value yet. A null field or null value gives
            // true, while any non-null Boolean, true or false, gives false.
            if (((dataLoadedField != null) ? (Boolean) dataLoadedField.get() : null) == null) {
                showShellLoader = true;
            }
            else {
                showShellLoader = false;
            }
        }
        else {
            showShellLoader = false;
        }
        // Same mask as the loading read above. It is computed again because the earlier value was
        // local to the read block.
        final long shellLoaderDirtyFlags = mDirtyFlags & 0xC02000004L;
        if (shellLoaderDirtyFlags != 0x0L) {
            // A true dynamicDataLoading wins over the dataLoaded check. For example, with loading
            // true the bit 36 path was skipped and this line turns the loader on; with loading
            // false and dataLoaded null the loader is on from the earlier step; with loading false
            // and dataLoaded set it stays off.
            if (dynamicDataLoading) {
                showShellLoader = true;
            }
        }
        else {
            // Reached only when the loading group is clean. The value is not applied, since the
            // loader update below is guarded by the same mask.
            showShellLoader = false;
        }
        if ((mDirtyFlags & 0xC00000010L) != 0x0L) {
            // Receives the boxed value as read, possibly null; how setVisible treats null is
            // decided inside ChatBindingAdapters.
            ChatBindingAdapters.setVisible(this.sameTeamTagView, sameTeamTagVisibility);
        }
        // Plain getter values are written together, and only on a new model or a full
        // invalidation, the same condition under which they were read.
        if ((mDirtyFlags & 0xC00000000L) != 0x0L) {
            TextViewBindingAdapter.setText(this.teamOneName, team1Name);
            TextViewBindingAdapter.setText(this.teamTwoName, team2Name);
            // The same default flag drawable is passed for both drawable arguments. Each call
            // resolves it again from the flag view's context.
            ImageBindingAdapters.loadImage(this.teamOneFlag, team1Flag,
                    AppCompatResources.getDrawable(this.teamOneFlag.getContext(), in.picksgame.R.drawable.new_flag_default),
                    AppCompatResources.getDrawable(this.teamOneFlag.getContext(), in.picksgame.R.drawable.new_flag_default),
                    false, null, null, null);
            ImageBindingAdapters.loadImage(this.teamTwoFlag, team2Flag,
                    AppCompatResources.getDrawable(this.teamTwoFlag.getContext(), in.picksgame.R.drawable.new_flag_default),
                    AppCompatResources.getDrawable(this.teamTwoFlag.getContext(), in.picksgame.R.drawable.new_flag_default),
                    false, null, null, null);
            // The long-press listener goes on the root, so pressing anywhere on the card that does
            // not consume the event reaches it.
            ChatBindingAdapters.setLongPressListener(this.rootLayout, viewLongPressListener);
            TextViewBindingAdapter.setText(this.contestNameText, contestName);
            TimerBindingAdapters.setTimerListener(this.countDownTimerView, countDowntimerListener);
            // The join button's action is the model's Function0; a null model passes null here.
            ChatBindingAdapters.setClickAction(this.joinButtonView, onDynamicJoinButtonClicked);
            TextViewBindingAdapter.setText(this.prizePoolTextView, prizePoolLabel);
            ChatBindingAdapters.setSlug(this.slugView, slugName);
        }
        if ((mDirtyFlags & 0xC00000001L) != 0x0L) {
            ChatBindingAdapters.setImageRes(this.contestEntrySizeIconView, contestEntrySizeIcon);
        }
        if ((mDirtyFlags & 0xD00000000L) != 0x0L) {
            ChatBindingAdapters.setVisible(this.hasUserWonView, hasUserWon);
        }
        // Loaders one and three always receive the same computed state, while loader two follows
        // its own field.
        if (shellLoaderDirtyFlags != 0x0L) {
            this.shellLoaderThree.setLoading(showShellLoader);
            this.shellLoaderOne.setLoading(showShellLoader);
        }
        if ((mDirtyFlags & 0xC00000400L) != 0x0L) {
            // One value controls two views, so the first team layout and the join button appear
            // and disappear together.
            ChatBindingAdapters.setVisible(this.firstTeamLayout, joinButtonVisibility);
            ChatBindingAdapters.setVisible(this.joinButtonView, joinButtonVisibility);
        }
        if ((mDirtyFlags & 0xC00000100L) != 0x0L) {
            ChatBindingAdapters.setVisible(this.secondTeamLayout, joinedLayoutVisibility);
        }
        if ((mDirtyFlags & 0xC10200000L) != 0x0L) {
            final LinearLayoutCompat teamLayout = this.teamLayout;
            // The refund message, the show flag and the info listener come from the tooltip read
            // block. The resource ids are passed through unread. The listener is null when there
            // is no model, so the tooltip then has no info action.
            ChatBindingAdapters.setTooltip(teamLayout, null, null, null, sameTeamRefundToolTipMessage, getColorFromResource(teamLayout, 2131099824), false,
                    2131558550, false, false, shouldShowStrTooltip, strInfoClickListener, 0);
        }
        if ((mDirtyFlags & 0xC00002000L) != 0x0L) {
            ChatBindingAdapters.setVisible(this.notJoinedLayoutView, notJoinedLayoutVisibility);
        }
        if ((mDirtyFlags & 0xC00000008L) != 0x0L) {
            // The boxed value is passed as read, so a null field reaches setLoading as null.
            this.shellLoaderTwo.setLoading(prizePoolShellLoadingVisibility);
        }
        if ((0xE00000000L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.firstTeamNameText, tvCentreTextValue);
        }
        if ((0xC00000040L & mDirtyFlags) != 0x0L) {
            ChatBindingAdapters.setVisible(this.countDownTimerView, countDownTimerVisibility);
            // The match status view gets the inverse of the timer's visibility, so exactly one of
            // the two is shown after this block runs.
            ChatBindingAdapters.setVisible(this.matchStatusView, Boolean.valueOf(countDownTimerHidden));
        }
        if ((0xC00020000L & mDirtyFlags) != 0x0L) {
            // The date is applied separately from the visibility. A date change alone re-times the
            // timer without touching which view is shown.
            TimerBindingAdapters.setTimerDate(this.countDownTimerView, roundLockTimerDate, false, null);
        }
        if ((mDirtyFlags & 0xC00000002L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvEndTextView, tvEndTextValue);
        }
        if ((0xC00000800L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.contestEntryTextView, contestEntryText);
        }
        if ((0xC01000000L & mDirtyFlags) != 0x0L) {
            ChatBindingAdapters.setVisible(this.showHighestRankView, showHighestRankLabel);
        }
        if ((0xC00001000L & mDirtyFlags) != 0x0L) {
            // The background, text and text colour of the join button are applied under separate
            // masks, so changing one does not rewrite the others.
            ChatBindingAdapters.setBackgroundRes(this.joinButtonView, joinButtonBackgroundResource);
        }
        if ((0xC08000000L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.joinButtonView, joinButtonText);
        }
        if ((0xC00040000L & mDirtyFlags) != 0x0L) {
            this.joinButtonView.setTextColor(joinButtonTextColor);
        }
        if ((0xC00100000L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvLabelCentreView, tvLabelCentre);
        }
        if ((0xC40000000L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvLabelEndView, tvLabelEnd);
        }
        if ((0xC20000000L & mDirtyFlags) != 0x0L) {
            // Text and colour of the match status use separate slots (29 and 23), so each is
            // rewritten only when its own field changes.
            TextViewBindingAdapter.setText(this.matchStatusView, matchStatusText);
        }
        if ((0xC00800000L & mDirtyFlags) != 0x0L) {
            this.matchStatusView.setTextColor(matchStatusColor);
        }
        if ((0xC00000200L & mDirtyFlags) != 0x0L) {
            ChatBindingAdapters.setVisible(this.prizePoolTextView, prizePoolTextVisibility);
            // A single visibility value drives both prize pool views, the label and the amount.
            ChatBindingAdapters.setVisible(this.prizePoolView, prizePoolTextVisibility);
        }
        if ((0xC80000000L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.prizePoolView, prizePoolText);
        }
        if ((0xC00010000L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.sameTeamRefundLabelView, sameTeamRefundLabel);
        }
        if ((0xC00080000L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.winningRankView, winningRank);
        }
        if ((0xC00004000L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.tourNameView, tourName);
            // The same tour name string is written into both the tour name view and the winning
            // rank label view.
            TextViewBindingAdapter.setText(this.winningRankLabelView, tourName);
        }
        if ((0xC04000000L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.winningAmountView, winningAmountText);
        }
        if ((mDirtyFlags & 0xC00000020L) != 0x0L) {
            ChatBindingAdapters.setVisible(this.winningLayoutView, winningLayoutVisibility);
        }
        // Child loaders run after this binding has called setLoading on them, so their own
        // executeBindings sees the values just set.
        this.executeBindingsOn(this.shellLoaderOne);
        this.executeBindingsOn(this.shellLoaderTwo);
        this.executeBindingsOn(this.shellLoaderThree);
    }
    
    /**
     * Adapts the info tap to the Function0 shape used by the tooltip adapter. The bound model
     * must not be null when invoke is called.
     */
    public static class InfoButtonClickListener implements Function0
    {
        /**
         * Model set by the last bind call; invoke reads it at tap time, not at bind time.
         */
        private DynamicChatContestCardVM viewModel;
        
        /**
         * Forwards a tap to onStrInfoButtonClickedCallback on whichever model was stored most
         * recently.
         */
        public Unit handleInfoClick() {
            this.viewModel.onStrInfoButtonClickedCallback();
            return null;
        }
        
        @Override
        public Object invoke() {
            return this.handleInfoClick();
        }
        
        /**
         * Stores the model even when it is null, but returns null in that case so callers pass no
         * listener. Because the same instance is returned each time, anything already holding it
         * reaches the newly bound model on its next invoke.
         */
        public InfoButtonClickListener bind(@Nullable final DynamicChatContestCardVM viewModel) {
            this.viewModel = viewModel;
            InfoButtonClickListener infoButtonClickListener;
            if (viewModel == null) {
                infoButtonClickListener = null;
            }
            else {
                infoButtonClickListener = this;
            }
            return infoButtonClickListener;
        }
    }
}
