/*
 * Evaluates a boolean condition written in postfix order. Operand tokens carry "true" or "false"
 * in their value field, and operator tokens have type OPERATOR and text AND or OR. Operands are
 * pushed onto a stack. Each operator pops two of them and pushes a synthetic token holding the
 * result string. Malformed sequences return false instead of a result: an empty list, too few
 * operands, an unknown operator or leftover operands.
 */
package o;

import java.util.List;
import java.util.Stack;

public class ConditionEvaluator {
    /**
     * Only the type field decides. A token whose text is AND but whose type is not OPERATOR is
     * pushed as an operand.
     */
    public static boolean isOperator(ExpressionToken token) {
        return token.type.equals("OPERATOR");
    }

    // Evaluates a postfix sequence of boolean operands and AND/OR operators
    public static boolean evaluate(List<ExpressionToken> tokens) {
        Stack<ExpressionToken> stack = new Stack<>();
        if (tokens.size() == 0) {
            return false;
        }
        for (ExpressionToken token : tokens) {
            if (isOperator(token)) {
                // An operator with fewer than two operands below it, as in [true, AND], makes the
                // whole expression false.
                if (stack.size() < 2) {
                    return false;
                }
                ExpressionToken operand2 = stack.pop();
                ExpressionToken operand1 = stack.pop();
                boolean add = false;
                switch (token.text) {
                    case "AND":
                        // parseBoolean treats anything other than a case-insensitive "true",
                        // including null, as false.
                        boolean op1 = Boolean.parseBoolean(operand1.value);
                        boolean op2 = Boolean.parseBoolean(operand2.value);
                        if (op1 && op2) {
                            add = true;
                        }
                        // The synthetic token stores the result only in its value field, which is
                        // all that later operators and the final check read.
                        stack.push(new ExpressionToken("Evaluated", (String) null, (String) null, (String) null, String.valueOf(add), (String) null));
                        break;
                    case "OR":
                        boolean op12 = Boolean.parseBoolean(operand1.value);
                        boolean op22 = Boolean.parseBoolean(operand2.value);
                        if (op12 || op22) {
                            add = true;
                        }
                        stack.push(new ExpressionToken("Evaluated", (String) null, (String) null, (String) null, String.valueOf(add), (String) null));
                        break;
                    default:
                        return false;
                }
            } else {
                stack.push(token);
            }
        }
        // Example: [true, false, OR, true, AND] leaves one token, "true". [true, true] leaves two
        // tokens and returns false.
        if (stack.size() != 1) {
            return false;
        }
        ExpressionToken result = stack.pop();
        // This final check is exact and case-sensitive, so a lone operand "TRUE" returns false
        // even though parseBoolean would accept it.
        if (result.value == null || (!result.value.equals("true") && !result.value.equals("false"))) {
            return false;
        }
        return Boolean.parseBoolean(result.value);
    }
}
