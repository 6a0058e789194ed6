/*
 * Element-free annotation for parameters, methods and fields, itself marked MetaAnnotation.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD })
@MetaAnnotation
public @interface MemberAnnotation {
}
