/*
 * Sends each reflected Type to a hook matching its kind; each hook does nothing unless a subclass
 * overrides it. The seenTypes set makes every type visited at most once per visitor. A hook can
 * therefore call visit recursively on a type's parts and still stop on self-referential types such
 * as T extends Comparable<T>.
 */
package o;

import com.google.common.collect.Sets;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Set;

public abstract class TypeVisitor {
    /**
     * Kept for the visitor's whole lifetime, so reusing one instance skips any type it has already
     * visited.
     */
    private final Set<Type> seenTypes = Sets.newHashSet();

    protected void visitClass(Class<?> cls) {
    }

    protected void visitGenericArrayType(GenericArrayType genericArrayType) {
    }

    protected void visitParameterizedType(ParameterizedType parameterizedType) {
    }

    protected void visitTypeVariable(TypeVariable<?> typeVariable) {
    }

    protected void visitWildcardType(WildcardType wildcardType) {
    }

    public final void visit(Type... types) {
        for (Type type : types) {
            // Null entries are skipped. add returns false for an already-seen type, which is then
            // skipped as well.
            if (type != null && this.seenTypes.add(type)) {
                boolean succeeded = false;
                try {
                    if (type instanceof TypeVariable) {
                        visitTypeVariable((TypeVariable) type);
                    } else if (type instanceof WildcardType) {
                        visitWildcardType((WildcardType) type);
                    } else if (type instanceof ParameterizedType) {
                        visitParameterizedType((ParameterizedType) type);
                    } else if (type instanceof Class) {
                        visitClass((Class) type);
                    } else if (type instanceof GenericArrayType) {
                        visitGenericArrayType((GenericArrayType) type);
                    } else {
                        String valueOf = String.valueOf(type);
                        // Any Type implementation outside these five kinds fails here. The extra
                        // 14 in the buffer size is the length of "Unknown type: ".
                        throw new AssertionError(new StringBuilder(String.valueOf(valueOf).length() + 14).append("Unknown type: ").append(valueOf).toString());
                    }
                    succeeded = true;
                } finally {
                    // only a type whose visit failed is forgotten, so it can be visited again
                    if (!succeeded) {
                        this.seenTypes.remove(type);
                    }
                }
            }
        }
    }
}
