/* Stand-in for a library message-status type (shrunk name), only the constant the app's merged callback class uses. */
package status;

public final class MessageStatus {
    public enum MessageCode {
        INVALID_PAYLOD
    }
}
