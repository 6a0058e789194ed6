/*
 * Annotation for types, readable at runtime, carrying ids, tag, priority, description and name;
 * every element is optional and priority defaults to 1.
 */
package core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TypeMetadata{int[]ids()default {};String tag()default "";int priority()default 1;String description()default "";String name()default "";}
