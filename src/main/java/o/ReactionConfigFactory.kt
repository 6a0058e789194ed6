package o

import android.content.Context
import reactions.ReactionsConfig

/** Builds a reaction picker's settings for [reactions]; [setup] sets sizes and placement. */
object ReactionConfigFactory {
    fun create(context: Context, reactions: List<ReactionModel>, setup: ReactionsConfig.() -> Unit): ReactionsConfig =
        ReactionsConfig(context, reactions).apply(setup)
}
