package devices;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * The cascade members behind one scanned device: for each reporting address, the child addresses
 * it last reported. Updates run on the group's own single-thread scheduler; the members that left
 * are handed to notifyMembers, which also announces the members that joined since.
 */
public final class DeviceGroup {

    public interface MemberListener {
        void onMembers(List<String> members);

        /** Members that joined the group (reached through it from now on). */
        default void onJoined(List<String> members) {
        }
    }

    public final Scheduler scheduler = Schedulers.from(Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DeviceGroup");
        thread.setDaemon(true);
        return thread;
    }));
    public MemberListener listener;

    private final Map<String, Set<String>> children = new HashMap<>();
    /** Joined members not announced yet. */
    private final Set<String> joined = new LinkedHashSet<>();

    public synchronized boolean containsAddress(String address) {
        for (Set<String> set : children.values()) {
            if (set.contains(address)) return true;
        }
        return false;
    }

    /**
     * Replaces the children reported by fromAddress and returns the members the group no longer
     * holds; those new to the group are kept for notifyMembers.
     */
    public synchronized List<String> updateChildren(String fromAddress, String[] childAddresses) {
        Set<String> next = new LinkedHashSet<>(Arrays.asList(childAddresses));
        for (String address : next) {
            if (!containsAddress(address)) joined.add(address);
        }
        Set<String> previous = children.put(fromAddress, next);
        List<String> left = new ArrayList<>();
        if (previous != null) {
            for (String address : previous) {
                if (!containsAddress(address)) left.add(address);
            }
        }
        joined.removeAll(left);
        return left;
    }

    /** Forgets every member and returns them. */
    public synchronized List<String> clear() {
        Set<String> all = new LinkedHashSet<>();
        for (Set<String> set : children.values()) {
            all.addAll(set);
        }
        children.clear();
        joined.clear();
        return new ArrayList<>(all);
    }

    public void notifyMembers(List<String> members) {
        MemberListener l = listener;
        if (l != null && !members.isEmpty()) {
            l.onMembers(members);
        }
        List<String> arrived;
        synchronized (this) {
            arrived = new ArrayList<>(joined);
            joined.clear();
        }
        if (l != null && !arrived.isEmpty()) {
            l.onJoined(arrived);
        }
    }
}
