package o

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import common.ReactBridgeFeature

/**
 * Builds the presenters of native screens and keeps the FC login loader's current one, so the
 * React side can tell it the content is ready.
 */
class ComponentHolder private constructor() {
    @Volatile var fcLoginLoaderPresenter: D11FCLoginLoaderPresenter? = null
        private set

    fun getD11FCLoginLoaderPresenter(view: D11FCLoginLoaderView): D11FCLoginLoaderPresenter =
        D11FCLoginLoaderPresenter(view).also {
            it.observe(ReactBridgeFeature(DataHolderFactory.getInstance().provider, ServiceFactory.getInstance().provider))
            fcLoginLoaderPresenter = it
        }

    companion object {
        private val instance = ComponentHolder()

        @JvmStatic
        fun getInstance(): ComponentHolder = instance
    }
}
