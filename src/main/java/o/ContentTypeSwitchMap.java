/*
 * Numbers each listed GPHContentType constant from 1 to 6 by ordinal, filling the table once when
 * the class loads so switch code can branch on small fixed ints.
 */
package o;

import com.giphy.sdk.ui.GPHContentType;

// Ordinal lookup table for switches over GPHContentType.
public final class ContentTypeSwitchMap {
    /**
     * Sized to the whole enum, so any constant not set below stays 0.
     */
    public static final int[] $SwitchMap$com$giphy$sdk$ui$GPHContentType = new int[GPHContentType.values().length];

    static {
        $SwitchMap$com$giphy$sdk$ui$GPHContentType[GPHContentType.clips.ordinal()] = 1;
        $SwitchMap$com$giphy$sdk$ui$GPHContentType[GPHContentType.gif.ordinal()] = 2;
        $SwitchMap$com$giphy$sdk$ui$GPHContentType[GPHContentType.sticker.ordinal()] = 3;
        $SwitchMap$com$giphy$sdk$ui$GPHContentType[GPHContentType.text.ordinal()] = 4;
        $SwitchMap$com$giphy$sdk$ui$GPHContentType[GPHContentType.emoji.ordinal()] = 5;
        $SwitchMap$com$giphy$sdk$ui$GPHContentType[GPHContentType.recents.ordinal()] = 6;
    }
}
