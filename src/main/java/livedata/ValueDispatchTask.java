/*
 * Carries one pending delivery as a Runnable; run passes the stored value and flags to the
 * target's dispatch.
 */
package livedata;

/**
 * 把值交给观察者包装对象进行分发的任务
 */
public final class ValueDispatchTask implements Runnable {
    public final LiveValue.ObserverWrapper target;
    public final Object value;
    public final boolean skipCheck;
    /**
     * Taken from the constructor and handed on unchanged.
     */
    public final boolean mayDeliver;

    public ValueDispatchTask(LiveValue.ObserverWrapper target, Object value, boolean mayDeliver) {
        this.target = target;
        this.value = value;
        // 始终为 false
        this.skipCheck = false;
        this.mayDeliver = mayDeliver;
    }

    @Override
    public final void run() {
        target.dispatch(value, skipCheck, mayDeliver);
    }
}
