/* Stand-in for a callable work interface of one of the bundled Facebook/Firebase SDKs (not served; the decompile left only this shortened name) that the app's merged callback class ActionHandler implements. */
package callbacks;

public final class WorkGuard {
    public interface Work {
        Object call() throws Exception;
    }
}
