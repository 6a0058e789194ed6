/*
 * A ViewPager that accepts only EventsFragmentStatePagerAdapter adapters and reports a page view
 * to AnalyticsTracker whenever a page is selected. The listener is added on attach and removed on
 * detach, so selections are reported only while attached. Each report uses the page title, the
 * simple class name of the hosting BaseActivity's current fragment, and the adapter's eventId.
 */
package com.app.dream11.ui

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.dream11.dream11.BaseActivity
import common.AnalyticsTracker
import common.EventsFragmentStatePagerAdapter

class EventsViewPager : ViewPager {
    var eventsAdapter: EventsFragmentStatePagerAdapter<*>? = null

    private val pageChangeListener = object : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            eventsAdapter?.let {
                // Without an adapter, or for a position outside 0 until count, nothing is
                // reported.
                if (position > -1 && position < it.count) {
                    val title = (it.getPageTitle(position) as CharSequence)
                    // The context must be a BaseActivity or this cast throws. With no current
                    // fragment, the screen name is empty.
                    val screenName = (context as BaseActivity).currentFragment?.javaClass?.simpleName ?: ""

                    AnalyticsTracker.trackPageView(screenName, title.toString(), it.eventId)
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setAdapter(adapter: PagerAdapter?) {
        // Null and any other adapter type are rejected here, before anything is stored or passed
        // to ViewPager.
        if (adapter !is EventsFragmentStatePagerAdapter<*>) throw IllegalStateException("Adapter should be a subclass of EventsFragmentStatePagerAdapter")
        this.eventsAdapter = adapter
        super.setAdapter(adapter)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addOnPageChangeListener(pageChangeListener)
    }

    override fun onDetachedFromWindow() {
        removeOnPageChangeListener(pageChangeListener)
        super.onDetachedFromWindow()
    }
}
