/*
 * Callback that binds one item of type T at a given position to an onPull binding.
 */
package o;

public interface getDistance<T> {
    void onItemBind(onPull binding, int position, T item);
}
