/* Stand-in for a Facebook SDK dialog callback interface (not served; shortened name) that the app's merged callback class ActionHandler implements. */
package app.dialog;

public final class DialogFlow {
    public interface DialogListener {
    }
}
