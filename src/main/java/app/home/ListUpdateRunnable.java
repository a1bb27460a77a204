/*
 * Runs once a banner list has been applied; when animate is set it notifies every row from 0 to
 * list.size() - 1 as changed with no payload, and otherwise it does nothing.
 */
package app.home;

import com.zennolia.projectx.ui.home.HomeFragment;

import java.util.List;

public final class ListUpdateRunnable implements Runnable {
    public final HomeFragment fragment;
    /**
     * Set by the caller to whether the banner adapter held no items before the list was submitted.
     */
    public final boolean animate;
    public final List list;

    public ListUpdateRunnable(HomeFragment fragment, boolean animate, List list) {
        this.fragment = fragment;
        this.animate = animate;
        this.list = list;
    }

    @Override
    public final void run() { this.refresh(fragment, animate, list); }

    private void refresh(final HomeFragment fragment, boolean animate, List list) {
        if (animate) fragment.bannerAdapter.notifyItemRangeChanged(0, list.size(), null);
    }
}
