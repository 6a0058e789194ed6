package common

import shared.DeepLinkRouter

/** The deep-link feature: opens app links inside the app. */
open class DeepLinkFeature : DeepLinkRouter()
