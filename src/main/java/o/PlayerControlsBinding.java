/*
 * Data binding for the player controls layout that binds no variables: it maps 17 views, marks
 * itself dirty with a single flag and, on executeBindings, only clears that flag.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class PlayerControlsBinding extends PlayerControlsBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing anything.
        return true;
    }

    public PlayerControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 entries: the root FrameLayout at index 0 plus the 16 ids listed in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private PlayerControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        // -1 sets all bits until invalidateAll below narrows the flags to 1.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound here; clearing the flag is enough for hasPendingBindings to report
            // false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observed field is tracked.
        return false;
    }

    static {
        // Maps each view id to its slot in the bindings array, slots 1 to 16; the ids come from
        // two different R classes.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(in.picksgame.R.id.backwardRewindCustomBtn, 1);
        sViewsWithIds.put(R.id.booster, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(in.picksgame.R.id.forwardRewindCustomBtn, 4);
        sViewsWithIds.put(in.picksgame.R.id.tv_current_time, 5);
        sViewsWithIds.put(R.id.exo_position, 6);
        sViewsWithIds.put(R.id.exo_duration, 7);
        sViewsWithIds.put(in.picksgame.R.id.player_seek_bar, 8);
        sViewsWithIds.put(in.picksgame.R.id.goLiveButton, 9);
        sViewsWithIds.put(in.picksgame.R.id.liveVideoTv, 10);
        sViewsWithIds.put(R.id.playback_bitrate_info, 11);
        sViewsWithIds.put(R.id.sound, 12);
        sViewsWithIds.put(R.id.full_screen_btn, 13);
        sViewsWithIds.put(R.id.share, 14);
        sViewsWithIds.put(R.id.exo_play, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
    }
}
