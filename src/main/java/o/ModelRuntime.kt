/*
 * Declares the contract for an on-device model runtime whose entries are keyed by a game-pack
 * string. Callers give it a Context and an ExecutionTraceReporter, build parameter maps from
 * session options, and load per-name output options for a selection of names. Membership checks,
 * single removal and full clearing work per pack.
 */
package o

import android.content.Context
import com.app.dream11.mledge.RuntimeIOOptions
import com.app.dream11.mledge.RuntimeOutputOptions
import java.io.Serializable
import shared.RunOptions
import shared.SessionOptions
import java.util.HashMap
import java.util.HashSet

/** Entry points of the on-device model runtime. */
interface ModelRuntime {

    fun attach(context: Context)

    fun bind(handle: ExecutionTraceReporter)

    fun buildParams(gamePack: String, runtimeName: String, gameState: SessionOptions?): HashMap<String, Serializable>

    fun loadOptions(
        gamePack: String,
        runtimeOptions: HashMap<String, RuntimeIOOptions>,
        includeOptions: HashSet<String>,
        gameState: RunOptions
    ): HashMap<String, RuntimeOutputOptions>

    fun contains(gamePack: String): Boolean

    fun remove(gamePack: String): Boolean

    fun clear()
}
