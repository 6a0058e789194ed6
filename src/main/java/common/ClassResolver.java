package common;

/**
 * Resolves type information for the classes that supports accepts.
 */
public interface ClassResolver {
    boolean supports(Class<?> cls);

    /**
     * Callers should check supports first.
     */
    TypeInfo resolve(Class<?> cls);

    /**
     * A class reference the obfuscator encoded in three values; its class table is not in this
     * tree, so the reference resolves to no class.
     */
    static Object resolve(int a, int b, char c) {
        throw new TypeNotPresentException("encoded class reference", null);
    }

    static Object resolve(char a, int b, int c) {
        throw new TypeNotPresentException("encoded class reference", null);
    }
}
