package o

/**
 * An interface extending VisualUpdaterBase whose nested Action.Identity returns its Value through
 * IdentityFunctions.identity.
 */
public interface VisualUpdater<F> : VisualUpdaterBase<F> {
    class Action {
        object Identity : Function1<Value, Value> {
            override fun invoke(p1: Value): Value = IdentityFunctions.identity(p1)
        }
    }
}
