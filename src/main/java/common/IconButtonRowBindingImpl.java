/*
 * Binding for a row with an icon, texts and a button that binds no data: it only locates its views
 * and tracks whether a pass is pending. A static id table lets mapBindings place each view at a
 * fixed array index. The constructor hands the views to the base class, and executeBindings does
 * nothing but clear the dirty mask.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;

public class IconButtonRowBindingImpl extends IconButtonRowBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each layout id maps to its index in the array that mapBindings fills. Index 0 is the root
    // layout, which has no entry here.
    sViewsWithIds.put(R.id.red, 1);
    sViewsWithIds.put(R.id.credit_card_icon, 2);
    sViewsWithIds.put(R.id.action_icon, 3);
    sViewsWithIds.put(R.id.gift_code_icon, 4);
    sViewsWithIds.put(R.id.action_view, 5);
  }

  private long mDirtyFlags = -1L;

  public IconButtonRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private IconButtonRowBindingImpl(androidx.databinding.
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (D11TextView) bindings[3]
      , (ImageView) bindings[2]
      , (LinearLayout) bindings[0]
      , (D11Button) bindings[4]
      , (D11TextView) bindings[1]
      );
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets 0x1, so hasPendingBindings stays true until the first executeBindings clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      // Reports every id as set and stores nothing; this layout has no variables to apply.
      return true;
  }

  @Override
  public void executeBindings() {
    // nothing is bound; only the pending state is cleared
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
