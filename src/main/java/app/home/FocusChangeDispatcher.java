/*
 * One focus listener class serves two callers, selected by the kind given at construction: 0
 * treats target as a home list view holder, and any other value treats it as a vehicle profile
 * fragment. For list items, losing focus clears the adapter's hover if it pointed at this row and
 * schedules a redraw of that row; both gaining and losing focus are then passed to the adapter's
 * listener when one is set. For the profile, gaining focus sets hasMaker to true.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ui.home.HomeItemAdapter;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {

    public final int type;
    /**
     * Stored as Object and cast in onFocusChange, so the kind must match the object that was
     * passed in.
     */
    public final Object target;

    public FocusChangeDispatcher(Object obj, int kind) {
        this.type = kind;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View v, boolean focus) {
        switch (type) {
            case 0:
                onItemFocusChange((HomeItemAdapter.HomeItemViewHolder) target, v, focus);
            break;
            default:
                onProfileFocusChange((VehicleProfileFragment) target, v, focus);
            break;
        }
    }

    private void onItemFocusChange(HomeItemAdapter.HomeItemViewHolder vh, View v, boolean focus) {
        final int position = vh.getAdapterPosition();
        if (focus == false) {
            HomeItemAdapter adapter = vh.adapter;
            // Losing focus on the hovered item clears the hover and refreshes that item afterwards.
            if (position == adapter.hoveredPosition) {
                adapter.hoveredPosition = RecyclerView.NO_POSITION;
                // NO_POSITION means the holder is not bound to a row, so there is nothing to
                // redraw.
                if (position != RecyclerView.NO_POSITION) {
                    // The refresh goes onto the view's message queue, so it runs after this focus
                    // callback returns instead of during it.
                    v.post(new PositionRunnable(vh, position));
                }
            }
            // A null listener only skips the callback; the hover has already been cleared above.
            if (adapter.listener == null) return;
            adapter.listener.onItemFocusChanged(v, false);
        } else {
            if (vh.adapter.listener == null) return;
            vh.adapter.listener.onItemFocusChanged(v, true);
        }
    }

    private void onProfileFocusChange(VehicleProfileFragment target, View v, boolean hasFocus) {
        // Losing focus leaves hasMaker unchanged.
        if(hasFocus) {
            target.getViewModel2().hasMaker.setValue(true);
        }
    }
}
