/*
 * Wraps a HigherKind as a one-argument Kotlin function that forwards each call to it and reports a
 * fixed name, owner and signature for reflection.
 */
package o

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class ActionFunctionReference(tricks: HigherKind) :
    FunctionReference(1, tricks), (Any?) -> Any? {
    /**
     * The receiver is the HigherKind given to the constructor, so the cast holds for instances
     * built here.
     */
    override fun invoke(obj: Any?): Any? =
        (this.receiver as HigherKind).invoke(obj)

    override val name: String
        get() = "invoke"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinPackage(FunctionKindExtensions::class.java, "arrow-core")

    override fun getSignature(): String =
        "invoke(Larrow/Kind;Ljava/lang/Object;)Ljava/lang/Object;"
}
