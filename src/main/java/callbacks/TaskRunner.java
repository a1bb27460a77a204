/*
 * Interface that pairs a runner with a Work whose compute yields a typed value.
 */
package callbacks;

public interface TaskRunner {
    <T> T run(Work<T> work);

    interface Work<T> {
        T compute();
    }
}
