/*
 * RecyclerView decoration that spaces items in a grid of spanCount columns. It splits the spacing
 * between neighbouring cells by column so every column ends up the same width. With includeEdge it
 * also adds spacing along the outer edges.
 */
package o;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private boolean includeEdge;
    private int spacing;
    private int spanCount;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int spans = this.spanCount;
        // The column comes from adapter position modulo spanCount, so the layout assumes each item
        // spans one column.
        int column = childAdapterPosition % spans;
        if (this.includeEdge) {
            int space = this.spacing;
            // With edges, for example spanCount 3 and spacing 30: column 0 gets left 30 and right
            // 10, column 1 gets left 20 and right 20, and column 2 gets left 10 and right 30.
            rect.left = space - ((column * space) / spans);
            rect.right = ((column + 1) * space) / this.spanCount;
            // Only the first row gets top spacing, and every row gets bottom spacing, so the gap
            // between rows equals spacing.
            if (childAdapterPosition < this.spanCount) {
                rect.top = space;
            }
            rect.bottom = this.spacing;
            return;
        }
        // Without edges, for example spanCount 3 and spacing 30: column 0 gets left 0 and right
        // 20, column 1 gets left 10 and right 10, and column 2 gets left 20 and right 0, so the
        // outer edges stay flush.
        rect.left = (this.spacing * column) / spans;
        int space = this.spacing;
        rect.right = space - (((column + 1) * space) / this.spanCount);
        // Top spacing skips the first row, so only the gaps between rows are filled.
        if (childAdapterPosition >= this.spanCount) {
            rect.top = space;
        }
    }
}
