/*
 * Holds a reference to a status fragment so listener callbacks can reach it.
 */
package app.ui.observers;

import callbacks.Callbacks;

public final class BoundCallback implements Callbacks.Listener {
    public final TextStatusFragment owner;

    public BoundCallback(TextStatusFragment fragment) {
        owner = fragment;
    }
}
