/*
 * Exposes the function object that an implementing type delegates to.
 */
package o;

public interface FunctionWrapper {

    AnyFunction<?> getFunctionDelegate();
}
