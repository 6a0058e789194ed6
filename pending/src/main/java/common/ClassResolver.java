package common;

/**
 * Resolves type information for the classes that supports accepts.
 */
interface ClassResolver {
    boolean supports(Class<?> cls);

    /**
     * Callers should check supports first.
     */
    TypeInfo resolve(Class<?> cls);
}
