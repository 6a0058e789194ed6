/*
 * Contract mapping a reflected Field to the name string used for it.
 */
package o;

import java.lang.reflect.Field;

public interface FieldNamer {
	String translateName(Field field);
}
