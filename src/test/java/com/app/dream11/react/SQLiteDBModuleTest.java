/*
 * Exercises SQLiteDBModuleImpl as the React host's context registers it, through both its
 * synchronous list-based query path and its promise-based one. Before each test the module is
 * fetched from a freshly created context. The first test opens a database, builds and fills a
 * table, reads it asynchronously and checks that a batch answers with its last query's rows. The
 * second checks refusals when no database is open and the batch is empty.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SQLiteDBModuleTest {

    private SQLiteDBModuleImpl module;

    /**
     * Runs before each test and reads the current context straight after
     * createReactContextInBackground, so the module lookup depends on the context being ready at
     * that point.
     */
    @Before
    public void registeredModuleFromTheReactHost() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = app.getReactHost().getInstanceManager();
        manager.createReactContextInBackground();
        module = manager.getCurrentReactContext().getNativeModule(SQLiteDBModuleImpl.class);
    }

    @Test
    public void queriesRunSyncAndAsync() throws Exception {
        assertTrue(module.openDB("events.db"));
        module.executeDBQuerySync(new ArrayList<>(List.of("CREATE TABLE ev (id INTEGER, name TEXT)")));
        HashMap<String, ?> written = module.executeDBQuerySync(new ArrayList<>(List.of(
                "INSERT INTO ev VALUES (1, 'open'), (2, 'close')")));
        // A single INSERT carries two rows, so the batch reports 2 affected rows.
        assertEquals(2, written.get("rowsAffected"));

        PromiseImpl promise = new PromiseImpl(null, null);
        module.executeDBQueryAsync(Arguments.fromList(List.of("SELECT name FROM ev ORDER BY id")), promise);
        // Polls up to 100 times with 20 ms sleeps, about two seconds in all, and never idles the
        // main looper.
        for (int i = 0; i < 100 && !promise.isSettled(); i++) Thread.sleep(20);
        ReadableMap result = (ReadableMap) promise.getValue();
        // ORDER BY id puts id 2 at index 1, which is the 'close' row.
        assertEquals("close", result.getArray("rows").getMap(1).getString("name"));
        // A batch holding only a SELECT reports 0 affected rows.
        assertEquals(0, result.getInt("rowsAffected"));

        HashMap<String, ?> updated = module.executeDBQuerySync(new ArrayList<>(List.of(
                "UPDATE ev SET name = 'shut' WHERE id = 2", "SELECT name FROM ev WHERE id = 2")));
        // The batch ends in a SELECT, yet it still reports the UPDATE's 1 affected row.
        assertEquals(1, updated.get("rowsAffected"));

        // each query answers its own rows: the batch's answer is its last query's
        HashMap<String, ?> miss = module.executeDBQuerySync(new ArrayList<>(List.of(
                "SELECT name FROM ev WHERE id = 1", "SELECT name FROM ev WHERE id = 9")));
        // Id 9 matches nothing, and because it runs last its empty result replaces the id 1 row.
        assertEquals(0, ((List<?>) miss.get("rows")).size());
        HashMap<String, ?> hit = module.executeDBQuerySync(new ArrayList<>(List.of(
                "SELECT name FROM ev WHERE id = 9", "SELECT name FROM ev WHERE id = 1")));
        // The same two queries in the reverse order end on id 1, so its 'open' row is returned.
        assertEquals("open", ((java.util.Map<?, ?>) ((List<?>) hit.get("rows")).get(0)).get("name"));
        assertTrue(module.closeDB());
    }

    @Test
    public void emptyBatchAndClosedDbAreRefused() throws Exception {
        // No openDB call happens in this test, so there is nothing to close and the call returns
        // false.
        assertFalse(module.closeDB());
        PromiseImpl promise = new PromiseImpl(null, null);
        module.executeDBQueryAsync(Arguments.createArray(), promise);
        for (int i = 0; i < 100 && !promise.isSettled(); i++) Thread.sleep(20);
        // isResolved is false both for a rejected promise and for one still pending after the
        // wait.
        assertFalse(promise.isResolved());
    }
}
