/*
 * Keeps a network-diagnostics wrapper as one serialized string under a fixed key in the app's
 * private "instabug" preferences file. The context is fetched once, in the constructor, and the
 * preferences and a single shared editor are kept for all later calls. If no context is available
 * at that moment, save and clear do nothing and load returns a default wrapper. Writes go through
 * commit, so they finish before the method returns.
 */
package com.instabug.library.networkDiagnostics.caching;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsRecord;
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsSerializer;
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsWrapper;

import kotlin.jvm.functions.Function0;

public final class SharedPreferencesDiagnosticsCache implements NetworkDiagnosticsCache {

    /**
     * Invoked only in the constructor, so a context that becomes available later is never picked
     * up.
     */
    private final Function0 ctxGetter;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;


    public SharedPreferencesDiagnosticsCache(Function0 ctxGetter) {
        this.ctxGetter = ctxGetter;
        Context context;
        SharedPreferences sharedpreferences;
        if ((context = (Context) ctxGetter.invoke()) != null)
            sharedpreferences = context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
        else
            sharedpreferences = null;
        preferences = sharedpreferences;
        editor = preferences != null ? preferences.edit() : null;
    }


    @Override
    public void save(NetworkDiagnosticsWrapper networkdiagnosticswrapper) {
        SharedPreferences.Editor edited;
        // The null check mainly guards a missing editor, since putString hands back the editor it
        // was called on.
        if (editor != null && (edited = editor.putString("network_diagnostics_wrapper", NetworkDiagnosticsSerializer.serialize(networkdiagnosticswrapper))) != null)
            edited.commit();
    }

    @Override
    public NetworkDiagnosticsWrapper load() {
        NetworkDiagnosticsWrapper networkdiagnosticswrapper;
        String string;
        // A missing key yields an empty string, which is still passed to the deserializer; a null
        // result falls through to the default.
        if (
                preferences != null
                        && (string = preferences.getString("network_diagnostics_wrapper", "")) != null
                        && (networkdiagnosticswrapper = NetworkDiagnosticsSerializer.deserialize(string)) != null
        ) {
            return networkdiagnosticswrapper;
        }
        // Fallback wrapper holds two records built from the same arguments (null, 0, 0, 7, null).
        return new NetworkDiagnosticsWrapper(
                new NetworkDiagnosticsRecord(null, 0, 0, 7, null),
                new NetworkDiagnosticsRecord(null, 0, 0, 7, null)
        );
    }

    @Override
    public void clear() {
        SharedPreferences.Editor edited;
        if (editor != null && (edited = editor.remove("network_diagnostics_wrapper")) != null)
            edited.commit();
    }
}
