/*
 * View updater whose update call does nothing when it is invoked.
 */
package com.app.dream11.dream11

import o.ViewUpdater

class ReactHomeActivityViewUpdater internal constructor() :
    ViewUpdater {
    override fun update() {
        // ignore
    }
}
