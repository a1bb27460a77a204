/* Stand-in for a library callback interface (shrunk name) that the app's merged callback class implements. */
package app.dialog;

public final class DialogFlow {
    public interface DialogListener {
    }
}
