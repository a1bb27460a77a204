/* Stand-in for a library work interface (shrunk name) that the app's merged callback class implements. */
package callbacks;

public final class WorkGuard {
    public interface Work {
        Object call() throws Exception;
    }
}
