/*
 * Declares the head-to-head band's views (the user's trophy, name and score, and the opponent's
 * team name and score) together with the bindable ChatListH2HBandVM. getViewModel reads the
 * protected field, and assigning it is left to the subclass's setViewModel.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.chatlist.ChatListH2HBandVM;
import com.garmeza.design.textview.D11TextView;

/**
 * Data-binding base of ChatListH2HBandBinding: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class BaseChatListH2HBandBinding extends ViewDataBinding {
    public final ImageView selfTrophyImage;
    public final D11TextView opponentScoreText;
    public final D11TextView opponentTeamNameText;
    public final D11TextView selfNameText;
    public final D11TextView selfScoreText;

    @Bindable
    protected ChatListH2HBandVM viewModel;

    protected BaseChatListH2HBandBinding(Object bindingComponent, View root, int localFieldCount, ImageView selfTrophyImage, D11TextView opponentScoreText, D11TextView opponentTeamNameText, D11TextView selfNameText, D11TextView selfScoreText) {
        super(bindingComponent, root, localFieldCount);
        this.selfTrophyImage = selfTrophyImage;
        this.opponentScoreText = opponentScoreText;
        this.opponentTeamNameText = opponentTeamNameText;
        this.selfNameText = selfNameText;
        this.selfScoreText = selfScoreText;
    }

    public abstract void setViewModel(ChatListH2HBandVM value);

    public ChatListH2HBandVM getViewModel() {
        return viewModel;
    }
}
