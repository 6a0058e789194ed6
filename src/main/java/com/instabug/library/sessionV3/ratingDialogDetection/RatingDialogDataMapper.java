/*
 * Writes RatingDialogData as a JSON string: end time under "etmus", dialog duration under "dmus",
 * and keyboard duration under "kdmus" only when it is present.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import com.instabug.library.map.Mapper;

import org.json.JSONObject;

public final class RatingDialogDataMapper implements Mapper {
    public String mapToJson(RatingDialogData from) {
        try {
            JSONObject object = new JSONObject();
            object.put("etmus", from.getEndTimeMicros());
            object.put("dmus", from.getDialogDurationMicros());
            Long keyboardDuration = from.getKeyboardDurationMicros();
            if (keyboardDuration != null) {
                object.put("kdmus", keyboardDuration.longValue());
            }
            return object.toString();
        } catch (Throwable thrown) {
            // Any failure, JSONException included, is rethrown as it is without wrapping; the
            // throw keyword is there only for the compiler, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object map(Object from) {
        // Any input that is not a RatingDialogData fails the cast with ClassCastException.
        return mapToJson((RatingDialogData) from);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
