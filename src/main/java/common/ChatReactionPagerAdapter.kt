package common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.app.dream11.model.FlowState
import o.FragmentFactory

/**
 * Pages of the reactions sheet: one page per flow state added (a reaction user listing), built by
 * [FragmentFactory] for that state.
 */
class ChatReactionPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val states = ArrayList<FlowState>()

    /** Puts the page for [flowState] at [index] (pages after it move one place on). */
    fun addState(flowState: FlowState, index: Int) {
        states.add(index, flowState)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = states.size

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun getItem(position: Int): Fragment = FragmentFactory.fragmentFor(states[position])
}
