package o

import com.garmeza.react.D11ReactFragment

/** Hands a permission result the fragment received to the listener that asked for it. */
class PermissionResultHandler(
    fragment: D11ReactFragment,
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
) {
    init {
        D11ReactFragment.provide(fragment, requestCode, permissions, grantResults)
    }
}
