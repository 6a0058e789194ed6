/*
 * Data binding for a sheet whose root holds a close button and an included layout_group_join, with
 * nearly all work delegated to the included GroupJoinViewBinding. The public constructor maps the
 * three tagged views and passes them to the private one, which sets the fields and registers the
 * include. Variable 25, the lifecycle owner, invalidation and the pending-binding check are all
 * forwarded to the include. This binding tracks no observable fields of its own.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.app.dream11.chat.viewmodels.GroupJoinVM;

/**
 * Binding of the group preview sheet (group_join_bottom_sheet): its close button, which the sheet
 * drives itself, and the included preview (layout_group_join, bound by GroupJoinViewBinding: the
 * group's picture, name, member count or error, the Join button and the member grid). The preview
 * model it is given under 25 (BR.groupJoinPreviewVM) goes to the included binding.
 */
public class GroupJoinBottomSheetBinding extends ViewDataBinding {
    /**
     * Size 3 matches the bindings array: index 0 is the root, 1 the close button, 2 the include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root (slot 0) includes layout_group_join, and its binding is stored at bindings[2].
        sIncludes.setIncludes(0, new String[]{"layout_group_join"}, new int[]{2}, new int[]{R.layout.layout_group_join});
        // closeButton has an id but no expression, so it is found by id and stored at bindings[1].
        sViewsWithIds.put(R.id.closeButton, 1);
    }

    public final View closeButton;
    public final GroupJoinViewBinding groupJoin;
    public final RecyclerView membersList;

    public GroupJoinBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GroupJoinBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (View) bindings[1];
        this.groupJoin = (GroupJoinViewBinding) bindings[2];
        setContainedBinding(this.groupJoin);
        // membersList is not a view of this layout. It aliases the include's recyclerView, so it
        // can be read only after groupJoin is set.
        this.membersList = this.groupJoin.recyclerView;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows the variable does not belong here. A
        // value under 25 that is not a GroupJoinVM fails the cast.
        if (variableId != 25) {
            return false;
        }
        groupJoin.setViewModel((GroupJoinVM) variable);
        return true;
    }

    /**
     * Reads back through the include, since this binding stores no model itself.
     */
    public GroupJoinVM getGroupJoinPreviewVM() {
        return groupJoin.getViewModel();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        groupJoin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        // Invalidated and pending state live only in the include, so both this method and
        // hasPendingBindings defer to it.
        groupJoin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return groupJoin.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 local fields, so no field change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the include's pending bindings, because this layout has no expressions of its own.
        executeBindingsOn(groupJoin);
    }
}
