/*
 * Merges several sessions into one batch by factoring out the fields whose values all sessions
 * share. It reads fields marked with SyncedField by reflection. collectSharedFields builds the
 * common map from the first session, collectUniqueFields gives each session only the keys not
 * already in that map, and SessionMapper assembles both into the DTO.
 */
package com.instabug.library.session;

import com.instabug.library.ReflectionUtils;
import com.instabug.library.internal.data.SerializedKey;
import com.instabug.library.internal.data.SyncedField;
import com.instabug.library.model.session.CoreSession;
import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionRemoteEntity;
import com.instabug.library.model.session.SessionsBatchDTO;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

abstract class SessionBatchMerger {
    /**
     * Needs at least one session, since an empty list throws at get(0); with a single session
     * every non-null synced field counts as shared. Example: sessions with x=1, y=2 and x=1, y=3
     * give base {x:1} and per-session entries {y:2} and {y:3}.
     */
    static <T extends CoreSession> SessionsBatchDTO mergeSessions(List<T> sessions) {
        T firstSession = sessions.get(0);
        List<T> subSessions = sessions.subList(1, sessions.size());
        Map<String, Object> baseAttributes = collectSharedFields(firstSession, subSessions);
        List<SessionRemoteEntity> remoteEntities = new ArrayList<>();

        for (T session : sessions) {
            Map<String, Object> uniqueFields = collectUniqueFields(session, baseAttributes.keySet());
            remoteEntities.add(SessionMapper.toRemoteEntity(session.getId(), uniqueFields));
        }
        return SessionMapper.toDTO(baseAttributes, remoteEntities);
    }

    private static <T extends CoreSession> Map<String, Object> collectUniqueFields(
        T session,
        Set<String> excludedKeys) {
        Map<String, Object> result = new HashMap<>();
        // getDeclaredFields sees only the fields declared on the session's own runtime class, not
        // inherited ones.
        Field[] fields = session.getClass().getDeclaredFields();
        for (Field field : fields) {
            // Makes private fields readable; it runs before the annotation check, so unannotated
            // fields are touched too.
            field.setAccessible(true);
            if (!hasSyncAnnotation(field)) {
                continue;
            }
            // The key depends on this session's own users-page flag, while the excluded keys were
            // built with the first session's flag. If the two flags differ, a shared field can
            // show up here again under its other name.
            String serializedName = getSerializedName(field, session.isUsersPageEnabled());
            if (excludedKeys.contains(serializedName)) {
                continue;
            }
            Object fieldValue = getFieldValue(field, session);
            // Null values are left out entirely rather than sent as nulls.
            if (fieldValue != null) {
                result.put(serializedName, fieldValue);
            }
        }

        return result;
    }

    private static <T extends CoreSession> Map<String, Object> collectSharedFields(
        T firstSession,
        List<T> subSessions) {
        Map<String, Object> sharedFields = new HashMap<>();

        Field[] fields = firstSession.getClass().getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            if (!hasSyncAnnotation(field)) {
                continue;
            }

            if (allSharedEqual(firstSession, field, subSessions)) {
                String serializedName = getSerializedName(field, firstSession.isUsersPageEnabled());
                Object value = getFieldValue(field, firstSession);
                if (value != null) {
                    sharedFields.put(serializedName, value);
                }
            }
        }

        return sharedFields;
    }

    private static boolean hasSyncAnnotation(Field field) {
        return field.getAnnotation(SyncedField.class) != null;
    }

    /**
     * A field counts as shared only if the first session's value is non-null and equals the value
     * in every other session, matched by field name. A session lacking the field makes it
     * unshared, and an empty list of other sessions returns true.
     */
    private static <T extends CoreSession> boolean allSharedEqual(
        T firstSession,
        Field field,
        List<T> subSessions) {
        for (T session : subSessions) {
            Field otherField = ReflectionUtils.findField(session.getClass(), field.getName());
            if (otherField == null) {
                return false;
            }
            Object valueA = getFieldValue(field, firstSession);
            Object valueB = getFieldValue(otherField, session);
            if (valueA == null || !valueA.equals(valueB)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Without SerializedKey the Java field name is used. With it, an enabled users page picks
     * name; otherwise alternate is used, or name when alternate is empty.
     */
    private static String getSerializedName(Field field, boolean usersPageEnabled) {
        SerializedKey annotation = field.getAnnotation(SerializedKey.class);
        if (annotation == null) {
            return field.getName();
        }
        return usersPageEnabled ?
               annotation.name() :
               annotation.alternate().isEmpty() ? annotation.name() : annotation.alternate();
    }

    private static Object getFieldValue(Field field, CoreSession session) {
        return ReflectionUtils.getFieldValue(field, session);
    }
}
