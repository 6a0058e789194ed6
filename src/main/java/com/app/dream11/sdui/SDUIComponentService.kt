package com.app.dream11.sdui

import o.AppFeature
import o.AppFeatures
import o.ComponentSource
import common.ErrorLogger

/**
 * Singleton class to provide the sdui based Component
 * @see Component
 */
class SDUIComponentService private constructor() {
    /**
     * Cache keyed by name and alias; entries stay for the life of the singleton.
     */
    private val accessedComponentsMap = mutableMapOf<String, Component>()

    private val appFeature: AppFeature by lazy {
        AppFeatures.Source.provider().feature()
    }

    companion object {
        /**
         * Volatile makes the double-checked locking below see a fully built instance.
         */
        @Volatile
        private var instance: SDUIComponentService? = null

        fun getInstance(): SDUIComponentService {
            return instance ?: synchronized(this) {
                instance ?: SDUIComponentService().also {
                    instance = it
                }
            }
        }
    }

    /**
     * Function to get the sdui based Component
     * @param[componentName] name of the component
     * @param[defaultComponent] default component, in case if sdui component not found.
     * @param[componentAlias] alias for the component, to know the context of the component e.g card_landscape, card_portrait
     * @param[forceRefresh] flag to force refresh the component
     * @param[skipCache] flag to see whether to cache it in fetched components map,
     *
     * @return[Component] sdui component
     */
    fun getComponentLayout(
        componentName: String,
        defaultComponent: Component,
        componentAlias: String = "",
        forceRefresh: Boolean = false,
        skipCache: Boolean = false
    ): Component {
        try {
            // When the feature is off, the server layout is never consulted.
            if (appFeature.mapFromClass().not()) {
                return defaultComponent
            }

            // An empty alias still gives a distinct key, e.g. "card_" for "card" with no alias.
            val alias = "${componentName}_$componentAlias"
            // A cached entry is returned without reading the source again unless forceRefresh is
            // set.
            if (forceRefresh.not() && accessedComponentsMap[alias] != null) {
                return accessedComponentsMap[alias]!!
            }
            val components = ComponentSource.instance.components()
            val component = findComponentByName(components, componentName, componentAlias)
            if (component != null) {
                // With skipCache, the component is returned but any older cached entry for this
                // key stays.
                if (skipCache.not()) {
                    accessedComponentsMap[alias] = component
                }
                return component
            } else {
                return defaultComponent
            }
        } catch (e: Exception) {
            // Any failure falls back to the default so a layout is always returned.
            ErrorLogger.logException(e)
            return defaultComponent
        }
    }

    /**
     * Function to find the component by name and alias
     * @param[componentList] list of components
     * @param[componentName] name of the component
     * @param[componentAlias] alias for the component, to know the context of the component e.g card_landscape, card_portrait
     *
     * @return[Component] sdui component, if found else null
     */
    private fun findComponentByName(
        componentList: List<Component>,
        componentName: String,
        componentAlias: String
    ): Component? {
        try {
            for (listItem in componentList) {
                // The first entry matching both name and alias wins, so list order decides among
                // duplicates.
                if (listItem.name == componentName) {
                    if (isAliasContainAndMatching(listItem.data, componentAlias)) {
                        return listItem
                    }
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return null
    }

    /**
     *
     * It checks if the alias contains and matching the alias string
     * @param[data] data map to find the alias
     * @param[keyAlias] alias string
     *
     * @return[Boolean] true/false
     */
    private fun isAliasContainAndMatching(data: Map<String, Any?>?, keyAlias: String): Boolean {
        // A component with no alias in its data matches any requested alias.
        if (data != null && data.containsKey("componentAlias")) {
            // The value is compared through toString, so non-string aliases compare by their text.
            return data["componentAlias"].toString() == keyAlias
        }
        return true
    }
}
