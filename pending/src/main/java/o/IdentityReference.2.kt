package o

import kotlin.jvm.internal.FunctionReference

/**
 * Identity as a function reference that reports its owner, name and JVM signature for reflection.
 */
object IdentityReference : FunctionReference(1), OneArgFunction<KindOf<*, *>, KindOf<*, *>> {
    override fun invoke(p1: KindOf<*, *>): KindOf<*, *> = Identities.identity(p1)

    override fun getOwner(): DeclarationContainer =
        ReflectionSupport.packageOf(Identities::class.java, "arrow-core")

    override val name: String
        get() = "identity"

    override fun getSignature(): String = "identity(Ljava/lang/Object;)Ljava/lang/Object;"
}
