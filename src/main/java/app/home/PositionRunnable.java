/*
 * Refreshes one row of a home list adapter later: it keeps the holder and the index it was given
 * and calls notifyItemChanged with that index when run.
 */
package app.home;

import com.zennolia.projectx.ui.home.HomeItemAdapter;

public final class PositionRunnable implements Runnable {
    public final HomeItemAdapter.HomeItemViewHolder holder;
    /**
     * Fixed at creation, so the row refreshed is the index the holder had then, even if the holder
     * has since moved.
     */
    public final int position;

    public PositionRunnable(HomeItemAdapter.HomeItemViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void run() {
        this.holder.adapter.notifyItemChanged(this.position);
    }
}
