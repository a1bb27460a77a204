/* Stand-in for a message-status type of one of the bundled Facebook/Firebase SDKs (not served; the decompile left only this shortened name), only the constant ActionHandler uses. */
package status;

public final class MessageStatus {
    public enum MessageCode {
        INVALID_PAYLOD
    }
}
