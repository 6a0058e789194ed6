/*
 * Reads the UI nodes transformer from CoreServiceLocator on each call; InteractionsTrackerFactory
 * passes this object to a.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.interactionstracking.UINodeTransformer

internal object UiNodeTransformerProvider : () -> UINodeTransformer {
    override fun invoke(): UINodeTransformer {
        return CoreServiceLocator.getUiNodesTransformer()
    }
}
