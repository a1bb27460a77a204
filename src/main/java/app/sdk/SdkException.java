package app.sdk;

/** An error reported by the sign-in web dialogs. */
public class SdkException extends RuntimeException {
}
