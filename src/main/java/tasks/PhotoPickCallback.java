package tasks;

/** Told once a PermissionResult completes, whatever the outcome. */
public interface PhotoPickCallback {
    void onComplete(PermissionResult result);
}
