// Stand-in for androidx data binding's OnRebindCallback (not served): told before a binding re-runs its
// bindings (returning false cancels that run), when a run is cancelled, and after it ran.
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
