package o;

/**
 * One token of a postfix condition (see ConditionEvaluator): an operand that carries a "true" /
 * "false" value, or an OPERATOR whose text is AND / OR.
 */
public class ExpressionToken {
    public final String type;
    public final String text;
    public final String propertyName;
    public final String operator;
    public final String value;
    public final String valueType;

    public ExpressionToken(String type, String text, String propertyName, String operator, String value, String valueType) {
        this.type = type;
        this.text = text;
        this.propertyName = propertyName;
        this.operator = operator;
        this.value = value;
        this.valueType = valueType;
    }
}
