/*
 * Models one step of a JSON-style location: a _type of 0, 1 or 2 means root, array or object, and
 * subclasses supply the object member name.
 */
package o;

public abstract class PathNode {
    protected int _index;
    protected int _type;

    public abstract String getName();

    public final boolean isArray() {
        return this._type == 1;
    }

    public final boolean isObject() {
        return this._type == 2;
    }

    /**
     * Returns _index plus one, so an _index of -1 yields 0.
     */
    public final int nextIndex() {
        return this._index + 1;
    }

    protected PathNode() {
    }

    public String getTypeDesc() {
        switch (this._type) {
            case 0:
                return "root";
            case 1:
                return "Array";
            case 2:
                return "Object";
            default:
                return "?";
        }
    }

    public final int getIndex() {
        // Negative indices are clamped, so an _index of -1 reports as 0.
        return this._index < 0 ? 0 : this._index;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(64);
        // Renders the root as "/" and an array at index 3 as "[3]". Any other type, object or
        // unknown, becomes the escaped name in quotes inside braces, or "{?}" when getName returns
        // null.
        switch (this._type) {
            case 0:
                sb.append("/");
                break;
            case 1:
                sb.append('[').append(getIndex()).append(']');
                break;
            default:
                sb.append('{');
                String name = getName();
                if (name != null) {
                    sb.append('\"');
                    JsonEscaper.appendQuoted(sb, name);
                    sb.append('\"');
                } else {
                    sb.append('?');
                }
                sb.append('}');
                break;
        }
        return sb.toString();
    }
}
