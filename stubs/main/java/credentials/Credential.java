/* Stand-in for Firebase Auth's AuthCredential, under the shrunk name the app imports. */
package credentials;

public class Credential {
}
