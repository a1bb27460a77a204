/*
 * Concrete binding for a rock light edit-mode row. It uses tags to find a root layout and a title
 * view, accepts the item (id 8) and the adapter listener (id 4) through setVariable, and routes
 * row taps through ClickListener to onClick. Each setVariable call ORs in a dirty bit and requests
 * a rebind, and executeBindings consumes those bits to decide what to refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.databinding.ClickListener;
import app.model.RockLightBaseAdapter;
import app.model.RockLightItem;

import com.zennolia.projectx.ih.R;

import java.util.Objects;

public final class RockLightEditModeItemBindingImpl extends RockLightEditModeItemBinding implements ClickListener.ClickHandler {
    public final ClickListener clickListener;
    /**
     * Bit 1 marks the item, bit 2 the listener and bit 4 the initial full bind; every access holds
     * the instance lock.
     */
    public long dirtyFlags;
    public final ConstraintLayout root;
    public final TextView titleText;

    @Override
    public final boolean onFieldChange(int sizeEstimate, Object obj, int fieldId) {
        return false;
    }

    public RockLightEditModeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.dirtyFlags = -1L;
        // No id map is passed: both views are found by their binding tags, the root in slot 0 and
        // the title in slot 1.
        Object[] objects = ViewDataBinding.mapBindings(bindingComponent, root, 2, null);
        this.root = (ConstraintLayout) objects[0];
        this.root.setTag(null);
        this.titleText = (TextView) objects[1];
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Bit 4 makes the first rebind install the click listener.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int width, Object obj) {
        if (8 == width) {
            this.mItem = (RockLightItem) obj;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(8);
            requestRebind();
            return true;
        } else if (4 != width) {
            // Unknown variable ids are reported as not handled.
            return false;
        } else {
            this.mListener = (RockLightBaseAdapter) obj;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a change made during the
            // run is kept for the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bits 1 and 4 mark a view refresh. A listener change alone (2) leaves le at 0 and skips
        // the refresh.
        long le = dirtyFlags & 5;
        if ((dirtyFlags & 4) != 0) {
            this.root.setOnClickListener(this.clickListener);
        }
        if (le != 0) {
            // The row is set to unchecked with no title, whatever mItem holds.
            ViewStateBindings.setChecked(this.root, false);
            TextBindingAdapter.setText(this.titleText, null);
        }
    }

    @Override
    public final void onClick(int index, View view) {
        RockLightBaseAdapter rockLightBaseAdapter = this.mListener;
        // With no listener set, a tap does nothing.
        if (rockLightBaseAdapter != null) {
            Objects.requireNonNull(rockLightBaseAdapter);
            throw null;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
