/*
 * Caches the task made by running RequestCallable for a CacheKey on an executor. getTask reuses
 * the cached task while it is still pending or after it has succeeded. It starts a new task when
 * there is none or when the last one failed or was canceled. submitTask runs a TaskCallable on the
 * same executor and chains a TaskContinuation after it. await blocks the calling thread for up to
 * five seconds while a task finishes.
 */
package tasks;

import async.CancelListener;
import async.PermissionResult;
import async.ResultListener;
import async.SuccessListener;
import async.TaskImpl;
import async.Tasks;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import api.RequestCallable;
import app.dialog.TaskCallable;
import continuations.TaskContinuation;

public final class CachedTask {
    public static final HashMap tasks = new HashMap<>();
    public static final DirectExecutor directExecutor = DirectExecutor.INSTANCE;

    public final ExecutorService executor;
    public final CacheKey cacheKey;
    public TaskImpl task;

    public static Object await(PermissionResult task) throws ExecutionException, InterruptedException, TimeoutException {
        TimeUnit unit = TimeUnit.SECONDS;
        AwaitListener listener = new AwaitListener();
        task.addOnSuccessListener(directExecutor, listener);
        task.addOnFailureListener(directExecutor, listener);
        task.addOnCanceledListener(directExecutor, listener);
        // All three listeners share one latch and run on DirectExecutor, so the first outcome to
        // arrive releases the wait. A task that is not done within 5 seconds causes a
        // TimeoutException.
        if(!listener.latch.await(5, unit)){
            throw new TimeoutException("Task await timed out.");
        }
        // Once the latch opens, the task is complete, and isSuccessful decides between returning
        // the result and wrapping the failure in an ExecutionException.
        if(task.isSuccessful()){
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }

    public CachedTask(ExecutorService executor, CacheKey cacheKey) {
        this.executor = executor;
        this.cacheKey = cacheKey;
        this.task = null;
    }

    /**
     * This method is synchronized so that concurrent callers get the same task instead of each
     * starting its own request.
     */
    public final synchronized PermissionResult<TaskRequest> getTask(){
        boolean noTask = task == null;
        task = noTask ? (TaskImpl) Tasks.call(executor, new RequestCallable(cacheKey, 3)) :
                !task.isComplete() || task.isSuccessful() ? task :
                        (TaskImpl) Tasks.call(executor, new RequestCallable(cacheKey, 3));
        return task;
    }

    public final PermissionResult<TaskRequest> submitTask(TaskRequest request){
        return Tasks.call(executor, new TaskCallable(this, request, 1))
                .onSuccessTask(executor, new TaskContinuation(this, true, request));
    }

    public static final class AwaitListener<TResult>
            implements SuccessListener<TResult>, ResultListener, CancelListener {

        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public final void onCanceled() {
            latch.countDown();
        }

        @Override
        public final void onSuccess(TResult tResult) {
            latch.countDown();
        }

        @Override
        public final void onFailure(Exception e) {
            latch.countDown();
        }
    }
}
