package com.dream.sports.provider.ui

import core.AuthProviderPlugin as ProviderPlugin

/**
 * Each invoke builds a new ProviderPlugin; calls share no instance.
 */
internal object AuthProviderPluginConfig : () -> ProviderPlugin {

    override operator fun invoke(): ProviderPlugin = ProviderPlugin()
}
