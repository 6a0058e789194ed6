/*
 * A mutable holder for a nullable string-keyed map and a nullable name, both of which start as
 * null.
 */
package o

import java.util.HashMap

class SavedStateHolder {
    var map: HashMap<String, Any?>? = null
    var name: String? = null
}
