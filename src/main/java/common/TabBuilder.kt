package common

import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import `in`.picksgame.R

/** Builds the reactions sheet's tabs: the reaction's icon with its count beside it. */
object TabBuilder {

    /**
     * Adds a tab at [index] showing [drawable] and [countText] (in the view [R.id.tvTabCountValue]);
     * the tab's tag is the reaction [key], by which the sheet finds the tab again.
     */
    @JvmStatic
    fun build(tabLayout: TabLayout, index: Int, key: String, countText: String, drawable: Int) {
        val context = tabLayout.context
        val view = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }
        view.addView(ImageView(context).apply { setImageResource(drawable) })
        view.addView(TextView(context).apply {
            id = R.id.tvTabCountValue
            text = countText
        })
        tabLayout.addTab(tabLayout.newTab().setCustomView(view).setTag(key), index, false)
    }
}
