/*
 * Holds the table names and SQL for the APM flow tables; DatabaseManager runs the create
 * statements when it creates the database.
 */
package com.instabug.library.internal.storage.cache.db.contract.apm;

/**
 * Tables of the APM app flows: one row per flow (apm_flow) and its attributes (apm_flow_attribute).
 */
public final class ApmAppFlowEntry {

    public static final String TABLE_NAME = "apm_flow";
    public static final String ATTRIBUTES_TABLE_NAME = "apm_flow_attribute";

    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS apm_flow ("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "name TEXT NOT NULL, "
            + "start_time_mu INTEGER, "
            + "start_time_stamp_mu INTEGER, "
            + "end_time_mu INTEGER, "
            + "end_reason INTEGER, "
            + "is_ended INTEGER DEFAULT 0, "
            + "is_background INTEGER DEFAULT 0, "
            + "apm_session_id TEXT, "
            + "first_core_session_id TEXT, "
            + "app_launch_id TEXT)";

    /**
     * Because of ON CONFLICT REPLACE, writing a key that a flow already has replaces that row, so
     * each flow keeps one value per key.
     */
    public static final String CREATE_ATTRIBUTES_TABLE = "CREATE TABLE IF NOT EXISTS apm_flow_attribute ("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "flow_id INTEGER NOT NULL REFERENCES apm_flow(id) ON DELETE CASCADE, "
            + "key TEXT NOT NULL, "
            + "value TEXT, "
            + "UNIQUE(flow_id, key) ON CONFLICT REPLACE)";

    /**
     * Removes every flow. The cascade on flow_id also drops their attributes, provided foreign
     * keys are on, as DatabaseManager's onConfigure sets them.
     */
    public static final String DELETE_ALL = "DELETE FROM apm_flow";

    private ApmAppFlowEntry() {
    }
}
