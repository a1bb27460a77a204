/* Stand-in for a library sync worker (shrunk name), only the reporter the app's merged callback class uses. */
package sync;

import status.MessageStatus;

public class SyncWorker {
    public interface Reporter {
        void record(int id, MessageStatus.MessageCode code, String message);
    }

    public Reporter reporter = (id, code, message) -> { };
}
