package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.app.dream11.chat.viewmodels.GroupJoinVM;

/**
 * Binding of the group preview sheet (group_join_bottom_sheet): its close button and member grid,
 * which the sheet drives itself, and the preview model it is given under 25 (BR.groupJoinPreviewVM).
 */
public class GroupJoinBottomSheetBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.membersList, 2);
    }

    public final View closeButton;
    public final RecyclerView membersList;
    private GroupJoinVM groupJoinPreviewVM;

    public GroupJoinBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private GroupJoinBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (View) bindings[1];
        this.membersList = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 25) {
            return false;
        }
        groupJoinPreviewVM = (GroupJoinVM) variable;
        return true;
    }

    public GroupJoinVM getGroupJoinPreviewVM() {
        return groupJoinPreviewVM;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
