/*
 * Interface whose invoke method returns an AuthModel on demand.
 */
package o;

import com.alralin.commons.AuthModel;

public interface AuthModelProvider {
    AuthModel invoke();
}
