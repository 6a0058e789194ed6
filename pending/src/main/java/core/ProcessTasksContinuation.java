/*
 * Continuation that ignores the task it is chained to and, when run, calls processor.process with
 * the two tasks and the date captured at construction. It returns that call's result as its own.
 */
package core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Date;

public final class ProcessTasksContinuation implements Continuation{public final TaskProcessor processor;public final Task firstTask;public final Task secondTask;public final Date date;public ProcessTasksContinuation(TaskProcessor taskProcessor,Task task,Task task2,Date date){this.processor=taskProcessor;this.firstTask=task;this.secondTask=task2;this.date=date;}@Override public final Object then(Task task) throws Exception{return this.processor.process(this.firstTask,this.secondTask,this.date);}}
