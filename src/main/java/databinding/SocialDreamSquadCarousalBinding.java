/*
 * Binds the pending-request carousel of the chat list's first row. setVariable stores the view
 * model, marks it dirty and asks for a rebind. executeBindings then registers the model's two
 * observable fields as local ids 0 and 1, and pushes data, refreshes and the filled flag into the
 * carousel. onFieldChange maps later changes of those fields back onto dirty bits. All dirty state
 * is read and written under the binding's own lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.R;
import com.app.dream11.chat.chatlist.PendingRequestCarousalVM;
import com.app.dream11.social.pendingrequest.PendingRequestCarousalComponent;

import common.PendingRequestData;

/**
 * Binding of layout/social_dream_squad_carousal, the chat list's first row: its pending-request
 * carousel, given the row's PendingRequestCarousalVM under 92 (BR.vm). The carousel loads the
 * requests for the chat list when first bound, again each time the model's refreshCount grows,
 * and is told whether the chat list below has rows (chatListFilled).
 */
public class SocialDreamSquadCarousalBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits combine by OR. FILLED re-pushes chatListFilled, REFRESH reloads the carousel, and
     * MODEL re-registers observers and sets new data; for example, 1|2 = 3 means a flag push and a
     * reload are both pending.
     */
    private static final long FILLED = 1, REFRESH = 2, MODEL = 4;

    static {
        sViewsWithIds.put(R.id.pendingRequestCarousal, 1);
    }

    public final PendingRequestCarousalComponent carousal;
    private PendingRequestCarousalVM vm;
    private long dirty;

    public SocialDreamSquadCarousalBinding(DataBindingComponent bindingComponent, View root) {
        // The first 2 sizes the bindings array (root at 0, carousel at 1); the 2 passed to super
        // is the number of observed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SocialDreamSquadCarousalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.carousal = (PendingRequestCarousalComponent) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false, telling the caller this binding does not take that variable.
        if (variableId != 92) {
            return false;
        }
        // Setting the same instance again leaves the flags as they are and asks for no rebind.
        if (value != vm) {
            vm = (PendingRequestCarousalVM) value;
            synchronized (this) {
                dirty |= MODEL;
            }
            requestRebind();
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only FILLED is set, so this re-pushes the flag without re-registering or reloading.
            dirty |= FILLED;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Id 0 is chatListFilled; any other id, here 1, is refreshCount, as registered in
            // executeBindings.
            dirty |= localFieldId == 0 ? FILLED : REFRESH;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        PendingRequestCarousalVM model;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a change during this
            // pass marks a new pass instead of being lost.
            flags = dirty;
            dirty = 0;
            model = vm;
        }
        if (model == null) {
            return;
        }
        // The branch is else-if because setData already loads the data. Flags 6 (MODEL|REFRESH)
        // therefore call setData only, with no separate refresh.
        if ((flags & MODEL) != 0) {
            updateRegistration(0, model.getChatListFilled());
            updateRegistration(1, model.getRefreshCount());
            carousal.setData(new PendingRequestData("chat_list"));
        } else if ((flags & REFRESH) != 0) {
            carousal.refresh();
        }
        // Flags 2 (REFRESH alone) skip this step; 1 or 4 push the current value.
        if ((flags & (FILLED | MODEL)) != 0) {
            carousal.setChatListFilled(model.getChatListFilled().get());
        }
    }
}
