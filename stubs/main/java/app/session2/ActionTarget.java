/* Stand-in for the Facebook SDK's app-activation callback interface (not served; shortened name) that the app's merged callback class ActionHandler implements. */
package app.session2;

public final class ActionTarget {
    public interface ActivationListener {
    }
}
