package o;

public class SubscribeSource extends ValueSource<QueueItem> {
    private final TaskQueue source;
    private final SchedulerProvider scheduler;

    public SubscribeSource(TaskQueue queue, SchedulerProvider scheduler) {
        this.source = queue;
        this.scheduler = scheduler;
    }

    @Override // o.ValueSource
    protected void subscribeActual(SuccessObserver<? super QueueItem> observer) {
        // the queue is handed to a runner; results reach the observer through the scheduler
        TaskRunner createWorker = this.scheduler.get().createRunner();
        SchedulerObserver scheduledObserver = new SchedulerObserver<>(observer, this.scheduler);
        // onSubscribe runs before execute, so the observer holds the disposable before the runner
        // can deliver anything.
        observer.onSubscribe(scheduledObserver);
        createWorker.execute(this.source, scheduledObserver);
    }
}
