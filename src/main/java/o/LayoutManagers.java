/*
 * Gives RecyclerView setup code a way to ask for a linear layout manager. The orientation and
 * reverse flag are fixed when the provider is created, and each createLayoutManager call builds a
 * new LinearLayoutManager from the given view's context.
 */
package o;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutManagers {

    public interface LayoutManagerProvider {
        RecyclerView.LayoutManager createLayoutManager(RecyclerView recyclerView);
    }
    public static final class Creator {
        public static LayoutManagerProvider create(final int orientation, final boolean reverseLayout) {
            return (LayoutManagerProvider)new LayoutManagerProvider() {
                @Override
                public RecyclerView.LayoutManager createLayoutManager(final RecyclerView recyclerView) {
                    // Throws at once if the view is null, before its context is read.
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    return (RecyclerView.LayoutManager)new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout);
                }
            };
        }
    }

    public static final LayoutManagerProvider linearLayoutManager(final int orientation, final boolean reverseLayout) {
        return Creator.create(orientation, reverseLayout);
    }
}
