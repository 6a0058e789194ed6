/*
 * Coordinates a file download. download builds a DownloadRequest, stores it as the current request
 * and hands it to the wrapped DownloadApi together with either the caller's listener or a built-in
 * state listener. The built-in listener drives the ProgressReporter on each DownloadState and
 * cancels the api on cancel or error. On completion it passes the request's folder, file name and
 * type to FileStorage.save. The progress UI gets a completion listener that hides progress and
 * cancels. download must run before the built-in listener sees START or COMPLETE, since both read
 * the stored request.
 */
package o;

import android.content.Context;

import com.garmeza.feature.downloader.DownloadState;
import com.garmeza.feature.downloader.FileType;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadController implements DownloadApi, DownloadFacade {
    public static final Factory FACTORY = new Factory((byte) 0);
    /**
     * Set by download and read by the built-in listener; null until the first download call.
     */
    private DownloadRequest currentRequest;
    private final Context context;
    private final ResultListener completionListener;
    private final ProgressReporter progress;
    private final DownloadApi api;
    private final DownloadListener stateListener;

    /**
     * Static accessor the anonymous listener uses to reach the current request.
     */
    public static final DownloadRequest getRequest(DownloadController downloadController) {
        return downloadController.currentRequest;
    }

    public DownloadController(Context context, ProgressReporter progressReporter, DownloadApi downloadApi) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(progressReporter, "progress");
        Intrinsics.checkNotNullParameter(downloadApi, "api");
        this.context = context;
        this.progress = progressReporter;
        this.api = downloadApi;
        // Default listener, used only when download is called without a listener of its own.
        this.stateListener = new DownloadListener() {
            @Override
            public void onStateChanged(DownloadState downloadState, String progressText) {
                Intrinsics.checkNotNullParameter(downloadState, "state");
                DownloadRequest downloadRequest = null;
                switch (downloadState) {
                    // START opens the progress UI for the current request, and passes the
                    // completion listener so that UI can hide progress and cancel the download.
                    case START:
                        DownloadController downloadController = DownloadController.this;
                        DownloadRequest downloadRequest2 = DownloadController.getRequest(downloadController);
                        // A missing request throws the uninitialized-property exception named
                        // request rather than passing null on.
                        if (downloadRequest2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("request");
                        } else {
                            downloadRequest = downloadRequest2;
                        }
                        downloadController.showProgress(downloadRequest, DownloadController.getCompletionListener(DownloadController.this));
                        break;
                    case PROGRESS:
                        // String.valueOf turns a null progressText into the text null, so the
                        // non-null check in updateProgress is not hit.
                        DownloadController.this.updateProgress(String.valueOf(progressText));
                        break;
                    case CANCEL:
                    // Cancel and error share one path: progress is hidden first, then the
                    // underlying api is told to cancel.
                    case ERROR:
                        DownloadController.this.hideProgress();
                        DownloadController.this.cancel();
                        break;
                    case COMPLETE:
                        // Completion hides progress, then saves the file. The request is read
                        // again for each field, and each read throws if download was never called.
                        DownloadController.this.hideProgress();
                        Context context = DownloadController.getContext(DownloadController.this);
                        DownloadRequest requestDetails = DownloadController.getRequest(DownloadController.this);
                        if (requestDetails == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("request");
                            requestDetails = null;
                        }
                        String folderName = requestDetails.getFolderName();
                        DownloadRequest requestDetails2 = DownloadController.getRequest(DownloadController.this);
                        if (requestDetails2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("request");
                            requestDetails2 = null;
                        }
                        String fileName = requestDetails2.getFileName();
                        DownloadRequest requestDetails3 = DownloadController.getRequest(DownloadController.this);
                        if (requestDetails3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("request");
                        } else {
                            downloadRequest = requestDetails3;
                        }
                        // downloadRequest is non-null here only through the else branch above,
                        // since the throw on a null request does not return.
                        FileStorage.save(context, folderName, fileName, downloadRequest.getFileType());
                        break;
                }
            }
        };
        // Handed to the progress UI on START. Finishing there hides progress and cancels the api,
        // the same steps as the cancel and error states.
        this.completionListener = new ResultListener() {
            @Override
            public void onFinished() {
                DownloadController.this.hideProgress();
                DownloadController.this.cancel();
            }
        };
    }

    public static final Context getContext(DownloadController downloadController) {
        return downloadController.context;
    }

    public static final ResultListener getCompletionListener(DownloadController downloadController) {
        return downloadController.completionListener;
    }

    @Override
    public void startDownload(DownloadRequest downloadRequest, DownloadListener downloadListener) {
        Intrinsics.checkNotNullParameter(downloadRequest, "request");
        Intrinsics.checkNotNullParameter(downloadListener, "updater");
        // Delegates straight to the wrapped api after the non-null checks.
        this.api.startDownload(downloadRequest, downloadListener);
    }

    @Override
    public void cancel() {
        this.api.cancel();
    }

    public void updateProgress(String progressText) {
        Intrinsics.checkNotNullParameter(progressText, "progress");
        this.progress.update(progressText);
    }

    @Override
    public void download(String url, String folderName, String filename, FileType fileType, String extra, DownloadListener downloadListener, boolean option) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(folderName, "folderName");
        Intrinsics.checkNotNullParameter(filename, "filename");
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        // extra has no null check and may be null; it and option are passed into the request
        // unchanged along with the controller's context.
        DownloadRequest downloadRequest = new DownloadRequest(this.context, url, folderName, filename, fileType, option, extra);
        // Stored before the download starts so the built-in listener can read it as soon as the
        // api reports START.
        this.currentRequest = downloadRequest;
        // A caller-supplied listener replaces the built-in one. In that case this class neither
        // shows progress nor saves the file on completion.
        if (downloadListener != null) {
            startDownload(downloadRequest, downloadListener);
        } else {
            startDownload(downloadRequest, this.stateListener);
        }
    }

    public void showProgress(DownloadRequest downloadRequest, ResultListener resultListener) {
        Intrinsics.checkNotNullParameter(downloadRequest, "request");
        Intrinsics.checkNotNullParameter(resultListener, "listener");
        this.progress.show(downloadRequest, resultListener);
    }

    public void hideProgress() {
        this.progress.hide();
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(byte b) {
            this();
        }

        /**
         * Wires a controller with a ProgressReporter on the same context and a new
         * DownloadApiImpl, and returns it as a DownloadFacade.
         */
        public static DownloadFacade create(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new DownloadController(context, new ProgressReporter(context), new DownloadApiImpl());
        }
    }
}
