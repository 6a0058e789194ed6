/*
 * Runs network requests on a background thread. initialize looks up the connectivity service and
 * starts a "Network" HandlerThread whose Handler runs queued runnables in order on that thread.
 * post, postRequest, get and sendRequest each wrap a NetworkRequest call in a Runnable and pass it
 * to enqueue, which adds exception logging before posting it. initialize must be called before any
 * of these or cancelPending, since handler stays null until then.
 */
package com.ixtelin.androidsdk.core.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.ixtelin.androidsdk.core.SDKController;

import java.util.HashMap;

public class NetworkClient {

  private final String tag = "b";
  private ConnectivityManager connectivityManager = null;
  private Handler handler;

  public void initialize(Context context) {
    Object networkService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (networkService != null) {
      connectivityManager = (ConnectivityManager) networkService;
    } else {
      connectivityManager = null;
    }

    //create a new thread
    HandlerThread handlerThread = new HandlerThread("Network");
    handlerThread.start();
    //get the new thread associated looper
    Looper looper = handlerThread.getLooper();
    //initialize a handler on top of the thread's looper
    handler = new Handler(looper);

  }

  public boolean isNetworkConnected() {
    // A missing connectivity service is reported as "not connected" rather than failing.
    if (connectivityManager == null) {
      return false;
    }

    // Only the active network counts, so a network that exists but is inactive gives false.
    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
    return (info != null && info.isConnected());
  }

  public void post(final String url, final String data,
                   final IxtelinNetworkCallback cb) {
    enqueue(new Runnable() {
      @Override
      public void run() {
        new NetworkRequest(cb).execute("POST", url, data);
      }
    });
  }

  public void cancelPending() {
    try {
      // Runnables posted through Handler.post carry message code 0, so this drops queued requests
      // that have not started; a request already running is not stopped. The catch also covers a
      // handler that is still null.
      handler.removeMessages(0);
      handler.removeMessages(-1);
    } catch (Exception e) {
      SDKController.getInstance().logException("cARF", e);
    }
  }

  public void sendRequest(final String url, final byte[] data,
                          final HashMap<String, String> customHeaders,
                          final String method, final IxtelinNetworkCallback cb) {
    enqueue(new Runnable() {
      @Override
      public void run() {
        NetworkRequest networkRequest = new NetworkRequest(cb);
        networkRequest.execute(url, data, customHeaders, method);
      }
    });
  }

  public void postRequest(final String url, final String data,
                          final IxtelinNetworkCallback cb) {
    enqueue(new Runnable() {
      @Override
      public void run() {
        new NetworkRequest(cb).execute(true, "POST", url, data);
      }
    });
  }

  public void get(final String url, final IxtelinNetworkCallback cb) {
    enqueue(new Runnable() {
      @Override
      public void run() {
        new NetworkRequest(cb).execute("GET", null, url);
      }
    });
  }

  /**
   * The wrapper keeps an exception thrown by a request from escaping onto the looper thread, where
   * it would end that thread and every later request.
   */
  private void enqueue(Runnable runnable) {

    final Runnable originalRunnable = runnable;

    Runnable safeRunnable = new Runnable() {
      @Override
      public void run() {
        try {
          originalRunnable.run();
        } catch (Exception e) {
          SDKController.getInstance().logException("ncF", e);
        }
      }
    };

    handler.post(safeRunnable);
  }
}
