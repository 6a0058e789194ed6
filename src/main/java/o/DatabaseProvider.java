package o;

import android.content.Context;

import androidx.room.Room;

import so.plotline.insights.Database.UserDatabase;

/**
 * Process-wide access to the in-app flows Room database ("event-db-4", schema 6), opened on first use
 * with the same step-by-step migrations as the SDK facade.
 */
public final class DatabaseProvider {
    private static final DatabaseProvider INSTANCE = new DatabaseProvider();

    private volatile UserDatabase userDatabase;

    private DatabaseProvider() {
    }

    public static DatabaseProvider getInstance() {
        return INSTANCE;
    }

    public UserDatabase getUserDatabase() {
        if (userDatabase == null) {
            synchronized (this) {
                if (userDatabase == null) {
                    Context context = ApplicationHolder.getApplication();
                    userDatabase = Room.databaseBuilder(context.getApplicationContext(), UserDatabase.class, "event-db-4")
                            .addMigrations(new Migration1To2(1, 2), new Migration2To3(2, 3), new Migration3To4(3, 4),
                                    new Migration4To5(4, 5), new Migration5To6(5, 6))
                            .build();
                }
            }
        }
        return userDatabase;
    }
}
