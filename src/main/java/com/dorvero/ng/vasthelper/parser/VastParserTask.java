package com.dorvero.ng.vasthelper.parser;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.dorvero.ng.vasthelper.interfaces.IVmaxVastParserListener;
import com.dorvero.ng.vasthelper.model.VastDocument;

import java.util.concurrent.ExecutorService;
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
    // A new single-thread executor is created per call and shut down once the task is submitted;
    // its thread ends when the task finishes.
    ExecutorService executor = Executors.newSingleThreadExecutor();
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
        // Failure is also delivered on the main thread.
        uiHandler.post(() -> task.iVmaxVastParserListener.onFailure("Error in Parsing XML : " + e.getMessage()));
      }
    });
    executor.shutdown();
  }
}
