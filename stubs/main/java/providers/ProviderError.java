/* Stand-in for FirebaseUI's FirebaseUiException, under the shrunk name the app imports. */
package providers;

public class ProviderError extends Exception {

    public ProviderError(int code, String message) {
        super(message);
    }
}
