/*
 * Binds a photo gallery screen to one boolean LiveData, the view model's loadingState, and
 * switches two lists, two text colours and a background drawable between two fixed looks. The view
 * model arrives through setVariable, and changes to loadingState come back through onFieldChange.
 * Both paths only set a bit in mDirtyFlags and ask for a rebind. executeBindings later reads and
 * clears those bits and writes all five views in one pass.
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
import com.zennolia.projectx.ui.rock_light.RockLightPhotoGalleryViewModel;

import compat.DrawableCompatHelper;

public final class PhotoGalleryBinding extends FragmentRockLightPhotoGalleryBinding {

    // Bit set of pending binding changes
    public long mDirtyFlags = -1;

    public PhotoGalleryBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the inflated tree into six slots with no extra id table; every index read in the
        // private constructor must stay within those six slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null));
    }

    private PhotoGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.photoList.setTag(null);
        this.thumbnailList.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.emptyView.setTag(null);
        // The root tag lets the data binding library find this binding again from its root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 marks the first bind. It is enough to pass the mask 7 check in
            // executeBindings, so the views get their not-loading look even before any view model
            // is set.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean thumbnailListVisibility = false;
        int titleTextColor = 0;
        Drawable emptyViewBackground = null;
        boolean photoListVisibility = false;
        int countTextColor = 0;
        synchronized (this) {
            // The flags are read and cleared under the same lock the change handlers use, so a
            // change flagged while views are being written lands in the next pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RockLightPhotoGalleryViewModel model = this.mViewModel;

        LiveData modelLoadingState = null;
        boolean modelLoadingStateValue = false;

        // Mask 7 covers bit 1 (loadingState changed), bit 2 (view model replaced) and bit 4 (first
        // bind).
        if ((dirtyFlags & 7) != 0) {

            if (model != null) {
                modelLoadingState = model.loadingState;
            }
            // Registers the observer under local id 0, which onFieldChange routes back; with a
            // null model this passes null and drops any earlier registration.
            updateLiveDataRegistration(0, modelLoadingState);
            // safeUnbox turns a missing model, a missing LiveData or a null value into false.
            modelLoadingStateValue = ViewDataBinding.safeUnbox(modelLoadingState != null ? (Boolean) modelLoadingState.getValue() : null);

            if ((dirtyFlags & 7) != 0) {
                if (modelLoadingStateValue) {
                    dirtyFlags |= 64;
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
                }
            }

            // Example: with loadingState true, titleText is black, countText light, photoList gets
            // true, thumbnailList false and emptyView test_tab_left; with false, every choice
            // flips.
            titleTextColor = modelLoadingStateValue ? getColorFromResource(this.titleText, R.color.black) : getColorFromResource(this.titleText, R.color.light);

            photoListVisibility = modelLoadingStateValue;

            boolean notLoadingState = !modelLoadingStateValue;
            emptyViewBackground = DrawableCompatHelper.getDrawable(this.emptyView.getContext(), modelLoadingStateValue ? R.drawable.test_tab_left : R.drawable.test_tab_right);
            if ((dirtyFlags & 7) != 0) {
                if (notLoadingState) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            countTextColor = notLoadingState ? getColorFromResource(this.countText, R.color.black) : getColorFromResource(this.countText, R.color.light);
            thumbnailListVisibility = safeUnbox(notLoadingState);
        }

        // All five views are written whenever any of the three bits was set, including with a null
        // model.
        if ((dirtyFlags & 7) != 0) {
            ViewStateBindings.setVisibleState(this.photoList, photoListVisibility);
            ViewStateBindings.setVisibleState(this.thumbnailList, thumbnailListVisibility);
            this.titleText.setTextColor(titleTextColor);
            this.countText.setTextColor(countTextColor);
            this.emptyView.setBackground(emptyViewBackground);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoadingState((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private final boolean onChangeViewModelLoadingState(MutableLiveData mVariable, int fieldId) {
        // Only field id 0, the whole LiveData changing, marks bit 1; any other id is reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 10 is accepted; any other id returns false without touching the flags.
        if (10 != variableId) {
            return false;
        }
        this.mViewModel = (RockLightPhotoGalleryViewModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Bit 2 forces loadingState to be re-read and re-registered against the new model on the
        // next pass.
        notifyPropertyChanged(10);
        requestRebind();
        return true;
    }
}
