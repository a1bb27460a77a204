package util.function;

import io.reactivex.functions.Action;

/**
 * A unit of blocking work that may throw; runs as an Rx Action.
 */
@FunctionalInterface
public interface RunnableTask extends Action {
    @Override
    void run() throws Exception;
}
