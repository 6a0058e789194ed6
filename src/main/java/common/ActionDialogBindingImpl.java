/*
 * Binds an ActionDialogState to a dialog with five text views: a fixed title, a message formatted
 * from the state's message argument, and close, primary and secondary buttons. A dirty mask
 * records what must be rebound. Bit 0x1 means the state changed and bit 0x2 means a full refresh.
 * Setters set bits and request a rebind, and executeBindings reads and clears the mask under the
 * lock before updating only the affected views. Button clicks go through ClickCallback instances
 * that call onCallbackClick with ids 1 to 3. That method reads the state's listener at click time,
 * so a state set after the listeners were attached is still used.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garmeza.design.textview.D11TextView;

public class ActionDialogBindingImpl extends ActionDialogBinding implements ClickCallback.Listener {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this value with 0x2.
   */
  private long mDirtyFlags = -1L;

  private final View.OnClickListener backListener;

  private final View.OnClickListener actionListener;

  private final View.OnClickListener closeListener;

  public ActionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings collects 6 views from the root, filling indices 0 to 5 of the array that the
    // private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActionDialogBindingImpl(androidx.databinding.
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (D11TextView) bindings[2]
      , (D11TextView) bindings[1]
      , (D11TextView) bindings[5]
      , (D11TextView) bindings[3]
      , (D11TextView) bindings[4]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.closeView.setTag(null);
    this.messageView.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);

    // callback ids: 1 = secondary button, 2 = primary button, 3 = close
    this.backListener = new ClickCallback(this, 1);
    this.actionListener = new ClickCallback(this, 2);
    this.closeListener = new ClickCallback(this, 3);
    // Forces a first pass that sets the title and attaches the click listeners, even before any
    // state is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The message is rebound when a bit in 0x3 is set and the title and listeners when 0x2 is
        // set, so 0x2 alone refreshes everything.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, whether from setMenuState or invalidateAll, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 87 is the id of the state variable; any other id returns false and nothing is stored.
    if (87 == variableId) {
      setMenuState((ActionDialogState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMenuState(ActionDialogState MenuState) {
    this.mMenuState = MenuState;
    synchronized(this) {
        // OR keeps a pending full refresh (0x2) from being lost if it has not run yet.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared under the lock, so a setter running during this pass sets
    // bits for the next pass instead of having them wiped.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ActionDialogState menuState = mMenuState;
    java.lang.String menuStateString = null;
    java.lang.String messageArgument = null;

    if ((dirtyFlags & 0x3L) != 0) {

            if (menuState != null) {
                messageArgument = menuState.getMessageArgument();
            }

            // With a null state the format argument is null, but the message string is still built
            // and set.
            menuStateString = messageView.getResources().getString(2131886222, messageArgument);
    }
    // A state change alone (0x1) leaves the title and listeners in place; the listeners look up
    // mMenuState at click time.
    if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, this.titleView.getResources().getString(2131886223));
            this.closeView.setOnClickListener(this.closeListener);
            this.secondaryButton.setOnClickListener(this.backListener);
            this.primaryButton.setOnClickListener(this.actionListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.messageView, menuStateString);
    }
  }

  @Override
  public final void onCallbackClick(int sourceId, View callbackArg_0) {
    // Each branch reads the current state and its listener and does nothing when either is null.
    if (sourceId == 1) {
        ActionDialogState menuState = mMenuState;
        if (menuState != null) {
            ActionDialogState.Listener listener = menuState.getListener();
            if (listener != null) {
                listener.onSecondaryClick(menuState.getSecondaryArgument());
            }
        }
    }
    else if (sourceId == 2) {
        ActionDialogState menuState = mMenuState;
        if (menuState != null) {
            ActionDialogState.Listener listener = menuState.getListener();
            if (listener != null) {
                listener.onPrimaryClick(menuState.getPrimaryArgument());
            }
        }
    }
    else if (sourceId == 3) {
        ActionDialogState menuState = mMenuState;
        if (menuState != null) {
            ActionDialogState.Listener listener = menuState.getListener();
            if (listener != null) {
                listener.onCloseClick();
            }
        }
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding registers no observable fields (local field count 0), so there is never anything
    // to mark dirty.
    return false;
  }
}
