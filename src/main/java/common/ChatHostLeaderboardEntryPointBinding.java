/*
 * Gives typed access to the host leaderboard row: three images for the rank arrow, sport icon and
 * band, and four text views for the rank, tour name, pot description and pot amount, which the
 * subclass's constructor passes in already found. The UserGlRankVm they show is set through the
 * subclass's setVm.
 */
package common;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

/**
 * Data-binding base of ChatHostLeaderboardEntryPointBindingImpl: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class ChatHostLeaderboardEntryPointBinding extends ViewDataBinding {
    public final ImageView ivRankArrow;
    public final ImageView ivSportIcon;
    public final ImageView ivGlBand;
    public final D11TextView tvRank;
    public final D11TextView tvTourName;
    public final D11TextView tvGlPotDesc;
    public final D11TextView tvGlPotAmount;

    /**
     * Marked bindable so the binding can signal a change of vm; getVm only reads this field.
     */
    @Bindable
    protected UserGlRankVm vm;

    /**
     * localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
     * it.
     */
    protected ChatHostLeaderboardEntryPointBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivRankArrow, ImageView ivSportIcon, ImageView ivGlBand, D11TextView tvRank, D11TextView tvTourName, D11TextView tvGlPotDesc, D11TextView tvGlPotAmount) {
        super(bindingComponent, root, localFieldCount);
        this.ivRankArrow = ivRankArrow;
        this.ivSportIcon = ivSportIcon;
        this.ivGlBand = ivGlBand;
        this.tvRank = tvRank;
        this.tvTourName = tvTourName;
        this.tvGlPotDesc = tvGlPotDesc;
        this.tvGlPotAmount = tvGlPotAmount;
    }

    public abstract void setVm(UserGlRankVm value);

    public UserGlRankVm getVm() {
        return vm;
    }
}
