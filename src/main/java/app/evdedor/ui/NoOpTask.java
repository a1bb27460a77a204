/*
 * Provides named singleton tasks whose run does nothing, for places that require a RunnableTask
 * but have no work to do.
 */
package app.evdedor.ui;

import util.function.RunnableTask;

// Shared instances that do nothing when run.
public final class NoOpTask implements RunnableTask {
    public final static NoOpTask NO_OP_0 = new NoOpTask(0);
    /**
     * INSTANCE is an alias of NO_OP_0, not a separate object.
     */
    public final static NoOpTask INSTANCE = NO_OP_0;
    public final static NoOpTask NO_OP_1 = new NoOpTask(1);
    public final static NoOpTask NO_OP_2 = new NoOpTask(2);
    public final static NoOpTask NO_OP_3 = new NoOpTask(3);
    public final static NoOpTask NO_OP_4 = new NoOpTask(4);
    public final static NoOpTask NO_OP_5 = new NoOpTask(5);
    public final static NoOpTask NO_OP_6 = new NoOpTask(6);
    public final static NoOpTask NO_OP_7 = new NoOpTask(7);
    public final static NoOpTask NO_OP_8 = new NoOpTask(8);
    public final static NoOpTask NO_OP_9 = new NoOpTask(9);
    public final static NoOpTask NO_OP_10 = new NoOpTask(10);
    // The ones the rock-light preset buttons complete with.
    public final static NoOpTask AFTER_LOAD = NO_OP_1;
    /**
     * AFTER_LOAD is the same object as NO_OP_1 and AFTER_SAVE is the same as NO_OP_2, so comparing
     * with == cannot tell an alias from its original.
     */
    public final static NoOpTask AFTER_SAVE = NO_OP_2;

    /**
     * The int argument is not stored; every instance behaves identically.
     */
    public NoOpTask(int i) {
    }

    @Override
    public final void run() {
    }
}
