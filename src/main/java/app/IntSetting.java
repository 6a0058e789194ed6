/*
 * Keeps the last integer passed to onSettingChanged, starting at 1.
 */
package app;

public class IntSetting implements SettingListener {
    private int value = 1;

    @Override
    public void onSettingChanged(String s, int i, boolean from, String log) {
        value = i;
    }

    public int currentValue() {
        return value;
    }
}
