// Stand-in for Instabug's SerializedKey (SDK code, not served): the key a field is sent under; alternate
// is the key used when the users page is off.
package com.instabug.library.internal.data;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SerializedKey {
    String name();

    String alternate() default "";
}
