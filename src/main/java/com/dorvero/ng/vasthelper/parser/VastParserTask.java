package com.dorvero.ng.vasthelper.parser;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.dorvero.ng.vasthelper.interfaces.IVmaxVastParserListener;
import com.dorvero.ng.vasthelper.model.VastDocument;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class VastParserTask {
  private final String xmlMarkup;
  private final IVmaxVastParserListener iVmaxVastParserListener;

  public VastParserTask(@NonNull String xmlMarkup, @NonNull IVmaxVastParserListener iVmaxVastParserListener) {
    super();
    this.xmlMarkup = xmlMarkup;
    this.iVmaxVastParserListener = iVmaxVastParserListener;
  }

  public final void parse() {
    // A new single-thread executor is created per call and never shut down; its thread ends only
    // once idle threads are reclaimed.
    Executor executor = Executors.newSingleThreadExecutor();
    Handler handler = new Handler(Looper.getMainLooper());
    VastParserTask task = this;
    executor.execute(() -> {
      Handler uiHandler = handler;
      VastParser vastParser = new VastParser();
      try {
        VastDocument vastDocument = vastParser.parse(task.xmlMarkup);
        // Success is delivered on the main thread.
        uiHandler.post(() -> task.iVmaxVastParserListener.onComplete(vastDocument));
      } catch (Exception e) {
        // Failure is reported on the worker thread, not the main thread, so listeners touching UI
        // must switch threads themselves.
        task.iVmaxVastParserListener.onFailure("Error in Parsing XML : " + e.getMessage());
      }
    });
  }
}
