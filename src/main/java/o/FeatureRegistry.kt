/*
 * Holds one shared registry of feature objects, each built on first access from the providers of
 * the service and data holder factories. initialize must run before getInstance, because the
 * instance is a lateinit property and reading it earlier throws. The features that take a window
 * all receive the same lazily created window. forwarding reads actionMode, so the order of
 * creation follows property use rather than declaration. dispatch lets callers build some features
 * ahead of their first use.
 */
package o

import com.app.dream11.chat.SendbirdChatFeature
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.reactnativehome.PrefetchFeature

/**
 * Lazily created feature implementations built from the service and data holder factories.
 * The shared instance is set up through [initialize].
 **/
@PublishedApi
internal  class FeatureRegistry private constructor(private val serviceFactory:ServiceFactory,private val holderFactory:DataHolderFactory
) {

    /**
     * Created once, so actionMode, twilight, animation, selectTransition, wrappedDrawable and
     * position all share the same window instance.
     */
    private val window: AttachedWindow<AnimationEnd> by lazy(DetachedWindowProvider)
    val actionMode by lazy { ActionModeProvider(holderFactory.provider,serviceFactory.provider,window) }
    val panelState by lazy { PanelFeatureState(serviceFactory.provider, holderFactory.provider) }

    val prefetchFeature: PrefetchFeature by lazy {PrefetchFeature(serviceFactory.provider,holderFactory.provider)}
    val panelMenu  by lazy {PanelMenu(serviceFactory.provider, holderFactory.provider)}
    /**
     * Reading actionMode here means the first access to forwarding also creates actionMode if it
     * does not exist yet.
     */
    val forwarding by lazy { ForwardingStarted(actionMode,serviceFactory.provider,holderFactory.provider)}
    val recreateTask by lazy { RecreateTask(serviceFactory.provider,holderFactory.provider)}
    val createActionMode by lazy { CreateActionMode(holderFactory.provider,serviceFactory.provider)}
    val panelContent by lazy { PanelContent(serviceFactory.provider, holderFactory.provider) }
    val themeContext by lazy { ThemeContext(serviceFactory.provider, holderFactory.provider) }
    val twilight: TwilightCalc by lazy {
        TwilightCalc(
            holderFactory.provider, serviceFactory.provider, window
        )
    }
    val textView by lazy { TextViewFactory(serviceFactory.provider, holderFactory.provider) }

    val animation by lazy {
        AnimateFeature(
            serviceFactory.provider, holderFactory.provider,
            window
        )
    }
    val selectTransition by lazy { SelectTransition(holderFactory.provider,serviceFactory.provider,window) }
    val chatFeature: IChatFeature by lazy { SendbirdChatFeature(holderFactory.provider,serviceFactory.provider) }
    val range by lazy { RangeFeature(holderFactory.provider,serviceFactory.provider) }
    val wrappedDrawable by lazy {
        WrappedDrawableFeature(
            serviceFactory.provider, holderFactory.provider,
            window
        )
    }
    val tab by lazy { TabImpl(serviceFactory.provider, holderFactory.provider) }
    val position by lazy { PositionFeature(serviceFactory.provider,holderFactory.provider,window)}

    /** Creates the feature of the given type ahead of its first use. */
    fun dispatch(clazz: Class<out BaseFeature>){

        // Reading a property runs its lazy initializer; only these three feature classes are
        // handled, and any other class does nothing.
        when(clazz){
            WrappedDrawableFeature::class.java->{
                wrappedDrawable
            }
            AnimateFeature::class.java->{
                animation
            }
            SelectTransition::class.java -> selectTransition
            else->{

            }

        }

    }


    companion object{
        @PublishedApi
        internal lateinit var _instance:FeatureRegistry
        @JvmStatic
        @PublishedApi
        internal fun initialize(serviceFactory: ServiceFactory, holderFactory: DataHolderFactory){
            // Calling initialize again replaces the instance, and features already created on the
            // previous registry are not carried over.
            _instance = FeatureRegistry(serviceFactory,holderFactory)
        }
        @JvmStatic
        fun getInstance(): FeatureRegistry = _instance
    }


}
