/*
 * Keeps six collaborators passed in at construction in final fields: the device, the event data
 * provider, the app and platform services, the services manager and a SQLite helper. The class
 * declares no methods of its own.
 */
package o;

import android.database.sqlite.SQLiteOpenHelper;

import com.app.dream11.model.IEventDataProvider;

/**
 * The event services over the device's event database.
 */
public class EventServicesImpl implements EventServices {
    private final Device device;
    private final IEventDataProvider eventData;
    private final AppService appService;
    private final PlatformService platformService;
    private final EventServicesManager manager;
    private final SQLiteOpenHelper database;

    /**
     * Each argument is stored as given, with no null checks.
     */
    public EventServicesImpl(Device device, IEventDataProvider eventData, AppService appService,
                             PlatformService platformService, EventServicesManager manager, SQLiteOpenHelper database) {
        this.device = device;
        this.eventData = eventData;
        this.appService = appService;
        this.platformService = platformService;
        this.manager = manager;
        this.database = database;
    }
}
