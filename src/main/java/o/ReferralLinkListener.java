/*
 * Bridges the AppsFlyer OneLink response callback to an RxJava emitter: a generated URL is emitted
 * and then completed, an error message becomes onError, and both are dropped once the subscriber
 * has disposed.
 */
package o;

import com.appsflyer.CreateOneLinkHttpTask;
import io.reactivex.ObservableEmitter;

class ReferralLinkListener implements CreateOneLinkHttpTask.ResponseListener {
  final ObservableEmitter<String> exit;

  ReferralLinkListener(ObservableEmitter<String> exit) {
    this.exit = exit;
  }

  @Override
  public void onResponse(String url) {
    if (this.exit.isDisposed()) return;
    this.exit.onNext(url);
    this.exit.onComplete();
  }

  @Override
  public void onResponseError(String error) {
    if (this.exit.isDisposed()) return;
    this.exit.onError(new Exception(error));
    this.exit.onComplete();
  }
}
