/*
 * Looks up a TypeHandle for the given class, with the handle's type parameter tied to that class.
 */
package o;

interface TypeResolver {
    <T> TypeHandle<T> resolve(Class<T> cls);
}
