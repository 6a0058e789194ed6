/*
 * Drives the native ML module through the instance its React context registers. Each test copies a
 * small model from the classpath to a temp file and loads it under a key. It then runs the model
 * directly, or through feature compute: rows sent as JS maps are written into temp tables, SQL
 * queries read them back as input tensors, and the outputs return through the promise. The model
 * computes 2x + 1 elementwise, so every expected number follows from its inputs. Promises are
 * built with no callbacks, and the tests read their state instead.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o.ReactMapUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The on-device ML module from the React host, on the ONNX runtime with a model of y = 2x + 1. */
@RunWith(RobolectricTestRunner.class)
public class D11MLEdgeModuleTest {

    /**
     * Set for each test from the React context that registeredModuleFromTheReactHost creates;
     * every call in the tests goes through this instance.
     */
    private D11MLEdgeModuleImpl module;

    @Before
    public void registeredModuleFromTheReactHost() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = app.getReactHost().getInstanceManager();
        // The context is created first because the lookup below reads the context this call
        // creates.
        manager.createReactContextInBackground();
        module = manager.getCurrentReactContext().getNativeModule(D11MLEdgeModuleImpl.class);
    }

    @Test
    public void modelLoadsRunsAndIsDestroyed() throws Exception {
        // The check right after the call requires the load to have settled by the time
        // loadModelAsync returns.
        PromiseImpl loaded = new PromiseImpl(null, null);
        module.loadModelAsync("m", tinyModel().getPath(), Arguments.createMap(), loaded);
        assertTrue(loaded.isResolved());
        assertTrue(module.isModelLoaded("m"));

        PromiseImpl ran = new PromiseImpl(null, null);
        // Input x has dims [1, 3] and one row [1, 2, 3]. With y = 2x + 1 the output row is [3, 5,
        // 7], returned as doubles and nested like the dims.
        module.runModelAsync("m", ReactMapUtils.toWritableMap(Map.of("x",
                        Map.of("dims", List.of(1, 3), "data", List.of(List.of(1, 2, 3)), "type", "1"))),
                Arguments.createArray(), Arguments.createMap(), ran);
        ReadableMap y = ((ReadableMap) ran.getValue()).getMap("y");
        assertEquals(List.of(3.0, 5.0, 7.0), y.getArray("data").getArray(0).toArrayList());

        PromiseImpl destroyed = new PromiseImpl(null, null);
        // The destroyed promise is not inspected; the test only asserts that the key is no longer
        // loaded.
        module.destroyModelSessionAsync("m", destroyed);
        assertFalse(module.isModelLoaded("m"));
    }

    @Test
    public void featureComputeFillsTheTempTableAndRunsTheModelOnItsRows() throws Exception {
        PromiseImpl loaded = new PromiseImpl(null, null);
        module.loadModelAsync("fc", tinyModel().getPath(), Arguments.createMap(), loaded);
        // the plan JS registers: temp table tt_form, input x read from it in shape [1, 3]
        Map<String, Object> plan = Map.of(
                "tempTables", List.of(Map.of("name", "tt_form", "id", "t1", "query", "CREATE TABLE tt_form (x REAL, seq INTEGER)")),
                "inputs", List.of(Map.of("name", "x", "queries", List.of("SELECT x FROM tt_form ORDER BY seq"),
                        "shape", List.of(1, 3), "dataType", 1, "tt_id", List.of("t1"))),
                "outputs", List.of(Map.of("name", "y", "shape", List.of(1, 3), "dataType", 1,
                        "postProcessing", Map.of("tt_id", List.of(), "queries", List.of()))));
        for (int i = 0; i < 2; i++) {
            // registering the plan again (JS does on each screen visit) keeps the table
            PromiseImpl registered = new PromiseImpl(null, null);
            module.initFeatureComputeMap("fc", ReactMapUtils.toWritableMap(plan), registered);
            assertTrue(registered.isResolved());
        }

        PromiseImpl ran = new PromiseImpl(null, null);
        // The query orders rows by seq, so x is [2, 0.5, 10] and 2x + 1 gives [5, 2, 21]. Integer
        // and fractional x values are both accepted into the REAL column.
        module.runModelWithFeatureComputeAsync("fc", ReactMapUtils.toWritableMap(Map.of("tt_form", List.of(
                        Map.of("x", 2, "seq", 1), Map.of("x", 0.5, "seq", 2), Map.of("x", 10, "seq", 3)))),
                Arguments.createArray(), Arguments.createMap(), ran);
        // The failure message shows whatever the promise holds, so a rejected run reports more
        // than a bare false.
        assertTrue(String.valueOf(ran.getValue()), ran.isResolved());
        ReadableMap y = ((ReadableMap) ran.getValue()).getMap("y");
        assertEquals(List.of(5.0, 2.0, 21.0), y.getArray("data").getArray(0).toArrayList());

        PromiseImpl unknownTable = new PromiseImpl(null, null);
        // tt_other is not a table the plan registered, so the run must already be settled as a
        // rejection when the call returns.
        module.runModelWithFeatureComputeAsync("fc", ReactMapUtils.toWritableMap(Map.of("tt_other", List.of(Map.of("x", 1)))),
                Arguments.createArray(), Arguments.createMap(), unknownTable);
        assertTrue(unknownTable.isSettled());
        assertFalse(unknownTable.isResolved());
    }

    /** The feature-compute prediction's result keeps its output's shape: the values nest as its dims say. */
    @Test
    public void predictionWithFeatureComputeKeepsTheOutputsShape() throws Exception {
        // The promises for the load and the registration are never checked here; the prediction
        // below fails if either did not take effect.
        module.loadModelAsync("fcp", tinyModel().getPath(), Arguments.createMap(), new PromiseImpl(null, null));
        module.initFeatureComputeMap("fcp", ReactMapUtils.toWritableMap(Map.of(
                "tempTables", List.of(Map.of("name", "tt_fcp", "id", "t1", "query", "CREATE TABLE tt_fcp (x REAL, seq INTEGER)")),
                "inputs", List.of(Map.of("name", "x", "queries", List.of("SELECT x FROM tt_fcp ORDER BY seq"),
                        "shape", List.of(1, 3), "dataType", 1, "tt_id", List.of("t1"))),
                "outputs", List.of(Map.of("name", "y", "shape", List.of(1, 3), "dataType", 1,
                        "postProcessing", Map.of("tt_id", List.of(), "queries", List.of()))))), new PromiseImpl(null, null));
        // predictWithFC takes Serializable Java collections rather than React maps, so the same
        // three rows as the previous test are built from HashMaps and an ArrayList.
        HashMap<String, Serializable> rows = new HashMap<>(Map.of("tt_fcp", new ArrayList<>(List.of(
                new HashMap<>(Map.of("x", 2, "seq", 1)), new HashMap<>(Map.of("x", 0.5, "seq", 2)), new HashMap<>(Map.of("x", 10, "seq", 3))))));

        // Called synchronously, it returns the outputs keyed by name. y keeps dims [1, 3], and its
        // data nests as one row of three values.
        Map<?, ?> y = (Map<?, ?>) module.predictWithFC("fcp", rows, new ArrayList<>(), new HashMap<>(), new HashMap<>()).get("y");
        assertEquals(List.of(1, 3), y.get("dims"));
        assertEquals(List.of(List.of(5.0, 2.0, 21.0)), y.get("data"));
    }

    @Test
    public void featureComputeForAnUnregisteredModelIsRejected() {
        // the temp tables are emptied on the calling thread, so a failure there reaches this test
        AsyncTask.setDefaultExecutor(Runnable::run);
        try {
            PromiseImpl ran = new PromiseImpl(null, null);
            // No plan was ever registered under "never", so the promise must be rejected by the
            // time the call returns.
            module.runModelWithFeatureComputeAsync("never", Arguments.createMap(),
                    Arguments.createArray(), Arguments.createMap(), ran);
            assertTrue(ran.isSettled());
            assertFalse(ran.isResolved());
        } finally {
            // Restores AsyncTask's serial executor even when an assertion above fails, so later
            // tests get the usual queueing.
            AsyncTask.setDefaultExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
    }

    private File tinyModel() throws Exception {
        // The module loads from a file path, so the classpath resource is copied to a temp file.
        File model = File.createTempFile("tiny", ".onnx");
        try (InputStream in = getClass().getResourceAsStream("/mledge/tiny.onnx")) {
            // REPLACE_EXISTING is needed because createTempFile has already created the file;
            // without it Files.copy throws FileAlreadyExistsException.
            Files.copy(in, model.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return model;
    }

    @Test
    public void missingModelIsRejected() {
        PromiseImpl loaded = new PromiseImpl(null, null);
        // A path that does not exist rejects the promise and leaves the key unregistered.
        module.loadModelAsync("gone", "/nonexistent/model.onnx", Arguments.createMap(), loaded);
        assertTrue(loaded.isSettled());
        assertFalse(loaded.isResolved());
        assertFalse(module.isModelLoaded("gone"));
    }
}
