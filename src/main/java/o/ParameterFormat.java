package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation kept at runtime for method parameters, carrying an optional name and a format string
 * that defaults to "binary".
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface ParameterFormat {
  String name() default ""; // optional
  String format() default "binary"; // optional
}
