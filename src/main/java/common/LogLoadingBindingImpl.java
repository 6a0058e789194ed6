/*
 * Drives a shimmer loading placeholder from a single nullable Boolean. setLoading marks the
 * binding dirty and requests a rebind. executeBindings then switches the shimmer's active state
 * and visibility on the root.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class LogLoadingBindingImpl extends LogLoadingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ShimmerFrameLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view ids without binding expressions, mapped to their index in the bound views array
        sViewsWithIds.put(2131362832, 1);
        sViewsWithIds.put(2131363734, 2);
        sViewsWithIds.put(2131363737, 3);
        sViewsWithIds.put(2131362833, 4);
    }

    public LogLoadingBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // Five slots are mapped, but only slot 0, the shimmer root, is bound. Slots 1 to 4 are the
        // id-only views listed above.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, LogLoadingBindingImpl.sIncludes, LogLoadingBindingImpl.sViewsWithIds));
    }

    private LogLoadingBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ShimmerFrameLayout)array[0]).setTag(null);
        this.setRootTag(view);
        // Starts dirty so the placeholder state is applied on the first frame even if loading was
        // never set.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean loading = this.loading;
        final long n = mDirtyFlags & 0x3L;
        final boolean b = false;
        boolean safeUnbox = b;
        if (n != 0L) {
            // safeUnbox turns a null loading value into false, so the shimmer is inactive until a
            // real true arrives.
            safeUnbox = ViewDataBinding.safeUnbox(loading);
        }
        if (n != 0L) {
            BindingUtils.setActive(this.mboundView0, safeUnbox);
            // Visibility gets the boxed value itself, null included. Only the active state uses
            // the unboxed false.
            BindingUtils.setVisible(this.mboundView0, loading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside mask 0x3, so this forces both root calls on the next pass.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Only variable id 34 is accepted. It casts the value to Boolean, so a non-Boolean value
        // throws ClassCastException here.
        if (34 == n) {
            this.setLoading((Boolean)o);
            return true;
        }
        return false;
    }

    public void setLoading(final Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }
}
