/*
 * Concrete binding for the rock-light video gallery, which switches between two galleries based on
 * the view model's loading-state live data. setVariable stores the view model, marks it dirty and
 * schedules a rebind. executeBindings then observes the live data as field 0, reads its Boolean
 * value, and derives gallery visibility, tab label colours and the indicator background from it.
 * When the live data changes, onFieldChange sets a dirty bit so that the next pass recomputes
 * every view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.rock_light.RockLightVideoGalleryViewModel;

public final class RockLightVideoGalleryBindingImpl extends RockLightVideoGalleryBinding {

    public long dirtyFlags = -1;

    public RockLightVideoGalleryBindingImpl(DataBindingComponent bindingComponent, View view) {
        // With no id map, all six views are found by their layout tags: slot 0 is the root and
        // slots 1 to 5 are the bound views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null));
    }

    private RockLightVideoGalleryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the indicator, 2 and 3 are the left and right labels, and 4 and 5 are the left
        // and right galleries, reordered to fit the base constructor.
        super(bindingComponent, view, ((RecyclerView) bindings[4]), ((RecyclerView) bindings[5]), ((TextView) bindings[2]), ((TextView) bindings[3]), ((View) bindings[1]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Each bound view's inflation tag is cleared once it has been mapped.
        this.leftGallery.setTag(null);
        this.rightGallery.setTag(null);
        this.leftTabLabel.setTag(null);
        this.rightTabLabel.setTag(null);
        this.tabIndicator.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x4 marks the initial bind. Because executeBindings masks with 0x7, this bit, a
            // view-model change (0x2) or a live-data change (0x1) each trigger a full pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 10 is the view model variable
        if (10 == variableId) {
            this.viewModel = (RockLightVideoGalleryViewModel) variable;
            synchronized(this) {
                // Marking the view model dirty makes the next pass re-read and re-register its
                // live data, even if the value is unchanged.
                dirtyFlags |= 0x2L;
            }
            // Reports the variable change to anything observing this binding before the rebind
            // runs.
            notifyPropertyChanged(10);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change flagged while the views
            // are updating is kept for the following pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        RockLightVideoGalleryViewModel viewModel = this.viewModel;
        Boolean noValue = null;
        Drawable tabIndicatorBackground = null;
        boolean showLeft = false;
        // A single mask covers all three inputs, so any change recomputes every view; there is no
        // per-view narrowing.
        long bindDirty = dirtyFlagsLocal & 0x7L;
        int leftTabColor;
        int rightTabColor;
        boolean showRight;
        if (bindDirty != 0) {
            LiveData viewModelLoadingState;
            if (viewModel != null) {
                viewModelLoadingState = viewModel.loadingState;
            } else {
                viewModelLoadingState = null;
            }
            // Registers the live data in observed slot 0 so its changes reach onFieldChange; with
            // no view model, null is passed instead.
            updateLiveDataRegistration(0, viewModelLoadingState);
            // A missing live data or a null value unboxes to false, so the right gallery is the
            // default.
            showLeft = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? (Boolean) viewModelLoadingState.getValue() : noValue);
            if (bindDirty != 0) {
                if (showLeft) {
                    dirtyFlagsLocal |= 0x40L;
                    dirtyFlagsLocal |= 0x100L;
                }
                else {
                    dirtyFlagsLocal |= 0x20L;
                    dirtyFlagsLocal |= 0x80L;
                }
            }
            // The left label is black while the left gallery shows and light otherwise; the right
            // label below does the reverse.
            leftTabColor = showLeft ? ViewDataBinding.getColorFromResource(this.leftTabLabel, R.color.black) : ViewDataBinding.getColorFromResource(this.leftTabLabel, R.color.light);
            boolean notShowLeft = !showLeft;
            // The indicator uses the left-tab drawable when the flag is true and the right-tab
            // drawable when it is false.
            tabIndicatorBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tabIndicator.getContext(), showLeft ? R.drawable.test_tab_left : R.drawable.test_tab_right);
            if ((dirtyFlagsLocal & 0x7L) != 0) {
                dirtyFlagsLocal |= notShowLeft ? 0x10L : 0x8L;
            }
            rightTabColor = notShowLeft ? ViewDataBinding.getColorFromResource(this.rightTabLabel, R.color.black) : ViewDataBinding.getColorFromResource(this.rightTabLabel, R.color.light);
            // The right gallery is just the negation. For example, a value of true shows the left
            // gallery with a black left label, a light right label and the left-tab indicator, and
            // hides the right gallery.
            showRight = ViewDataBinding.safeUnbox(notShowLeft);
        } else {
            rightTabColor = 0;
            showRight = false;
            leftTabColor = 0;
        }
        // Views are updated only when one of the three low bits was dirty; otherwise they keep
        // their last values.
        if ((dirtyFlagsLocal & 0x7L) != 0) {
            ViewBindings.setVisible(this.leftGallery, showLeft);
            ViewBindings.setVisible(this.rightGallery, showRight);
            this.leftTabLabel.setTextColor(leftTabColor);
            this.rightTabLabel.setTextColor(rightTabColor);
            this.tabIndicator.setBackground(tabIndicatorBackground);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the loading-state live data, is observed; any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData loadingState = (MutableLiveData) object;
        // field id 0 means any property of the live data changed
        if (fieldId == 0) {
            synchronized(this) {
                // Setting 0x1 lets the 0x7 mask in executeBindings pick up the change on the next
                // pass.
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

}
