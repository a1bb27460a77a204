/* Stand-in for a library callback interface (shrunk name) that the app's merged callback class implements. */
package app.session2;

public final class ActionTarget {
    public interface ActivationListener {
    }
}
