/*
 * Data binding for a reactions row made of a horizontal recycler view of reactions and a count
 * text view. The view model and its count text, count visibility and reaction list fields are
 * observed in local slots 3, 0, 1 and 2. Changes set dirty bits, and executeBindings takes and
 * clears those bits under a lock, then refreshes only the affected views. A long click on the
 * count view goes through LongClickCallback to handleLongClick, which asks the view model's
 * handler.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.reaction.IReactionListener;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public class ChatReactionsBindingImpl extends ChatReactionsBinding implements LongClickCallback.Listener {
    /**
     * No included layouts and no id map are given to mapBindings, which finds three views: the
     * root layout, the recycler and the count text.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Bits: 1 count text, 2 count visibility, 4 reactions, 8 view model, 16 full rebind.
    private long dirtyFlags = -1;
    private final View.OnLongClickListener reactionLongClickListener;

    public ChatReactionsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ChatReactionsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 4 is the number of local observer slots, matching the registrations at 0 to 3.
        super(dataBindingComponent, view, 4, (DreamRecyclerView) bindings[1], (D11TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.reactionsList.setTag(null);
        this.countView.setTag(null);
        setRootTag(view);
        // The listener is built once and attached only during a full rebind in executeBindings.
        this.reactionLongClickListener = new LongClickCallback(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough for a full refresh because every mask in executeBindings
            // includes it: 25 = 16+8+1, 26 = 16+8+2, 28 = 16+8+4.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // 66 is the binding id of the view model variable.
        if (66 != i) {
            return false;
        }
        setViewModel((ChatReactionsVM) obj);
        return true;
    }

    @Override // o.ChatReactionsBinding
    public void setViewModel(ChatReactionsVM chatReactionsVM) {
        // Re-registers slot 3 before storing the model, so that model's later changes arrive as
        // onFieldChange(3, ...).
        updateRegistration(3, chatReactionsVM);
        this.viewModel = chatReactionsVM;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // Announces the changed variable id to observers of this binding, then schedules
        // executeBindings.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Routes slot 0 to count text, 1 to visibility, 2 to reactions and 3 to the view model;
        // any other slot returns false.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    return onViewModelChanged(i2);
                }
                return onReactionsChanged(i2);
            }
            return onCountVisibilityChanged(i2);
        }
        return onCountTextChanged(i2);
    }

    private boolean onCountTextChanged(int i) {
        // Only property id 0, a change of the whole object, sets the bit. Any other id returns
        // false and leaves the dirty bits unchanged.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onCountVisibilityChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onReactionsChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onViewModelChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String countText;
        Boolean bool;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList reactions;
        synchronized (this) {
            // Bits are read and cleared under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatReactionsVM chatReactionsVM = this.viewModel;
        if ((31 & j) != 0) {
            // If only the count text changed, j is 1, so j & 25 is nonzero while 26 and 28 give
            // zero; only the text is read and set.
            if ((j & 25) != 0) {
                ObservableField<String> countTextField;
                if (chatReactionsVM != null) {
                    countTextField = chatReactionsVM.getCountText();
                } else {
                    countTextField = null;
                }
                // Registering the current model's field, or null when there is no model, moves
                // observation to it; a replaced model's field stops triggering rebinds.
                updateRegistration(0, countTextField);
                if (countTextField != null) {
                    countText = countTextField.get();
                } else {
                    countText = null;
                }
            } else {
                countText = null;
            }
            if ((j & 26) != 0) {
                ObservableField<Boolean> countVisibilityField;
                if (chatReactionsVM != null) {
                    countVisibilityField = chatReactionsVM.getCountVisibility();
                } else {
                    countVisibilityField = null;
                }
                updateRegistration(1, countVisibilityField);
                if (countVisibilityField != null) {
                    bool = countVisibilityField.get();
                } else {
                    bool = null;
                }
            } else {
                bool = null;
            }
            if ((28 & j) != 0) {
                if (chatReactionsVM != null) {
                    reactions = chatReactionsVM.getReactions();
                    // The item binding is read with the list, but only the list is observed at
                    // slot 2.
                    itemBinding = chatReactionsVM.getItemBinding();
                } else {
                    reactions = null;
                    itemBinding = null;
                }
                updateRegistration(2, reactions);
            } else {
                itemBinding = null;
                reactions = null;
            }
        } else {
            countText = null;
            bool = null;
            itemBinding = null;
            reactions = null;
        }
        if ((j & 16) != 0) {
            // Orientation 0 is LinearLayoutManager's horizontal orientation, not reversed. This
            // and the long-click listener are set only on a full rebind.
            this.reactionsList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this.reactionsList.getContext(), 0, false));
            this.countView.setOnLongClickListener(this.reactionLongClickListener);
        }
        if ((28 & j) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.reactionsList, itemBinding, reactions, null, null, null, null);
        }
        if ((j & 25) != 0) {
            // Without a model or field, the text is set to null.
            TextViewBindingAdapter.setText(this.countView, countText);
        }
        if ((j & 26) != 0) {
            ViewBindingAdapters.setVisible(this.countView, bool);
        }
    }

    @Override // o.LongClickCallback.Listener
    public final boolean handleLongClick() {
        // Returns false when there is no model or handler; otherwise it returns the handler's
        // result.
        ChatReactionsVM chatReactionsVM = this.viewModel;
        if (chatReactionsVM != null) {
            IReactionListener handler = chatReactionsVM.getHandler();
            if (handler != null) {
                return handler.onReactionLongClicked();
            }
        }
        return false;
    }
}
