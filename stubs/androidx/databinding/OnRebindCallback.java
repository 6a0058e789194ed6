// Stand-in for androidx data binding's OnRebindCallback: told before a binding re-binds (and may cancel it), when it was cancelled and after it bound.
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {
    /** Returns false to cancel this pass of the bindings. */
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
