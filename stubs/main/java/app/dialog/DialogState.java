/* Stand-in for the Facebook SDK's app-event state (shrunk name), only the field the app's merged callback class reads. */
package app.dialog;

public class DialogState {
    public boolean enabled;
}
