/*
 * RecyclerView adapter that shows a list of text-and-symbol items, one row per element.
 * onCreateViewHolder inflates a row and wraps it in a holder that binds its views once.
 * onBindViewHolder takes the element at the position and has the holder set its text and symbol
 * visibility. The list passed in is held directly rather than copied, so the row count follows its
 * current size.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class TrustedWebActivityCallbackRemote extends RecyclerView.Adapter<TrustedWebActivityCallbackRemote.BulletPointViewHolder> {
    private final ArrayList<TrustedWebActivityCallback> pointers;

    public TrustedWebActivityCallbackRemote(ArrayList<TrustedWebActivityCallback> pointersList) {
        Intrinsics.checkNotNullParameter(pointersList, "pointersList");
        this.pointers = pointersList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(BulletPointViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position must lie within the list, or ArrayList.get throws
        // IndexOutOfBoundsException.
        TrustedWebActivityCallback bulletPoint = this.pointers.get(position);
        Intrinsics.checkNotNullExpressionValue(bulletPoint, "pointersList[position]");
        holder.bind(bulletPoint);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public BulletPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_consent_bullet_pointers, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   …_pointers, parent, false)");
        return new BulletPointViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.pointers.size();
    }

    public final class BulletPointViewHolder extends RecyclerView.ViewHolder {
        /**
         * Created once per holder, so every later bind reuses the same view references.
         */
        private BulletPointBinding binding;

        public BulletPointViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            BulletPointBinding bulletPointBinding = BulletPointBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bulletPointBinding, "bind(view)");
            this.binding = bulletPointBinding;
        }

        /**
         * Sets the row text and shows the symbol only when the item asks for one.
         */
        public final void bind(TrustedWebActivityCallback bulletPoint) {
            Intrinsics.checkNotNullParameter(bulletPoint, "bulletPoint");
            this.binding.text.setText(bulletPoint.getText());
            // View.GONE, so a hidden symbol takes no space.
            this.binding.symbol.setVisibility(bulletPoint.isSymbolRequired() ? View.VISIBLE : View.GONE);
        }
    }
}
