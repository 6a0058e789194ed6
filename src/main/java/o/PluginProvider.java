package o;

import com.dream.sports.pluggermodule.playground.Plugins;

/*
    Plugin Provider interface class
 */
public interface PluginProvider {
    /**
     * Supplies the Plugins object.
     */
    Plugins getPlugins();

    /**
     * Supplies the DataObserver.
     */
    DataObserver getDataObserver();
}
