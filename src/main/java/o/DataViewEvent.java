package o;

/**
 * An event a presenter or view model posts about its data (loaded, failed, item chosen ...): its id,
 * which the screen switches on, and the data it carries.
 */
public class DataViewEvent {
    private final int type;
    private final Object data;

    public DataViewEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public DataViewEvent(int type) {
        this(type, null);
    }

    public int id() {
        return type;
    }

    public int getId() {
        return type;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "DataViewEvent(type=" + type + ", data=" + data + ')';
    }
}
