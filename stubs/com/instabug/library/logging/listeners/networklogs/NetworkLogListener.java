// Stand-in for Instabug's NetworkLogListener: plain, reports nothing anywhere; only the members this app calls.
package com.instabug.library.logging.listeners.networklogs;

public interface NetworkLogListener {
    NetworkLogSnapshot onNetworkLogCaptured(NetworkLogSnapshot networkLog);
}
