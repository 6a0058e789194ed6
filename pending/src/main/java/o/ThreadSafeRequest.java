/*
 * Runs a primary image request and, once it fails, an alternate, and reports both to an optional
 * parent coordinator as a single request. setRequests must be called before begin or clear, since
 * both use the wrapped requests. The state of each wrapped request is kept in primaryState and
 * alternateState, which are only read or changed while holding the shared lock. A primary failure
 * starts the alternate without telling the parent; only an alternate failure or a success is
 * passed upward.
 */
package o;

import com.bumptech.glide.request.RequestCoordinator;

public final class ThreadSafeRequest implements RequestCoordinator, ImageRequest {
  /**
   * Every state access synchronizes on this object, which is supplied by the caller.
   */
  private final Object lock;

  private final RequestCoordinator parent;
  private volatile ImageRequest primary;
  private volatile ImageRequest alternate;

  /**
   * Both states start CLEARED, so isCleared is true before begin.
   */
  private RequestCoordinator.RequestState primaryState = RequestCoordinator.RequestState.CLEARED;
  private RequestCoordinator.RequestState alternateState = RequestCoordinator.RequestState.CLEARED;

  public ThreadSafeRequest(Object lock, RequestCoordinator parent) {
    this.lock = lock;
    this.parent = parent;
  }

  public void setRequests(ImageRequest primary, ImageRequest alternate) {
    this.primary = primary;
    this.alternate = alternate;
  }

  @Override
  public void begin() {
    synchronized (lock) {
      if (primaryState != RequestCoordinator.RequestState.RUNNING) {
        primaryState = RequestCoordinator.RequestState.RUNNING;
        // begin starts only the primary; the alternate is started by a primary failure in
        // Instrument.
        primary.begin();
      }
    }
  }

  @Override
  public void clear() {
    synchronized (lock) {
      primaryState = RequestCoordinator.RequestState.CLEARED;
      primary.clear();
      // The primary is always cleared, but the alternate is cleared only if it left the CLEARED
      // state.
      if (alternateState != RequestCoordinator.RequestState.CLEARED) {
        alternateState = RequestCoordinator.RequestState.CLEARED;
        alternate.clear();
      }
    }
  }

  @Override
  public void pause() {
    synchronized (lock) {
      // Only requests that are RUNNING are paused; any other state is left as it is.
      if (primaryState == RequestCoordinator.RequestState.RUNNING) {
        primaryState = RequestCoordinator.RequestState.PAUSED;
        primary.pause();
      }
      if (alternateState == RequestCoordinator.RequestState.RUNNING) {
        alternateState = RequestCoordinator.RequestState.PAUSED;
        alternate.pause();
      }
    }
  }

  @Override
  public boolean isRunning() {
    synchronized (lock) {
      return primaryState == RequestCoordinator.RequestState.RUNNING || alternateState == RequestCoordinator.RequestState.RUNNING;
    }
  }

  @Override
  public boolean isComplete() {
    synchronized (lock) {
      return primaryState == RequestCoordinator.RequestState.SUCCESS || alternateState == RequestCoordinator.RequestState.SUCCESS;
    }
  }

  @Override
  public boolean isCleared() {
    synchronized (lock) {
      return primaryState == RequestCoordinator.RequestState.CLEARED && alternateState == RequestCoordinator.RequestState.CLEARED;
    }
  }

  @Override
  public boolean isEquivalentTo(ImageRequest o) {
    if (o instanceof ThreadSafeRequest) {
      ThreadSafeRequest other = (ThreadSafeRequest) o;
      // Compares the wrapped requests, not the states of the wrappers.
      return primary.isEquivalentTo(other.primary) && alternate.isEquivalentTo(other.alternate);
    } else {
      return false;
    }
  }

  @Override
  public boolean values(ImageRequest request) {
    synchronized (lock) {
      // The request argument is ignored; the answer comes from the parent alone, and is true when
      // there is no parent.
      return parentAllowsRequest();
    }
  }

  // Already in lock.
  private boolean parentAllowsRequest() {
    return parent == null || parent.values(this);
  }

  @Override
  public boolean InstrumentAction(ImageRequest request) {
    synchronized (lock) {
      // Needs both the parent's approval and canNotify for the given request.
      return parentAllowsNext() && canNotify(request);
    }
  }

  // Already in lock.
  private boolean parentAllowsNext() {
    return parent == null || parent.InstrumentAction(this);
  }

  @Override
  public boolean $values(ImageRequest request) {
    synchronized (lock) {
      // True only for the primary, and only if the parent, if any, agrees.
      return parentAllowsAlternate() && request.equals(primary);
    }
  }

  // Already in lock.
  private boolean parentAllowsAlternate() {
    return parent == null || parent.$values(this);
  }

  // Already in lock.
  private boolean canNotify(ImageRequest request) {
    // Before the primary fails, only the primary qualifies. After it fails, only the alternate
    // does, and only once it has finished: with the primary FAILED and the alternate RUNNING, both
    // calls return false.
    if (primaryState != RequestCoordinator.RequestState.FAILED) {
      return request.equals(primary);
    } else {
      return request.equals(alternate)
          && (alternateState == RequestCoordinator.RequestState.SUCCESS || alternateState == RequestCoordinator.RequestState.FAILED);
    }
  }

  @Override
  public boolean hasResource() {
    synchronized (lock) {
      // Not state-based: asks the wrapped requests directly.
      return primary.hasResource() || alternate.hasResource();
    }
  }

  @Override
  public void ag$a(ImageRequest request) {
    synchronized (lock) {
      // A request that is neither wrapped request changes no state, but the parent is still told
      // of a success.
      if (request.equals(primary)) {
        primaryState = RequestCoordinator.RequestState.SUCCESS;
      } else if (request.equals(alternate)) {
        alternateState = RequestCoordinator.RequestState.SUCCESS;
      }
      if (parent != null) {
        parent.ag$a(this);
      }
    }
  }

  @Override
  public void Instrument(ImageRequest request) {
    synchronized (lock) {
      // Any request other than the alternate is treated as a primary failure.
      if (!request.equals(alternate)) {
        primaryState = RequestCoordinator.RequestState.FAILED;
        // Starts the alternate once; a repeated primary failure while it runs does not restart it,
        // and the return keeps the parent from hearing of this failure.
        if (alternateState != RequestCoordinator.RequestState.RUNNING) {
          alternateState = RequestCoordinator.RequestState.RUNNING;
          alternate.begin();
        }
        return;
      }

      alternateState = RequestCoordinator.RequestState.FAILED;
      if (parent != null) {
        parent.Instrument(this);
      }
    }
  }

  @Override
  public RequestCoordinator valueOf() {
    synchronized (lock) {
      // Walks up through the parents to the topmost coordinator, or returns this one when there is
      // no parent.
      return parent != null ? parent.valueOf() : this;
    }
  }
}
