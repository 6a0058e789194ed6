/*
 * Declares the abstract data binding for a chat contest card layout: it holds final references to
 * the card's containers, text views, flag and site images, countdown timer text and CardSection
 * parts, plus the bindable contest-card view model. A concrete subclass maps the inflated views
 * and passes them to the constructor, which stores each one. That subclass also implements
 * setContestCardVm, the setter for the view model field.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

public abstract class ActionBarDrawerToggle$Delegate extends ViewDataBinding {
    public final ConstraintLayout container;
    @Bindable
    protected DynamicChatContestCardVM contestCardVm;
    public final D11TextView closeText;
    public final ConstraintLayout footerLayout;
    public final ImageView backImage;
    public final D11TextView dateText;
    public final ImageView firstFlagImage;
    public final D11TextView firstTeamCodeText;
    public final D11TextView firstTeamCountText;
    public final ConstraintLayout firstTeamLayout;
    public final D11TextView firstTeamNameText;
    public final D11TextView firstTeamPointsText;
    public final D11TextView infoText;
    public final D11TextView lockCountText;
    public final D11TextView matchStatusText;
    public final D11TextView matchTitleText;
    public final D11TextView titleText;
    public final D11TextView pointsText;
    public final CardSection customTitle;
    public final ImageView secondFlagImage;
    public final D11TextView secondTeamCodeText;
    public final D11TextView secondTeamCountText;
    public final ConstraintLayout secondTeamLayout;
    public final D11TextView secondTeamNameText;
    public final D11TextView secondTeamPointsText;
    public final ImageView siteImage;
    public final D11TextView subtitleText;
    public final D11TextView timerLabel;
    public final CountDownTimerTextView timerText;
    public final D11TextView tourNameText;
    public final ConstraintLayout teamSquadLayout;
    public final CardSection roundLockLayout;
    public final CardSection statusLayout;

    /**
     * localFieldCount is the number of observable-field slots the concrete binding registers,
     * forwarded to ViewDataBinding for its observer slots. The view arguments come in a different
     * order from the field declarations, so a subclass must follow this parameter list, not the
     * field list, or views land in the wrong fields. Every reference is final and set once here.
     */
    protected ActionBarDrawerToggle$Delegate(Object bindingComponent, View view, int localFieldCount, ConstraintLayout container, D11TextView titleText, D11TextView subtitleText, ImageView firstFlagImage, ImageView secondFlagImage, ImageView siteImage, ImageView backImage, CardSection customTitle, ConstraintLayout firstTeamLayout, ConstraintLayout secondTeamLayout, ConstraintLayout teamSquadLayout, CardSection roundLockLayout, CardSection statusLayout, D11TextView firstTeamNameText, D11TextView secondTeamNameText, CountDownTimerTextView timerText, D11TextView timerLabel, D11TextView matchStatusText, D11TextView lockCountText, D11TextView firstTeamCodeText, D11TextView secondTeamCodeText, D11TextView pointsText, D11TextView infoText, D11TextView tourNameText, D11TextView dateText, D11TextView firstTeamPointsText, D11TextView secondTeamPointsText, D11TextView firstTeamCountText, D11TextView secondTeamCountText, D11TextView matchTitleText, D11TextView closeText, ConstraintLayout footerLayout) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstFlagImage = firstFlagImage;
        this.secondFlagImage = secondFlagImage;
        this.siteImage = siteImage;
        this.backImage = backImage;
        this.customTitle = customTitle;
        this.firstTeamLayout = firstTeamLayout;
        this.secondTeamLayout = secondTeamLayout;
        this.teamSquadLayout = teamSquadLayout;
        this.roundLockLayout = roundLockLayout;
        this.statusLayout = statusLayout;
        this.firstTeamNameText = firstTeamNameText;
        this.secondTeamNameText = secondTeamNameText;
        this.timerText = timerText;
        this.timerLabel = timerLabel;
        this.matchStatusText = matchStatusText;
        this.lockCountText = lockCountText;
        this.firstTeamCodeText = firstTeamCodeText;
        this.secondTeamCodeText = secondTeamCodeText;
        this.pointsText = pointsText;
        this.infoText = infoText;
        this.tourNameText = tourNameText;
        this.dateText = dateText;
        this.firstTeamPointsText = firstTeamPointsText;
        this.secondTeamPointsText = secondTeamPointsText;
        this.firstTeamCountText = firstTeamCountText;
        this.secondTeamCountText = secondTeamCountText;
        this.matchTitleText = matchTitleText;
        this.closeText = closeText;
        this.footerLayout = footerLayout;
    }

    /**
     * Left to the concrete binding; callers use it to attach the contest-card view model that the
     * layout's expressions read.
     */
    public abstract void setContestCardVm(DynamicChatContestCardVM contestCardVm);
}
