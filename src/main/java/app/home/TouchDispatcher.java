/*
 * Touch listener for home list rows, with its behaviour picked by kind: 0 tracks whether a drag
 * may start, and any other value records on ACTION_DOWN whether the touched row is the hovered
 * one. Both paths return false, so the touch still reaches the view's own handlers such as click.
 */
package app.home;

import android.view.MotionEvent;
import android.view.View;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.home.HomeItemAdapter;

public final class TouchDispatcher implements View.OnTouchListener {

    public final int type;
    public final HomeItemAdapter.HomeItemViewHolder holder;

    public TouchDispatcher(HomeItemAdapter.HomeItemViewHolder holder, int kind) {
        this.type = kind;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (type) {
            case 0:
                return this.onDragTouch(holder, v, event);
            default:
                return this.onRenameTouch(holder, v, event);
        }
    }

    private boolean onDragTouch(HomeItemAdapter.HomeItemViewHolder holder, View v, MotionEvent event) {
        switch (event.getAction()) {
            // Action 0 is ACTION_DOWN, and 1 and 3 are ACTION_UP and ACTION_CANCEL, so dragEnabled
            // stays true only while a finger is down.
            case 0:
                holder.adapter.dragEnabled = true;
                break;
            case 1:
            case 3:
                holder.adapter.dragEnabled = false;
                break;
        }
        return false;
    }

    private boolean onRenameTouch(final HomeItemAdapter.HomeItemViewHolder holder, View v, MotionEvent event) {
        // Touching the hovered item marks its view as being renamed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The tag is written on every down, so touching a row that is not hovered resets it to
            // false.
            boolean isRenaming = holder.getAdapterPosition() == holder.adapter.hoveredPosition;
            v.setTag(R.id.is_renaming, isRenaming);
        }
        return false;
    }
}
