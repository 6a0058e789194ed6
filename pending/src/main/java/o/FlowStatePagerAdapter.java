/*
 * Supplies a pager with one page per flow state, kept in a list whose order matches pager
 * positions. Pages are inserted with addFlowState. getItem builds each page's fragment through
 * FlowFragmentProvider on first request and stores it on the page, so later calls for that
 * position return the same instance. Titles and names are read from the same list, so positions
 * must be below getCount.
 */
package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.model.FlowState;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class FlowStatePagerAdapter extends NamedFragmentPagerAdapter {
    /**
     * Page records in display order; its size is what getCount reports.
     */
    private final ArrayList<FlowStatePage> mFlowStateList = new ArrayList();

    public FlowStatePagerAdapter(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter((Object) fragmentManager, "fm");
        super(fragmentManager);
    }

    public final void addFlowState(FlowState flowState, int i) {
        Intrinsics.checkNotNullParameter((Object) flowState, "flowState");
        // Inserts at position i and shifts later pages right; i must be from 0 to the current
        // size, or ArrayList throws IndexOutOfBoundsException.
        this.mFlowStateList.add(i, new FlowStatePage(flowState, null, null, null, 14));
    }

    @Override
    public Fragment getItem(int i) {
        FlowStatePage flowStatePage = (FlowStatePage) this.mFlowStateList.get(i);
        Intrinsics.checkNotNullExpressionValue(flowStatePage, "mFlowStateList[position]");
        FlowStatePage flowStatePage2 = flowStatePage;
        BaseFragment fragment = flowStatePage2.getFragment();
        if (fragment != null) {
            return (Fragment) fragment;
        }
        FlowFragmentProvider provider = FlowFragmentProvider.INSTANCE;
        // Create the page's fragment on first access and cache it on the page
        BaseFragment newFragment = FlowFragmentProvider.createFragment(((FlowStatePage) this.mFlowStateList.get(i)).getFlowState());
        // The new fragment is told not to send events before the pager receives it.
        newFragment.setShouldSendEvent(false);
        flowStatePage2.setFragment(newFragment);
        return (Fragment) newFragment;
    }

    @Override
    public int getCount() {
        return this.mFlowStateList.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Uses the title unless TextChecks reports it empty, then falls back to the page name.
        return TextChecks.isEmpty((CharSequence) ((FlowStatePage) this.mFlowStateList.get(i)).getTitle()) ? ((FlowStatePage) this.mFlowStateList.get(i)).getName() : ((FlowStatePage) this.mFlowStateList.get(i)).getTitle();
    }

    @Override
    public final String getItemName(int i) {
        String name = ((FlowStatePage) this.mFlowStateList.get(i)).getName();
        // A page without a name yields an empty string rather than null.
        if (name != null) {
            Intrinsics.checkNotNull((Object) name);
            return name;
        }
        return "";
    }
}
