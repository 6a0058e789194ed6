// Stand-in for Instabug's ActionsOrchestrator (SDK code, not served): collects actions, then runs them
// in order on the IO pool when orchestrate() is called; a failing action doesn't stop the rest.
package com.instabug.library.internal.orchestrator;

import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.util.ArrayList;
import java.util.List;

public final class ActionsOrchestrator {
    private final List<Action> workerActions = new ArrayList<>();

    private ActionsOrchestrator() {
    }

    public static ActionsOrchestrator obtainOrchestrator() {
        return new ActionsOrchestrator();
    }

    public ActionsOrchestrator addWorkerThreadAction(Action action) {
        workerActions.add(action);
        return this;
    }

    public void orchestrate() {
        final List<Action> actions = new ArrayList<>(workerActions);
        PoolProvider.postIOTask(() -> {
            for (Action action : actions) {
                try {
                    action.run();
                } catch (Exception e) {
                    InstabugSDKLogger.e("IBG-Core", "Action failed: " + e.getMessage(), e);
                }
            }
        });
    }
}
