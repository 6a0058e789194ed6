package com.instabug.apm.model;

/** Maps a sanitized APM event to the one that is processed: its payload as a string, same timestamp. */
public final class ApmEventMapper {
    private ApmEventMapper() {
    }

    public static ApmEvent<String> map(ApmEvent<?> event) {
        Object payload = event.getPayload();
        return new ApmEvent<>(payload == null ? null : payload.toString(), event.getTimestamp());
    }
}
