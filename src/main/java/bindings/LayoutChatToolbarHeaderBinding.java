/*
 * Binds a toolbar view model to two texts, a circular picture and three image buttons, and
 * forwards taps to that model. The constructor maps seven views, one of them the menu found by id
 * through sViewsWithIds, wires the click listeners and calls invalidateAll. executeBindings reads
 * five observables from the model, registers each in its own slot and then writes their current
 * values. When a registered observable changes, onFieldChange marks the binding dirty and returns
 * true, which makes the data binding library schedule another executeBindings. Setting a new model
 * through setChatToolbarVM, or setVariable with id 7, re-registers the slots against the new
 * model's observables.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.ChatToolbarVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

import o.ChatBindingAdapters;
import o.ImageLoader;

/**
 * Binding of layout/layout_chat_toolbar_header, the one-to-one chat toolbar (BrIds: chatToolbarVM
 * 7): the chat's picture, title and subtitle (a tap opens the other user's profile), back, minimise
 * and the menu (mi_menu), each tap going to the view model. Observed: title (slot 0), subtitle (1),
 * picture (2), minimise (3) and menu (4) visibility; any change rebinds the toolbar.
 */
public class LayoutChatToolbarHeaderBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // mapBindings stores the view with this id at index 6, which the constructor reads as
        // menuButton.
        sViewsWithIds.put(in.picksgame.R.id.mi_menu, 6);
    }

    public final D11TextView titleText;
    public final D11TextView subtitleText;
    public final CircularImageView profileImage;
    public final ImageView backButton;
    public final ImageView minimizeButton;
    public final ImageView menuButton;
    private ChatToolbarVM chatToolbarVM;

    private long mDirtyFlags = -1L;

    public LayoutChatToolbarHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LayoutChatToolbarHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots that executeBindings fills with updateRegistration,
        // slots 0 to 4.
        super(bindingComponent, root, 5);
        this.titleText = (D11TextView) bindings[1];
        this.subtitleText = (D11TextView) bindings[2];
        this.profileImage = (CircularImageView) bindings[3];
        this.backButton = (ImageView) bindings[4];
        this.minimizeButton = (ImageView) bindings[5];
        this.menuButton = (ImageView) bindings[6];
        for (int i = 0; i < 6; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        // One listener serves both the title and the picture, so a tap on either calls
        // onToolBarClick. Like the other listeners, it reads chatToolbarVM at tap time.
        View.OnClickListener toolbarClick = v -> {
            if (chatToolbarVM != null) chatToolbarVM.onToolBarClick();
        };
        titleText.setOnClickListener(toolbarClick);
        profileImage.setOnClickListener(toolbarClick);
        backButton.setOnClickListener(v -> {
            if (chatToolbarVM != null) chatToolbarVM.onBackClicked();
        });
        minimizeButton.setOnClickListener(v -> {
            if (chatToolbarVM != null) chatToolbarVM.onMinimizeClick();
        });
        menuButton.setOnClickListener(v -> {
            if (chatToolbarVM != null) chatToolbarVM.onMenuItemClicked();
        });
        invalidateAll();
    }

    public void setChatToolbarVM(ChatToolbarVM chatToolbarVM) {
        this.chatToolbarVM = chatToolbarVM;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        ChatToolbarVM vm = chatToolbarVM;
        ObservableField<String> title = vm != null ? vm.getChatTitle() : null;
        ObservableField<String> subtitle = vm != null ? vm.getSubtitle() : null;
        ObservableField<String> pic = vm != null ? vm.getChatPic() : null;
        // With no model, every observable here is null. Passing null to updateRegistration drops
        // the observable held in that slot, so a removed model stops triggering rebinds.
        ObservableBoolean minimize = vm != null ? vm.isMinimizeButtonVisible() : null;
        ObservableBoolean menu = vm != null ? vm.isMenuVisible() : null;
        updateRegistration(0, title);
        updateRegistration(1, subtitle);
        updateRegistration(2, pic);
        updateRegistration(3, minimize);
        updateRegistration(4, menu);
        TextViewBindingAdapter.setText(titleText, title != null ? title.get() : null);
        TextViewBindingAdapter.setText(subtitleText, subtitle != null ? subtitle.get() : null);
        ImageLoader.setImageWithTracking(profileImage, pic != null ? pic.get() : null,
                AppCompatResources.getDrawable(profileImage.getContext(), in.picksgame.R.drawable.ic_one_to_one_default_profile),
                AppCompatResources.getDrawable(profileImage.getContext(), in.picksgame.R.drawable.ic_one_to_one_default_profile),
                false, null, null, null);
        // A missing model or observable hides the button. It shows only while its observable holds
        // true.
        ChatBindingAdapters.setVisible(minimizeButton, minimize != null && minimize.get());
        ChatBindingAdapters.setVisible(menuButton, menu != null && menu.get());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (7 == variableId) {
            setChatToolbarVM((ChatToolbarVM) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Which slot changed is ignored: any change sets bit 0x1 and rebinds the whole toolbar.
        // For example, a new subtitle also rewrites the title and calls the image loader again.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
}
