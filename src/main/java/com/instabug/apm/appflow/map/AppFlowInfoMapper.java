/*
 * Turns an AppFlowInfo into ContentValues keyed by column name so one flow can be written as a
 * database row, and the generic map(Object) casts its argument and delegates to the typed
 * overload.
 */
package com.instabug.apm.appflow.map;

import android.content.ContentValues;

import com.instabug.apm.appflow.model.AppFlowInfo;
import com.instabug.library.map.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class AppFlowInfoMapper implements Mapper {
    /**
     * Only start-time data, ids and the background flag are written. End time and end reason are
     * not part of this row. The two start times are boxed as Long and the flag as Boolean, so
     * ContentValues keeps those types.
     */
    public ContentValues map(AppFlowInfo from) {
        Intrinsics.checkNotNullParameter(from, "from");
        ContentValues values = new ContentValues();
        values.put("name", from.getName());
        values.put("start_time_stamp_mu", Long.valueOf(from.getStartTimeStampMu()));
        values.put("start_time_mu", Long.valueOf(from.getStartTimeMu()));
        values.put("app_launch_id", from.getAppLaunchId());
        values.put("apm_session_id", from.getApmSessionId());
        values.put("first_core_session_id", from.getFirstCoreSessionId());
        values.put("is_background", Boolean.valueOf(from.isBackground()));
        return values;
    }

    @Override
    public Object map(Object o1) {
        return map((AppFlowInfo) o1);
    }
}
