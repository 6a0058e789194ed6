// Stand-in for Instabug's orchestrator Action (SDK code, not served): one unit of work.
package com.instabug.library.internal.orchestrator;

public interface Action {
    void run() throws Exception;
}
