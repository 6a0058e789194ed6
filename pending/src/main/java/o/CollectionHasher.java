/*
 * Builds one hash from a descriptor's name, its type parameters and two separate base-31 folds
 * over its elements, one over their names and one over their kinds. A null name or kind counts as
 * 0.
 */
package o;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionHasher {
    public static final int computeHash(TypeDescriptor descriptor, TypeDescriptor[] typeParams) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        Intrinsics.checkNotNullParameter(typeParams, "typeParams");
        int hashCode = descriptor.getName().hashCode();
        int typeParamsHash = Arrays.hashCode(typeParams);
        Iterable elements = Descriptors.elements(descriptor);
        int i = 1;
        int i2 = 1;
        for (Object obj : elements) {
            String name = ((TypeDescriptor) obj).getName();
            i2 = (i2 * 31) + (name != null ? name.hashCode() : 0);
        }
        for (Object obj2 : elements) {
            DescriptorKind kind = ((TypeDescriptor) obj2).getKind();
            i = (i * 31) + (kind != null ? kind.hashCode() : 0);
        }
        // The four parts are mixed in a fixed order: name, parameters, element names, element
        // kinds. Reordering them changes every result.
        return ((((hashCode * 31) + typeParamsHash) * 31) + i2) * 31 + i;
    }
}
