package com.ixtelin.androidsdk.plugins.realtimeui.utils;

public class CornerRadii {
    /**
     * A utility function to get rounded corners for a button.
     * Flags: 1 top-left, 4 top-right, 16 bottom-right, 8 bottom-left.
     * Example: CornerRadii.buildCornerRadii(8, 1 | 8)
     * will return {8,8,0,0,0,0,8,8}
     */
    public static float[] buildCornerRadii(float r, int borderFlags) {
        float[] rad = new float[8];
        // left top
        if ((borderFlags & 1) == 1) {
            rad[0] = r;
            rad[1] = r;
        }
        // right top
        if ((borderFlags & 4) == 4) {
            rad[2] = r;
            rad[3] = r;
        }
        // right bottom
        if ((borderFlags & 0x10) == 16) {
            rad[4] = r;
            rad[5] = r;
        }
        // left bottom
        if ((borderFlags & 8) == 8) {
            rad[6] = r;
            rad[7] = r;
        }
        return rad;
    }
}
