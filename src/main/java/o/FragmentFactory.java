/*
 * Picks a fragment for a flow state. The chat reaction listing state gets its own fragment and
 * every other state falls back to a plain BaseFragment. The state is attached to whichever
 * fragment is returned.
 */
package o;

import com.app.dream11.chat.reaction.ChatReactionListingFragment;
import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentFactory {
    public static final FragmentFactory INSTANCE = new FragmentFactory();

    private FragmentFactory() {
    }

    public static BaseFragment fragmentFor(FlowState flowState) {
        // A null flowState throws here, before the switch runs.
        Intrinsics.checkParameterIsNotNull(flowState, "flowState");
        BaseFragment fragment = null;
        switch (flowState.getFlowState()) {
            case CHAT_REACTION_USER_LISTING:
                fragment = new ChatReactionListingFragment();
                break;
        }
        // Any state without a case in the switch leaves fragment null and so gets the base
        // fragment.
        if (fragment == null) {
            fragment = new BaseFragment();
        }
        fragment.setFlowState(flowState);
        return fragment;
    }
}
