/*
 * Data-binding base for a group chat screen. The constructor hands the binding component, root
 * view and local field count to ViewDataBinding, then stores one final reference per laid-out
 * view, including three nested bindings of included layouts, which callers reach directly as
 * public fields. setVm is abstract, so the concrete binding decides how the model is stored and
 * bound; getVm only reads the field.
 */
package app;

import o.ChatWindowInputBarBinding;
import bindings.LayoutChatWindowBinding;
import o.GroupLeaderboardBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.garmeza.design.textview.D11TextView;

/**
 * Data-binding base of GroupChatBinding: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class BaseGroupChatBinding extends ViewDataBinding {
    public final LinearLayout toolbarContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout chatRootLayout;
    public final FrameLayout inputBarContainer;
    public final FrameLayout exitContainer;
    public final GroupLeaderboardBinding leaderboardBinding;
    public final LayoutChatWindowBinding chatWindowBinding;
    public final ChatWindowInputBarBinding inputBarBinding;
    public final ChatReactionOverlayView reactionOverlay;
    public final D11TextView groupFrozenText;
    public final D11TextView mutedMessageText;

    @Bindable
    protected GroupChatVM groupChatVM;

    /**
     * The views arrive already found, and the fields are final, so each reference is fixed for the
     * binding's life. Adding a view to the layout means changing this constructor's signature.
     */
    protected BaseGroupChatBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout toolbarContainer, androidx.constraintlayout.widget.ConstraintLayout chatRootLayout, FrameLayout inputBarContainer, FrameLayout exitContainer, GroupLeaderboardBinding leaderboardBinding, LayoutChatWindowBinding chatWindowBinding, ChatWindowInputBarBinding inputBarBinding, ChatReactionOverlayView reactionOverlay, D11TextView groupFrozenText, D11TextView mutedMessageText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarContainer = toolbarContainer;
        this.chatRootLayout = chatRootLayout;
        this.inputBarContainer = inputBarContainer;
        this.exitContainer = exitContainer;
        this.leaderboardBinding = leaderboardBinding;
        this.chatWindowBinding = chatWindowBinding;
        this.inputBarBinding = inputBarBinding;
        this.reactionOverlay = reactionOverlay;
        this.groupFrozenText = groupFrozenText;
        this.mutedMessageText = mutedMessageText;
    }

    public abstract void setVm(GroupChatVM value);

    public GroupChatVM getVm() {
        return groupChatVM;
    }
}
