package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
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

    private D11MLEdgeModuleImpl module;

    @Before
    public void registeredModuleFromTheReactHost() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = app.getReactHost().getInstanceManager();
        manager.createReactContextInBackground();
        module = manager.getCurrentReactContext().getNativeModule(D11MLEdgeModuleImpl.class);
    }

    @Test
    public void modelLoadsRunsAndIsDestroyed() throws Exception {
        File model = File.createTempFile("tiny", ".onnx");
        try (InputStream in = getClass().getResourceAsStream("/mledge/tiny.onnx")) {
            Files.copy(in, model.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        PromiseImpl loaded = new PromiseImpl(null, null);
        module.loadModelAsync("m", model.getPath(), Arguments.createMap(), loaded);
        assertTrue(loaded.isResolved());
        assertTrue(module.isModelLoaded("m"));

        PromiseImpl ran = new PromiseImpl(null, null);
        module.runModelAsync("m", ReactMapUtils.toWritableMap(Map.of("x",
                        Map.of("dims", List.of(1, 3), "data", List.of(List.of(1, 2, 3)), "type", "1"))),
                Arguments.createArray(), Arguments.createMap(), ran);
        ReadableMap y = ((ReadableMap) ran.getValue()).getMap("y");
        assertEquals(List.of(3.0, 5.0, 7.0), y.getArray("data").getArray(0).toArrayList());

        PromiseImpl destroyed = new PromiseImpl(null, null);
        module.destroyModelSessionAsync("m", destroyed);
        assertFalse(module.isModelLoaded("m"));
    }

    @Test
    public void missingModelIsRejected() {
        PromiseImpl loaded = new PromiseImpl(null, null);
        module.loadModelAsync("gone", "/nonexistent/model.onnx", Arguments.createMap(), loaded);
        assertTrue(loaded.isSettled());
        assertFalse(loaded.isResolved());
        assertFalse(module.isModelLoaded("gone"));
    }
}
