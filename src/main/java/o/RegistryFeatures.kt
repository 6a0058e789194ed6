package o

import com.app.dream11.model.IAppDataProvider

// The features FeatureRegistry builds lazily from the service and data holder factories. Nothing
// else in the app names them, so each holds only what the registry hands it (the services, the app
// data, and for some the shared window or another feature) in the order the registry passes it.

class ActionModeProvider(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider, val window: AttachedWindow<AnimationEnd>) :
    BaseFeature(dataProvider, serviceProvider)

class PanelFeatureState(serviceProvider: ServiceProvider, dataProvider: IAppDataProvider) : BaseFeature(dataProvider, serviceProvider)

class PanelMenu(serviceProvider: ServiceProvider, dataProvider: IAppDataProvider) : BaseFeature(dataProvider, serviceProvider)

/** Built over the registry's [ActionModeProvider], so reading it creates that feature first. */
class ForwardingStarted(val actionMode: ActionModeProvider, serviceProvider: ServiceProvider, dataProvider: IAppDataProvider) :
    BaseFeature(dataProvider, serviceProvider)

class RecreateTask(serviceProvider: ServiceProvider, dataProvider: IAppDataProvider) : BaseFeature(dataProvider, serviceProvider)

class CreateActionMode(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider) : BaseFeature(dataProvider, serviceProvider)

class PanelContent(serviceProvider: ServiceProvider, dataProvider: IAppDataProvider) : BaseFeature(dataProvider, serviceProvider)

class ThemeContext(serviceProvider: ServiceProvider, dataProvider: IAppDataProvider) : BaseFeature(dataProvider, serviceProvider)

class TwilightCalc(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider, val window: AttachedWindow<AnimationEnd>) :
    BaseFeature(dataProvider, serviceProvider)

class TextViewFactory(serviceProvider: ServiceProvider, dataProvider: IAppDataProvider) : BaseFeature(dataProvider, serviceProvider)

class AnimateFeature(serviceProvider: ServiceProvider, dataProvider: IAppDataProvider, val window: AttachedWindow<AnimationEnd>) :
    BaseFeature(dataProvider, serviceProvider)

class SelectTransition(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider, val window: AttachedWindow<AnimationEnd>) :
    BaseFeature(dataProvider, serviceProvider)

class RangeFeature(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider) : BaseFeature(dataProvider, serviceProvider)

class WrappedDrawableFeature(serviceProvider: ServiceProvider, dataProvider: IAppDataProvider, val window: AttachedWindow<AnimationEnd>) :
    BaseFeature(dataProvider, serviceProvider)

class TabImpl(serviceProvider: ServiceProvider, dataProvider: IAppDataProvider) : BaseFeature(dataProvider, serviceProvider)

class PositionFeature(serviceProvider: ServiceProvider, dataProvider: IAppDataProvider, val window: AttachedWindow<AnimationEnd>) :
    BaseFeature(dataProvider, serviceProvider)
