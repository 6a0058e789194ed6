/*
 * Stores a keyed counter on a background thread, adding the entry when the key is new and
 * otherwise only ever raising its value. Work goes through the tracker's database store, and
 * nothing happens when no database is available.
 */
package o;

import android.os.AsyncTask;

public class EntryUpdateTask extends AsyncTask<Void, Void, Void> {

    public String key;
    public Integer value;

    public EntryUpdateTask(String key, Integer value) {
        this.key = key;
        this.value = value;
    }

    public Void saveEntry() {
        EventTracker instance = EventTracker.getInstance();
        if (instance.getDatabase() == null) return null;
        try {
            EdgeTouchStore entryDao = instance.getDatabase().entryDao();
            // A lookup or write that throws is caught below and only printed, so the caller never
            // sees the failure.
            CounterEntry entry = entryDao.find(key);
            if (entry == null) {
                entry = new CounterEntry();
                entry.key = key;
                entry.value = value;
                entry.updatedAt = System.currentTimeMillis();
                entryDao.insert(entry);
            } else if (value != null && entry.value != null && value > entry.value) {
                // Runs only when both values are non-null and the new one is strictly larger:
                // stored 5 with new 7 becomes 7, while new 3 or 5 leaves it unchanged.
                entryDao.update(key, value, System.currentTimeMillis());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return saveEntry();
    }
}
