/*
 * Binds a ThemeState to a single tab text view that shows a social connection status. The binding
 * observes two observable fields of the state, enabled and connection status, registered as local
 * fields 0 and 1. A change in either one sets bit 0x1 or 0x2 through onFieldChange, setTheme sets
 * 0x4 and invalidateAll sets 0x8. executeBindings re-reads both fields and re-registers observers
 * whenever any of these four bits is set, and attaches the click listener only on a full refresh.
 * A click passes the current theme to the theme's own listener.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.app.dream11.social.SocialHelper;
import o.ThemeState;
import com.garmeza.design.textview.D11TextView;

public class SocialConnectBindingImpl extends SocialConnectBinding implements ClickCallback.Listener {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  private final View.OnClickListener clickListener;

  public SocialConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Two views are found: the root frame at index 0 and the tab text at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SocialConnectBindingImpl(androidx.databinding.
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 reserves the observer slots used by updateRegistration below.
    super(bindingComponent, root, 2
      , (D11TextView) bindings[1]
      );
    this.tabText.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    this.clickListener = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Although only 0x8 is set, the 0xf check in executeBindings still recomputes the status
        // binding.
        mDirtyFlags = 0x8L;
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
    boolean variableSet = true;
    if (11 == variableId) {
      setTheme((ThemeState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTheme(ThemeState Theme) {
    this.mTheme = Theme;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // These local ids match the slots passed to updateRegistration: 0 for enabled and 1 for
        // status.
        case 0 :
            return onChangeThemeEnabled(fieldId);
        case 1 :
            return onChangeThemeStatus(fieldId);
    }
    return false;
  }

  private boolean onChangeThemeEnabled(int fieldId) {
    // Only field id 0 marks the binding dirty; any other id leaves it unchanged and returns false.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  private boolean onChangeThemeStatus(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    SocialHelper.ConnectionStatus themeStatusGet = null;
    java.lang.Boolean themeEnabledGet = null;
    androidx.databinding.ObservableField<java.lang.Boolean> themeEnabled = null;
    androidx.databinding.ObservableField<SocialHelper.ConnectionStatus> themeStatus = null;
    ThemeState theme = mTheme;
    boolean themeEnabledBoxed = false;

    if ((dirtyFlags & 0xfL) != 0) {

            if (theme != null) {
                themeEnabled = theme.getEnabled();
                themeStatus = theme.getConnectionStatus();
            }

            // Re-registering moves the observers to the current theme's fields, or clears them
            // when the theme is null, so fields of a replaced theme stop triggering rebinds.
            updateRegistration(0, themeEnabled);
            updateRegistration(1, themeStatus);

            if (themeEnabled != null) {
                themeEnabledGet = themeEnabled.get();
            }
            if (themeStatus != null) {
                themeStatusGet = themeStatus.get();
            }

            // safeUnbox turns a null Boolean into false, so a missing theme or an empty enabled
            // field binds as disabled.
            themeEnabledBoxed = androidx.databinding.ViewDataBinding.safeUnbox(themeEnabledGet);
    }
    if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full refresh; it reads mTheme at click time, so
            // theme changes do not need it attached again.
            this.tabText.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0xfL) != 0) {

            SocialHelper.bindConnectionStatus(this.tabText, themeStatusGet, themeEnabledBoxed);
    }
  }

  @Override
  public final void onCallbackClick(int sourceId, View callbackArg_0) {
    // There is only one callback id, so sourceId is not checked.
    ThemeState theme = mTheme;
    if (theme != null) {
        ThemeState.Listener themeListener = theme.getListener();
        if (themeListener != null) {
            themeListener.onThemeChanged(theme);
        }
    }
  }
}
