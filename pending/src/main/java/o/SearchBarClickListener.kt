/*
 * A click listener holding a SearchBarView that, on every click, passes it to
 * SearchBarView.valueOf and ignores the result.
 */
package o

import android.view.View
import com.swmansion.rnscreens.SearchBarView

class SearchBarClickListener(@JvmField val searchBar: SearchBarView) : View.OnClickListener {
    override fun onClick(v: View) {
        SearchBarView.valueOf(searchBar)
    }
}
