package com.instabug.library.visualusersteps

/** One proxy over several: evaluating it evaluates each of [proxies] in order. */
internal class CompositeReproCapturingProxy(
    private val proxies: List<ReproCapturingProxy>,
) : ReproCapturingProxy {
    override fun evaluate(configurationsProvider: ReproConfigurationsProvider) {
        proxies.forEach { it.evaluate(configurationsProvider) }
    }
}
