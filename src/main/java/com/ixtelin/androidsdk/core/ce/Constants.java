/*
 * Holds shared constants and no behaviour: one integer version number, many lowercase string
 * names, four integer type codes from 0 to 3, and upper-case operator and match codes. Every
 * member is public static final with a literal value, so Java treats each as a constant variable.
 * Code that reads one takes its value when that code is built, and must be rebuilt after any value
 * here changes.
 */
package com.ixtelin.androidsdk.core.ce;

public class Constants {

    /**
     * A plain int rather than a string, so anything checked against it is a numeric comparison.
     */
    public static final int VERSION = 158;
    public static final String SCREEN = "screen";
    public static final String CONFIGS = "configs";
    public static final String META = "meta";
    public static final String META_ATTRIBUTES = "attr";
    public static final String AUDIENCE = "audience";
    public static final String SHOW_AT_SPECIFIC_TIME = "at_specific_time";
    public static final String TIME_BOUNDS = "time_bounds";
    public static final String TIME_LIMITS = "time_limits";
    public static final String LIMIT_PER_SESSION = "ses_lmt";
    public static final String DAY_LIMIT = "day_lmt";
    public static final String FREQUENCY = "frequency";
    public static final String TIME_INTERVAL = "time_interval";
    public static final String TRIGGER = "trigger";
    public static final String TYPE = "type";
    public static final String PARAMETERS = "param";
    public static final String ATTRIBUTES = "attributes";
    public static final String VALIDITY = "validity";
    public static final String _ID = "_id";

    /**
     * The four type codes are distinct consecutive values 0 to 3. A new type needs an unused value
     * such as 4, so that it does not collide with an existing one.
     */
    public static final int TYPE_ACTION = 0;
    public static final int TYPE_PRE_CONDITION = 1;
    public static final int TYPE_TERMINATION = 2;
    public static final int TYPE_DISMISS = 3;


    public static final String TERMINATE_INFO = "terminate_info";
    public static final String DISMISS_INFO = "dismiss_info";

    public static final String AUDIENCE_TYPE = "audience_type";

    public static final String OPERATOR = "operator";

    public static final String CONDITIONS = "conditions";
    public static final String COUNT_CONFIG = "count_config";
    public static final String SESSION_CONFIG = "ses_cfg";
    public static final String LOWER_LIMIT = "lower";
    public static final String UPPER_LIMIT = "upper";
    public static final String ONLY_CONTEXT = "only_context";

    public static final String PRE_CONDITIONS = "pre_cs";
    public static final String PRE_CONDITIONS_SEQUENCE_ENABLED = "pre_cs_seq_enabled";

    public static final String UUID = "uuid";

    public static final String CONTEXT_EVALUATED = "apx_context_evaluated";

    public static final String PRE_OPERATOR = "pre_op";
    public static final String COMB_OPERATOR = "combine_operator";

    public static final String ACTIVITY = "activity";

    public static final String SEQUENCE_ENABLED = "sequence_enabled";
    public static final String CAN_CHECK_OLD = "can_check_old";
    public static final String POST_OPERATOR = "post_op";
    public static final String SEQUENCE_NO = "sequence";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";

    public static final String MESSAGE_NAME = "message_name";
    public static final String EVENT_TYPE = "event_type";

    public static final String USER_ATTR = "user";
    public static final String SESSION_ATTR = "session";

    // Operators
    public static final String EQ = "EQ";
    /**
     * The operator codes are exact upper-case strings. Any String.equals check against them is
     * case-sensitive, so "eq" would not match EQ.
     */
    public static final String NEQ = "NEQ";
    public static final String LT = "LT";
    public static final String LTE = "LTE";
    public static final String GT = "GT";
    public static final String GTE = "GTE";
    /**
     * The stored value is the single letter "R", not the word in the constant's name.
     */
    public static final String REGEX = "R";
    public static final String STARTS_WITH = "STARTS_WITH";
    public static final String ENDS_WITH = "ENDS_WITH";
    public static final String CONTAINS = "CONTAINS";

    public static final String MATCH_ANY = "MATCH_ANY";
    public static final String MATCH_NONE = "MATCH_NONE";

    /**
     * SESSION ("SESSION") and SESSION_ATTR ("session") differ only in case. String.equals keeps
     * them apart, but equalsIgnoreCase would treat them as the same.
     */
    public static final String SESSION = "SESSION";
    /**
     * These three values are lowercase, unlike SESSION just above.
     */
    public static final String DATE = "date";
    public static final String COUNT = "count";
    public static final String DETAILS = "details";


}
