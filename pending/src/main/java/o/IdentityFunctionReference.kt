/*
 * Provides the identity function as a function reference that takes one argument. invoke delegates
 * to Identities.identity, and the owner, name and signature describe that target for reflection.
 */
package o

import kotlin.jvm.internal.FunctionReference

object IdentityFunctionReference : FunctionReference(1), OneArgFunction<KindOf<*, *>, KindOf<*, *>> {
    override fun invoke(p1: KindOf<*, *>): KindOf<*, *> = Identities.identity(p1)

    override fun getOwner(): DeclarationContainer =
        ReflectionSupport.packageOf(Identities::class.java, "arrow-core")

    override val name: String
        get() = "identity"

    override fun getSignature(): String = "identity(Ljava/lang/Object;)Ljava/lang/Object;"
}
