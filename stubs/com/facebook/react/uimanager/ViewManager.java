// Stand-in for React Native's ViewManager: makes native views for a JS component and sets their @ReactProp props.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public abstract class ViewManager<T extends View, C> {
    private Map<String, Method> propSetters;

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /** What the UI manager does for a new JS view: create it, give it its tag, set the initial props. */
    public T createView(int reactTag, ThemedReactContext reactContext, ReadableMap initialProps) {
        T view = createViewInstance(reactContext);
        view.setId(reactTag);
        // Unlike React Native, where ViewManager.createView does not register the view with
        // UIManagerModule, this stub records it there so resolveView can find it by tag; without
        // the module nothing is recorded.
        UIManagerModule uiManager = reactContext.getNativeModule(UIManagerModule.class);
        if (uiManager != null) {
            uiManager.addView(reactTag, view);
        }
        if (initialProps != null) {
            updateProperties(view, initialProps);
        }
        return view;
    }

    /** Sets every prop in {@code props} through its @ReactProp setter (a null value gives the setter's default). */
    public void updateProperties(T view, ReadableMap props) {
        ReadableMapKeySetIterator keys = props.keySetIterator();
        while (keys.hasNextKey()) {
            String name = keys.nextKey();
            setProperty(view, name, props.getType(name) == ReadableType.Null ? null : valueOf(props, name));
        }
        onAfterUpdateTransaction(view);
    }

    /** Calls the @ReactProp setter for {@code propName}; unknown props are ignored. */
    public void setProperty(T view, String propName, Object value) {
        Method setter = setters().get(propName);
        if (setter == null) {
            return;
        }
        ReactProp prop = setter.getAnnotation(ReactProp.class);
        Class<?> type = setter.getParameterTypes()[1];
        try {
            setter.invoke(this, view, convert(value, type, prop));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // A RuntimeException thrown by the setter reaches the caller unwrapped here, while
            // React Native wraps any failure of a prop setter in a
            // JSApplicationIllegalArgumentException naming the prop and the view manager.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Error while updating prop " + propName, cause);
        }
    }

    private Map<String, Method> setters() {
        if (propSetters == null) {
            Map<String, Method> found = new HashMap<>();
            for (Class<?> type = getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    ReactProp prop = method.getAnnotation(ReactProp.class);
                    // Only @ReactProp methods with two parameters are collected; React Native also
                    // supports @ReactPropGroup setters, which this stub never finds, so their
                    // props are silently ignored.
                    if (prop != null && method.getParameterTypes().length == 2 && !found.containsKey(prop.name())) {
                        method.setAccessible(true);
                        found.put(prop.name(), method);
                    }
                }
            }
            propSetters = found;
        }
        return propSetters;
    }

    private static Object valueOf(ReadableMap props, String name) {
        switch (props.getType(name)) {
            case Boolean:
                return props.getBoolean(name);
            case Number:
                return props.getDouble(name);
            case String:
                return props.getString(name);
            case Map:
                return props.getMap(name);
            case Array:
                return props.getArray(name);
            default:
                return null;
        }
    }

    private static Object convert(Object value, Class<?> type, ReactProp prop) {
        if (type == boolean.class) {
            return value == null ? prop.defaultBoolean() : (Boolean) value;
        } else if (type == int.class) {
            return value == null ? prop.defaultInt() : ((Number) value).intValue();
        } else if (type == float.class) {
            return value == null ? prop.defaultFloat() : ((Number) value).floatValue();
        } else if (type == double.class) {
            return value == null ? prop.defaultDouble() : ((Number) value).doubleValue();
        } else if (value == null) {
            return null;
        } else if (type == Integer.class) {
            return ((Number) value).intValue();
        } else if (type == Float.class) {
            return ((Number) value).floatValue();
        } else if (type == Double.class) {
            return ((Number) value).doubleValue();
        } else if (type == Long.class || type == long.class) {
            return ((Number) value).longValue();
        }
        return value;
    }

    /** Called after a batch of props was set. */
    protected void onAfterUpdateTransaction(T view) {
    }

    /** Called when JS drops the view. */
    public void onDropViewInstance(T view) {
    }

    public Map<String, Integer> getCommandsMap() {
        return null;
    }

    public void receiveCommand(T root, int commandId, ReadableArray args) {
    }

    /** A command by name: mapped to its number through getCommandsMap. */
    public void receiveCommand(T root, String commandId, ReadableArray args) {
        Map<String, Integer> commands = getCommandsMap();
        Integer id = commands == null ? null : commands.get(commandId);
        if (id != null) {
            receiveCommand(root, id, args);
        }
    }

    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        return null;
    }

    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }

    public Map<String, Object> getExportedViewConstants() {
        return null;
    }
}
