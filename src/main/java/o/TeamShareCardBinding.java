/*
 * An abstract data-binding class for the team-share chat card layout. It holds final references to
 * the layout's two flag images, its team, match and tour texts, and its countdown view. It
 * declares two bindable variables, a highlight flag and the card's view model, whose setters a
 * concrete subclass supplies. The getters only return the stored fields.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

/**
 * Data-binding base of ActionBarDrawerToggle$DelegateProvider: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class TeamShareCardBinding extends ViewDataBinding {
    /**
     * Each view is passed to the constructor and assigned once, so these references stay fixed for
     * the life of the binding.
     */
    public final ImageView firstTeamFlag;
    public final ImageView secondTeamFlag;
    public final D11TextView sharedTeamPointsText;
    public final D11TextView siteImage;
    public final D11TextView matchStatusText;
    public final D11TextView firstTeamShortNameAlt;
    public final D11TextView firstTeamCount;
    public final D11TextView secondTeamShortName;
    public final D11TextView secondTeamCount;
    public final D11TextView tourNameText;
    public final CountDownTimerTextView roundLockLayout;

    /**
     * A boxed Boolean, so null means the variable was never bound, and getHighlighted returns that
     * null as it is.
     */
    @Bindable
    protected Boolean highlighted;

    @Bindable
    protected TeamShareCardVm teamShareCardVm;

    /**
     * Arguments after localFieldCount arrive in the order declared here, and each view is stored
     * in the field of the same name. Reordering them would silently put views in the wrong fields
     * when several share a type.
     */
    protected TeamShareCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstTeamFlag, ImageView secondTeamFlag, D11TextView sharedTeamPointsText, D11TextView siteImage, D11TextView matchStatusText, D11TextView firstTeamShortNameAlt, D11TextView firstTeamCount, D11TextView secondTeamShortName, D11TextView secondTeamCount, D11TextView tourNameText, CountDownTimerTextView roundLockLayout) {
        super(bindingComponent, root, localFieldCount);
        this.firstTeamFlag = firstTeamFlag;
        this.secondTeamFlag = secondTeamFlag;
        this.sharedTeamPointsText = sharedTeamPointsText;
        this.siteImage = siteImage;
        this.matchStatusText = matchStatusText;
        this.firstTeamShortNameAlt = firstTeamShortNameAlt;
        this.firstTeamCount = firstTeamCount;
        this.secondTeamShortName = secondTeamShortName;
        this.secondTeamCount = secondTeamCount;
        this.tourNameText = tourNameText;
        this.roundLockLayout = roundLockLayout;
    }

    /**
     * Abstract here, so only a concrete subclass decides how a new value reaches the layout.
     */
    public abstract void setHighlighted(Boolean value);

    public Boolean getHighlighted() {
        return highlighted;
    }

    public abstract void setTeamShareCardVm(TeamShareCardVm value);

    public TeamShareCardVm getTeamShareCardVm() {
        return teamShareCardVm;
    }
}
