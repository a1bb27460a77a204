/* Stand-in for FirebaseUI's IdpResponse, under the shrunk name the app imports. */
package providers;

public class ProviderArgs {
}
