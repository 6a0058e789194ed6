/*
 * Holds the views of a chat contest card and the view model bound to them, for the concrete
 * binding to fill. A caller builds it by passing every view reference into the constructor once,
 * in a fixed order. The concrete binding then takes the view model through setViewModel. The three
 * shell loaders are child bindings of an included layout, not plain views, so their own views are
 * reached through them.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

/**
 * Data-binding base of DynamicChatContestCardBinding: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class BaseDynamicChatContestCardBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned only in the constructor, so each one refers to the
     * same view for the binding's whole life.
     */
    public final ConstraintLayout sameTeamTagView;
    public final D11TextView teamOneName;
    public final D11TextView teamTwoName;
    public final ImageView contestEntrySizeIconView;
    public final ImageView teamOneFlag;
    public final ImageView teamTwoFlag;
    public final ImageView hasUserWonView;
    /**
     * These loader fields are bindings of their own rather than views, so code reaches their views
     * through them.
     */
    public final ContestCardShellLoaderBinding shellLoaderThree;
    public final ConstraintLayout firstTeamLayout;
    public final ConstraintLayout secondTeamLayout;
    public final ConstraintLayout notJoinedLayoutView;
    public final ContestCardShellLoaderBinding shellLoaderTwo;
    public final ContestCardShellLoaderBinding shellLoaderOne;
    public final D11TextView firstTeamNameText;
    public final D11TextView contestNameText;
    /**
     * Unlike the text views around it, this field is the app's CountDownTimerTextView.
     */
    public final CountDownTimerTextView countDownTimerView;
    public final D11TextView tvEndTextView;
    public final D11TextView contestEntryTextView;
    public final D11TextView showHighestRankView;
    public final D11TextView joinButtonView;
    public final D11TextView tvLabelCentreView;
    public final D11TextView tvLabelEndView;
    public final D11TextView matchStatusView;
    public final D11TextView prizePoolTextView;
    public final D11TextView prizePoolView;
    public final D11TextView slugView;
    public final D11TextView sameTeamRefundLabelView;
    public final D11TextView winningRankView;
    public final D11TextView winningRankLabelView;
    public final D11TextView tourNameView;
    public final D11TextView winningAmountView;
    public final ConstraintLayout winningLayoutView;

    @androidx.databinding.Bindable
    protected DynamicChatContestCardVM viewModel;

    /**
     * Arguments are matched by position, and many of them share the type D11TextView. A caller
     * that swaps two of them still compiles but wires text to the wrong view, so the order must
     * match the one its caller passes.
     */
    protected BaseDynamicChatContestCardBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout sameTeamTagView, D11TextView teamOneName, D11TextView teamTwoName, ImageView contestEntrySizeIconView, ImageView teamOneFlag, ImageView teamTwoFlag, ImageView hasUserWonView, ContestCardShellLoaderBinding shellLoaderThree, ConstraintLayout firstTeamLayout, ConstraintLayout secondTeamLayout, ConstraintLayout notJoinedLayoutView, ContestCardShellLoaderBinding shellLoaderTwo, ContestCardShellLoaderBinding shellLoaderOne, D11TextView firstTeamNameText, D11TextView contestNameText, CountDownTimerTextView countDownTimerView, D11TextView tvEndTextView, D11TextView contestEntryTextView, D11TextView showHighestRankView, D11TextView joinButtonView, D11TextView tvLabelCentreView, D11TextView tvLabelEndView, D11TextView matchStatusView, D11TextView prizePoolTextView, D11TextView prizePoolView, D11TextView slugView, D11TextView sameTeamRefundLabelView, D11TextView winningRankView, D11TextView winningRankLabelView, D11TextView tourNameView, D11TextView winningAmountView, ConstraintLayout winningLayoutView) {
        // ViewDataBinding keeps the binding component and the root view. It also keeps
        // localFieldCount, the number of observable fields it listens to.
        super(bindingComponent, root, localFieldCount);
        this.sameTeamTagView = sameTeamTagView;
        this.teamOneName = teamOneName;
        this.teamTwoName = teamTwoName;
        this.contestEntrySizeIconView = contestEntrySizeIconView;
        this.teamOneFlag = teamOneFlag;
        this.teamTwoFlag = teamTwoFlag;
        this.hasUserWonView = hasUserWonView;
        this.shellLoaderThree = shellLoaderThree;
        this.firstTeamLayout = firstTeamLayout;
        this.secondTeamLayout = secondTeamLayout;
        this.notJoinedLayoutView = notJoinedLayoutView;
        this.shellLoaderTwo = shellLoaderTwo;
        this.shellLoaderOne = shellLoaderOne;
        this.firstTeamNameText = firstTeamNameText;
        this.contestNameText = contestNameText;
        this.countDownTimerView = countDownTimerView;
        this.tvEndTextView = tvEndTextView;
        this.contestEntryTextView = contestEntryTextView;
        this.showHighestRankView = showHighestRankView;
        this.joinButtonView = joinButtonView;
        this.tvLabelCentreView = tvLabelCentreView;
        this.tvLabelEndView = tvLabelEndView;
        this.matchStatusView = matchStatusView;
        this.prizePoolTextView = prizePoolTextView;
        this.prizePoolView = prizePoolView;
        this.slugView = slugView;
        this.sameTeamRefundLabelView = sameTeamRefundLabelView;
        this.winningRankView = winningRankView;
        this.winningRankLabelView = winningRankLabelView;
        this.tourNameView = tourNameView;
        this.winningAmountView = winningAmountView;
        this.winningLayoutView = winningLayoutView;
    }

    /**
     * Abstract, so the concrete binding decides how the value is stored and when the layout is
     * rebound.
     */
    public abstract void setViewModel(DynamicChatContestCardVM value);
}
