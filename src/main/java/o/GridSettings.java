package o;

import org.json.JSONObject;

/** How a grid layout places its children: column count and the gaps between cells (dp). */
public class GridSettings {
    public int columns = 0;
    public float horizontalSpacing = 0f;
    public float verticalSpacing = 0f;

    public GridSettings() {
    }

    /** Keys that are missing keep their defaults. */
    public GridSettings(JSONObject json) {
        columns = json.optInt("columns", columns);
        horizontalSpacing = (float) json.optDouble("horizontalSpacing", horizontalSpacing);
        verticalSpacing = (float) json.optDouble("verticalSpacing", verticalSpacing);
    }
}
