/*
 * Finds the current process name by reading the first line of /proc/<pid>/cmdline, trimmed, and
 * caches it together with the pid in static fields.
 */
package system;

import android.os.StrictMode;

import j5.q_2;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;

public final class ProcessUtils {

    @Nullable
    public static String processName;

    public static int processId;

    public static String getProcessName() {
        // A failed read leaves processName null, so a later call tries the file again instead of
        // reusing the failure.
        if(processName==null) {
            int pid = processId;
            // processId 0 means the pid is not yet known; a preset nonzero value is used as it is,
            // and a pid of 0 or less skips the read and yields null.
            if(pid==0) {
                pid = android.os.Process.myPid();
                processId = pid;
            }
            String procName = null;
            if(pid<=0) {
            } else {
                BufferedReader reader = null;
                try {
                    String fileName = new StringBuilder(25).append("/proc/").append(pid).append("/cmdline").toString();
                    // Disk reads are permitted only while the reader is opened, and the old policy
                    // is restored in finally even if opening throws.
                    StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskReads();
                    try{
                        reader = new BufferedReader(new FileReader(fileName));
                    } finally {
                        StrictMode.setThreadPolicy(old);
                    }
                    String l = reader.readLine();
                    q_2.h(l);
                    procName = l.trim();
                } catch (IOException e) {
                    // the process name stays unknown
                } finally {
                    StreamCloser.closeQuietly(reader);
                }
            }
            processName = procName;
        }
        return processName;
    }
}
