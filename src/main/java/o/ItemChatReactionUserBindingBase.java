/*
 * Holds the row views of a reaction-user list item in final fields, each assigned once in the
 * constructor, plus the view model that a subclass stores through setViewModel; getViewModel reads
 * that field back.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.reaction.ChatReactionUserItemVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;

/**
 * Data-binding base of ItemChatReactionUserBinding: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class ItemChatReactionUserBindingBase extends ViewDataBinding {
    public final CircularImageView profileImage;
    public final D11Button messageButton;
    public final D11Button removeButton;
    public final ImageView reactionImage;
    public final D11TextView nameText;
    public final D11TextView teamNameText;

    @Bindable
    protected ChatReactionUserItemVM viewModel;

    /**
     * The superclass keeps the component, the root and the local field count before each passed
     * view is stored in its field; none of these fields is reassigned later.
     */
    protected ItemChatReactionUserBindingBase(Object bindingComponent, View root, int localFieldCount, CircularImageView profileImage, D11Button messageButton, D11Button removeButton, ImageView reactionImage, D11TextView nameText, D11TextView teamNameText) {
        super(bindingComponent, root, localFieldCount);
        this.profileImage = profileImage;
        this.messageButton = messageButton;
        this.removeButton = removeButton;
        this.reactionImage = reactionImage;
        this.nameText = nameText;
        this.teamNameText = teamNameText;
    }

    public abstract void setViewModel(ChatReactionUserItemVM value);

    /**
     * Returns null until a subclass's setViewModel stores a value, because nothing here assigns
     * the field.
     */
    public ChatReactionUserItemVM getViewModel() {
        return viewModel;
    }
}
