package o;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Scope;

/** Scope of the events component (o.EventsComponent): one instance per built component. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface GestureDetectorCompat$GestureDetectorCompatImpl {
}
