/* Stand-in for a sync worker of one of the bundled Facebook/Firebase SDKs (not served; the decompile left only this shortened name), only the reporter ActionHandler uses. */
package sync;

import status.MessageStatus;

public class SyncWorker {
    public interface Reporter {
        void record(int id, MessageStatus.MessageCode code, String message);
    }

    public Reporter reporter = (id, code, message) -> { };
}
