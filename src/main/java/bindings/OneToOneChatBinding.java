/*
 * Declares the views and nested bindings that a one-to-one chat screen's binding keeps, plus the
 * view model it binds, and leaves setViewModel to a concrete subclass. The constructor only stores
 * what the subclass passes in and maps no views itself, so each field is non-null only if the
 * subclass supplies it. getViewModel returns mViewModel, which only a subclass's setViewModel
 * assigns.
 */
package bindings;

import o.ChatWindowInputBarBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.viewmodels.OneToOneChatVM;
import com.garmeza.design.textview.D11TextView;

/**
 * Data-binding base of ChatWindowBinding: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class OneToOneChatBinding extends ViewDataBinding {
    public final LinearLayout chatToolbarContainer;
    public final FrameLayout chatInputContainer;
    /**
     * chatWindowBinding and inputBarBinding are bindings of included layouts, kept as bindings so
     * their own variables and views can be reached through this one.
     */
    public final LayoutChatWindowBinding chatWindowBinding;
    public final androidx.constraintlayout.widget.ConstraintLayout h2hBanner;
    public final androidx.constraintlayout.widget.ConstraintLayout h2hBannerBackground;
    public final ChatWindowInputBarBinding inputBarBinding;
    public final LinearLayout bottomAcceptanceContainer;
    public final ChatReactionOverlayView reactionOverlay;
    public final D11TextView opponentTeamNameText;
    public final D11TextView opponentScoreText;
    public final D11TextView selfTeamNameText;
    public final D11TextView selfScoreText;
    public final D11TextView acceptanceDescriptionText;
    public final D11TextView bottomCtaView;
    public final D11TextView bottomMessageText;

    @Bindable
    protected OneToOneChatVM mViewModel;

    protected OneToOneChatBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout chatToolbarContainer, FrameLayout chatInputContainer, LayoutChatWindowBinding chatWindowBinding, androidx.constraintlayout.widget.ConstraintLayout h2hBanner, androidx.constraintlayout.widget.ConstraintLayout h2hBannerBackground, ChatWindowInputBarBinding inputBarBinding, LinearLayout bottomAcceptanceContainer, ChatReactionOverlayView reactionOverlay, D11TextView opponentTeamNameText, D11TextView opponentScoreText, D11TextView selfTeamNameText, D11TextView selfScoreText, D11TextView acceptanceDescriptionText, D11TextView bottomCtaView, D11TextView bottomMessageText) {
        // localFieldCount is the number of observable slots the subclass will register. The base
        // passes it on unchanged.
        super(bindingComponent, root, localFieldCount);
        this.chatToolbarContainer = chatToolbarContainer;
        this.chatInputContainer = chatInputContainer;
        this.chatWindowBinding = chatWindowBinding;
        this.h2hBanner = h2hBanner;
        this.h2hBannerBackground = h2hBannerBackground;
        this.inputBarBinding = inputBarBinding;
        this.bottomAcceptanceContainer = bottomAcceptanceContainer;
        this.reactionOverlay = reactionOverlay;
        this.opponentTeamNameText = opponentTeamNameText;
        this.opponentScoreText = opponentScoreText;
        this.selfTeamNameText = selfTeamNameText;
        this.selfScoreText = selfScoreText;
        this.acceptanceDescriptionText = acceptanceDescriptionText;
        this.bottomCtaView = bottomCtaView;
        this.bottomMessageText = bottomMessageText;
    }

    /**
     * Subclasses store the value in mViewModel; getViewModel returns only what that implementation
     * kept.
     */
    public abstract void setViewModel(OneToOneChatVM value);

    public OneToOneChatVM getViewModel() {
        return mViewModel;
    }
}
