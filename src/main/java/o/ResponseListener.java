/*
 * Callback that receives collected responses as a map of string keys to string values.
 */
package o;

import java.util.HashMap;

public interface ResponseListener {
    void putValues(HashMap<String, String> responses);
}
