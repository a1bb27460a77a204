/* Stand-in for the GMS OnSuccessListener shape (shrunk name tasks.ResultCallback) that the app's merged callback class implements. */
package tasks;

public interface ResultCallback {
    void onResult(Object result);
}
