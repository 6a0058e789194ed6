// Stand-in for React Native's ReadableNativeArray: no native side here, the values live in a Java list.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class ReadableNativeArray implements ReadableArray {
    private final List<Object> backing = new ArrayList<>();

    /**
     * Public and empty here, whereas React Native builds ReadableNativeArray from native code and
     * gives it no public constructor.
     */
    public ReadableNativeArray() {
    }

    @Override
    public int size() {
        return backing.size();
    }

    @Override
    public boolean isNull(int index) {
        return backing.get(index) == null;
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) backing.get(index);
    }

    @Override
    public double getDouble(int index) {
        return ((Number) backing.get(index)).doubleValue();
    }

    @Override
    public int getInt(int index) {
        return ((Number) backing.get(index)).intValue();
    }

    @Override
    public long getLong(int index) {
        return ((Number) backing.get(index)).longValue();
    }

    @Override
    public String getString(int index) {
        return (String) backing.get(index);
    }

    @Override
    public ReadableArray getArray(int index) {
        return (ReadableArray) backing.get(index);
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) backing.get(index);
    }

    @Override
    public ReadableType getType(int index) {
        return ReadableType.of(backing.get(index));
    }

    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> copy = new ArrayList<>(backing.size());
        for (Object value : backing) {
            copy.add(Arguments.toPlainValue(value));
        }
        return copy;
    }

    public void pushNull() {
        backing.add(null);
    }

    public void pushBoolean(boolean value) {
        backing.add(value);
    }

    public void pushDouble(double value) {
        backing.add(value);
    }

    public void pushInt(int value) {
        backing.add((double) value);
    }

    public void pushLong(long value) {
        backing.add((double) value);
    }

    public void pushString(String value) {
        backing.add(value);
    }

    /**
     * Arrays here, and maps in pushMap, are stored by reference with no type check, whereas React
     * Native's WritableNativeArray asserts they are its own native types.
     */
    public void pushArray(ReadableArray array) {
        backing.add(array);
    }

    public void pushMap(ReadableMap map) {
        backing.add(map);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReadableNativeArray && backing.equals(((ReadableNativeArray) other).backing);
    }

    @Override
    public int hashCode() {
        return backing.hashCode();
    }

    @Override
    public String toString() {
        return backing.toString();
    }
}
