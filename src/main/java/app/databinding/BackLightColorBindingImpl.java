/*
 * Binds the back-light color screen to a BackLightColorViewModel. It reads three LiveData values
 * from the view model: it hides two texts unless the enabled flag is true, shows a channel string
 * mapped from the selected channel, and tints an icon with the selected color. Each LiveData and
 * the view model variable owns one bit of dirtyFlags. Observers and setVariable set bits and
 * request a rebind; executeBindings takes and clears the bits, then refreshes only the views whose
 * inputs changed. The constructor sets the initial bit so the first pass binds everything.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorViewModel;
import app.evdedor.step.BackLightColorChannelCallback;

public final class BackLightColorBindingImpl extends BackLightColorFragmentBinding {

    /**
     * Maps layout ids of untagged views to their slots in the array that mapBindings returns. Slot
     * 0 is the root, and slots 1 to 4 come from views carrying binding tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bits: 0x1 isEnabled changed, 0x2 mapped channel changed, 0x4 color index changed, 0x8 view
     * model replaced, 0x10 initial bind. The constructor overwrites the -1 start value with 0x10.
     */
    public long dirtyFlags = -1;
    public final TextView colorNameText;

    static {
        viewIds.put(R.id.txt_color_instruction, 5);
        viewIds.put(R.id.colorSeekPanel, 6);
        viewIds.put(R.id.txt_select_color, 7);
    }

    public BackLightColorBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Maps the root's views into an 8-slot array and hands it to the private constructor.
        this(_bindingComponent, _root,
                ViewDataBinding.mapBindings(_bindingComponent, _root, 8, null,
                        viewIds));
    }

    private BackLightColorBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] os) {
        // Slots 6, 2, 1 and 4 become the base class's colorSeekPanel, topText, bottomText and
        // tintIcon, in the base constructor's parameter order.
        super(_bindingComponent, _root, (AppCompatImageView) os[6],
                (TextView) os[2],
                (TextView) os[1],
                (AppCompatImageView) os[4]);

        final AppCompatImageView colorSeekPanelView;
        colorSeekPanelView = (AppCompatImageView) os[6];

        final TextView topTextView;
        topTextView = (TextView) os[2];

        final TextView instructionText;
        instructionText = (TextView) os[5];

        final TextView bottomTextView;
        bottomTextView = (TextView) os[1];

        final TextView selectColorText;
        selectColorText = (TextView) os[7];

        final ConstraintLayout constraintLayout;
        constraintLayout = (ConstraintLayout) os[0];
        // Clears the binding tags once mapping has read them. The root then carries this binding
        // under R.id.dataBinding, so the binding can be looked up from the view.
        constraintLayout.setTag(null);
        colorNameText = (TextView) os[3];
        colorNameText.setTag(null);
        topText.setTag(null);
        bottomText.setTag(null);
        tintIcon.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the initial bit is set, but every mask in executeBindings includes 0x10. So the
            // first pass reads and registers all three LiveData values and sets every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears under the lock, so a change that lands while binding sets a fresh
        // bit and triggers another pass instead of being erased.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final BackLightColorViewModel viewModel = this.viewModel;
        final Integer colorIndex_1;

        final LiveData<String> selectedChannel;

        final LiveData<Integer> selectedColorIndex;

        final LiveData<Boolean> isEnabled;

        final boolean topTextGone;
        final String selectedChannelValue;
        final Integer selectedColorIndexValue;
        final Boolean isEnabledValue;

        // 0x1f covers every bit. With none set, the derived values fall back to null or false and
        // no view is touched below.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 means isEnabled, view model or initial bit. updateLiveDataRegistration(0, …)
            // moves the observer to the current LiveData, or drops it on null, so later changes
            // return through onFieldChange with local id 0.
            if ((dirtyFlags & 0x19L) != 0) {
                isEnabled = viewModel != null ? viewModel.isEnabled : null;
                updateLiveDataRegistration(0, isEnabled);
                isEnabledValue = isEnabled != null ? (Boolean) isEnabled.getValue() : null;
                // Null and false both unbox to false, so the flag is true unless the value is
                // exactly true. Example: null becomes false, and topTextGone is true.
                topTextGone = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isEnabledValue));
            } else topTextGone = false;

            if ((dirtyFlags & 0x1aL) != 0L) {
                // Builds a new mapped LiveData on each pass that enters this branch and registers
                // it under slot 1. BackLightColorChannelCallback, created with the view model and
                // 0, turns each selectedChannel value into the displayed string.
                selectedChannel = viewModel != null ? Transformations.map(viewModel.selectedChannel, channel -> (String) new BackLightColorChannelCallback(viewModel, 0).apply(channel)) : null;
                updateLiveDataRegistration(1, selectedChannel);
                selectedChannelValue = selectedChannel != null ? (String) selectedChannel.getValue() : null;
            } else selectedChannelValue = null;

            if ((dirtyFlags & 0x1cL) != 0) {
                selectedColorIndex = viewModel != null ? viewModel.selectedColorIndex : null;
                updateLiveDataRegistration(2, selectedColorIndex);
                selectedColorIndexValue = selectedColorIndex != null ? (Integer) selectedColorIndex.getValue() : null;
                colorIndex_1 = selectedColorIndexValue;
            } else colorIndex_1 = null;
        } else {
            selectedChannelValue = null;
            colorIndex_1 = null;
            topTextGone = false;
        }

        // Mask 0x1a. The text is set even when the value is null, which is what a missing view
        // model yields.
        if ((dirtyFlags & 0x1aL) != 0) TextBindingAdapter.setText(colorNameText, selectedChannelValue);

        if ((0x19L & dirtyFlags) != 0) {
            // Both texts share one flag, so they change together.
            ViewStateBindings.setGone(topText, topTextGone);
            ViewStateBindings.setGone(bottomText, topTextGone);
        }

        // The value is applied as a color int; with no viewModel or value, safeUnbox gives 0.
        // Image tint needs API 21, so older devices keep the untinted icon.
        if ((dirtyFlags & 0x1cL) != 0 && getBuildSdkInt() >= 21)
            tintIcon.setImageTintList(ColorStateList.valueOf(safeUnbox(colorIndex_1)));
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // localFieldId is the slot given to updateLiveDataRegistration: 0 is isEnabled, 1
                // the mapped channel, 2 the color index. Any other id is ignored.
                return onChangeViewModelIsEnabled((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelSelectedChannel((LiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelSelectedColorIndex((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsEnabled(LiveData<Boolean> object, int fieldId) {
        // Only fieldId 0 sets the bit. Returning true tells the base class to schedule a rebind;
        // false leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedChannel(LiveData<String> object, int fieldId) {
        // Same pattern for bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedColorIndex(LiveData<Integer> object, int fieldId) {
        // Same pattern for bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Stays true while any bit waits, including the initial 0x10 before the first pass.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted. It stores the view model, sets bit 0x8 so every
        // LiveData is re-read and re-registered, and schedules a rebind. Any other id returns
        // false and changes nothing.
        if (10 == variableId) {
            this.viewModel = (BackLightColorViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
