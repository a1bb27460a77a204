/* Stand-in for FirebaseUI's User (provider, email, phone, name, photo), under the shrunk name the app imports. */
package responses;

public final class SignInResponse {
    public final String providerId;
    public final String email;
    public final String phoneNumber;
    public final String name;
    public final Object photoUri;

    public SignInResponse(String providerId, String email, String phoneNumber, String name, Object photoUri) {
        this.providerId = providerId;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.photoUri = photoUri;
    }
}
