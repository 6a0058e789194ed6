/*
 * Passes the result of a DataRequest on to ListHandler.handle, together with the binding, item
 * list and listener captured when the callback was built.
 */
package o;

import java.util.HashMap;
import java.util.List;

public final class ListResultCallback implements DataRequest.Callback {
    public final DataBinding binding;
    public final List items;
    public final ListHandler.Listener listener;

    public ListResultCallback(DataBinding binding2, List items2, ListHandler.Listener listener2) {
        this.binding = binding2;
        this.items = items2;
        this.listener = listener2;
    }

    /**
     * The args map is ignored. Only the completed list reaches the handler, as its last argument.
     */
    @Override
    public final void onComplete(List sender, HashMap args) {
        ListHandler.handle(this.binding, this.items, this.listener, sender);
    }
}
