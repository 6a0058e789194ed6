/*
 * Callback for an inbox button click, handed a map of string keys to string values.
 */
package o;

import java.util.HashMap;

public interface InboxClickListener {
    void onInboxButtonClick(HashMap<String, String> hashMap);
}
