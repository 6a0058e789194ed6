/*
 * Holds a singleton function reference that passes its argument to IdentityFunctions.identity. It
 * also reports the name, owner package and JVM signature that Kotlin reflection reads.
 */
package o

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object IdentityReference : FunctionReference(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = IdentityFunctions.identity(p1)

    override fun getName(): String = "identity"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(IdentityFunctions::class.java, "arrow-core")

    override fun getSignature(): String = "identity(Ljava/lang/Object;)Ljava/lang/Object;"
}
