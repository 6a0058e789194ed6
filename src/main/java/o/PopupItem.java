package o;

/**
 * One row of a popup (bottom-sheet) menu: its id, title, icon, the data the row acts on and the
 * listener told when the row is clicked.
 */
public class PopupItem {
    private final int id;
    private final String title;
    private final int icon;
    private final Object data;
    private final PopupItemClickListener listener;

    public PopupItem(int id, String title, int icon, Object data, PopupItemClickListener listener) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.data = data;
        this.listener = listener;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public Object getData() {
        return data;
    }

    public PopupItemClickListener getListener() {
        return listener;
    }

    /** Called by the row's click binding. */
    public void onClick() {
        if (listener != null) {
            listener.onPopupItemClick(this);
        }
    }
}
