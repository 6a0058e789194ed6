// Stand-in for androidx data binding's DataBindingComponent: the (here empty) holder of instance binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
