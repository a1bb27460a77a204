/*
 * Stand-in for FirebaseUI's User (provider, email, phone, name, photo), under the shrunk name the app
 * imports. Nothing reads the values, so they are not kept.
 */
package responses;

public final class SignInResponse {

    public SignInResponse(String providerId, String email, String phoneNumber, String name, Object photoUri) {
    }
}
