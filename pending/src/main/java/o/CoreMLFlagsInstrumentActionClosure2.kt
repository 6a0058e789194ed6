/*
 * Exposes getDescription.InstrumentAction as a singleton function object, with owner, name and JVM
 * signature metadata for reflection.
 */
package o

import kotlin.Function1
import kotlin.jvm.internal.FunctionReference

// Function reference to identity from arrow-core-data
object CoreMLFlagsInstrumentActionClosure2 : FunctionReference(1), Function1 {
    override fun getOwner(): setContentChangeTypes = setClipBounds.values(getDescription::class.java, "arrow-core-data")
    override val name: String get() = "identity"
    /**
     * This must describe the one-argument Object-to-Object form that invoke delegates to.
     */
    public override fun getSignature(): String = "identity(Ljava/lang/Object;)Ljava/lang/Object;"
    override operator fun invoke(p1: Any?): Any? = getDescription.InstrumentAction(p1)
}
