/*
 * Listener that completes a string task with the installation ID once an entry reaches a
 * registered, unregistered or not-generated state; it passes on exceptions and leaves the task as
 * it is.
 */
package o;

import com.google.android.gms.tasks.TaskCompletionSource;

class TaskCompletionNode implements InstallationStateListener {
  final TaskCompletionSource<String> taskSource;
  
  public TaskCompletionNode(TaskCompletionSource<String> taskSource) {
    this.taskSource = taskSource;
  }
  
  @Override
  public boolean onStateReached(InstallationEntry entry) {
    if (entry.isRegistered() || entry.isUnregistered() || entry.isNotGenerated()) {
      // trySetResult does nothing on an already completed task, so repeated notifications are
      // harmless; returning true marks the state as handled.
      this.taskSource.trySetResult(entry.getInstallationId());
      return true;
    } 
    return false;
  }
  
  @Override
  public boolean onException(Exception exception) {
    return false;
  }
}
