/*
 * Checks that a JWK's declared use agrees with its operations. Signature keys may only sign or
 * verify, and encryption keys may only encrypt, decrypt, wrap or unwrap.
 */
package o;

import com.nimbusds.jose.jwk.KeyOperation;
import com.nimbusds.jose.jwk.KeyUse;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class KeyUseOperationRules {
    static final Map<KeyUse, Set<KeyOperation>> ALLOWED_OPERATIONS = Collections.unmodifiableMap(new HashMap<KeyUse, Set<KeyOperation>>() {
        {
            put(KeyUse.SIGNATURE, new HashSet(Arrays.asList(new KeyOperation[]{KeyOperation.SIGN, KeyOperation.VERIFY})));
            put(KeyUse.ENCRYPTION, new HashSet(Arrays.asList(new KeyOperation[]{KeyOperation.ENCRYPT, KeyOperation.DECRYPT, KeyOperation.WRAP_KEY, KeyOperation.UNWRAP_KEY})));
        }
    });

    KeyUseOperationRules() {
    }

    // Null inputs and uses without known operations are treated as consistent
    public static boolean isValidOperations(KeyUse keyUse, Set<KeyOperation> set) {
        // For example, SIGNATURE with {SIGN, ENCRYPT} gives false because ENCRYPT is outside the
        // allowed set, while an empty set passes since containsAll of nothing is true.
        if (keyUse == null || set == null || !ALLOWED_OPERATIONS.containsKey(keyUse) || ALLOWED_OPERATIONS.get(keyUse).containsAll(set)) {
            return true;
        }
        return false;
    }
}
