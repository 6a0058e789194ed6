/*
 * Binds two string pairs to a row of four text views: the first pair's halves go to title and
 * subtitle, and the second's to value title and value subtitle. Each setter stores its pair, sets
 * a dirty bit and requests a rebind. Bit 1 marks the first pair, bit 2 the second, and bit 4 a
 * full refresh. executeBindings consumes the bits and rewrites only the views whose pair changed.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.ui.CustomTextView;

import kotlin.Pair;

public class PairTextBinding extends PairTextBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 4.
     */
    private long mDirtyFlags = -1;

    static {
        // Maps two view ids to binding slots 5 and 6, which are found by id rather than tag.
        // mapBindings fills seven slots in all.
        sViewsWithIds.put(2131363189, 5);
        sViewsWithIds.put(2131363198, 6);
    }

    public PairTextBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private PairTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root row. Slots 1, 3, 2 and 4 become title, value title, subtitle and
        // value subtitle, following the base constructor's parameter order.
        super(dataBindingComponent, view, 0, (CustomTextView) bindings[1], (CustomTextView) bindings[3], (CustomTextView) bindings[2], (CustomTextView) bindings[4]);
        ((TableRow) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.valueTitleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueSubtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 39 is the first pair and id 40 the second. Any other id returns false, and a value of
        // the wrong type throws ClassCastException.
        if (39 == variableId) {
            setFirstPair((Pair) value);
        } else if (40 != variableId) {
            return false;
        } else {
            setSecondPair((Pair) value);
        }
        return true;
    }

    public void setFirstPair(Pair<String, String> pair) {
        this.firstPair = pair;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setSecondPair(Pair<String, String> pair) {
        this.secondPair = pair;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String valueSubtitle;
        String title;
        String subtitle;
        String valueTitle = null;
        synchronized (this) {
            // The bits are read and cleared in one locked step, so a setter that runs after this
            // point leaves its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Pair<String, String> firstPairValue = this.firstPair;
        Pair<String, String> secondPairValue = this.secondPair;
        // Mask 5 means bit 1 or bit 4. After setFirstPair alone, dirty is 1: 1 & 5 = 1 rewrites
        // title and subtitle, while 1 & 6 = 0 leaves the value views alone. After invalidateAll,
        // dirty is 4 and both masks match, so a null pair passes null text.
        long firstPairFlags = dirtyFlags & 5;
        if (firstPairFlags != 0) {
            if (firstPairValue != null) {
                String first = firstPairValue.getFirst();
                subtitle = firstPairValue.getSecond();
                title = first;
            } else {
                subtitle = null;
                title = null;
            }
        } else {
            subtitle = null;
            title = null;
        }
        long secondPairFlags = dirtyFlags & 6;
        if (secondPairFlags != 0) {
            if (secondPairValue != null) {
                valueTitle = secondPairValue.getFirst();
                valueSubtitle = secondPairValue.getSecond();
            } else {
                valueSubtitle = null;
            }
        } else {
            valueSubtitle = null;
        }
        // Views are written only when their mask matched, so a change to one pair never touches
        // the other pair's views.
        if (firstPairFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if (secondPairFlags != 0) {
            TextViewBindingAdapter.setText(this.valueTitleView, valueTitle);
            TextViewBindingAdapter.setText(this.valueSubtitleView, valueSubtitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observable field to react to.
        return false;
    }
}
