/*
 * Marker interface over ScopeFactory that holds an empty nested scope class.
 */
package o

interface ChannelScopeFactory<F> : ScopeFactory<F> {
    class ChannelScope
}
