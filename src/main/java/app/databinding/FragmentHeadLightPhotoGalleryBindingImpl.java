/*
 * Keeps the gallery tabs in step with the view model's loading state. Setting the view model marks
 * bit 2. A change in the observed LiveData arrives at onFieldChange as slot 0 and marks bit 1.
 * executeBindings reads the current value, re-registers the observer, shows one list and hides the
 * other, and swaps the tab colors and the indicator background.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.head_light.HeadLightPhotoGalleryViewModel;

/**
 * Dirty bits: 1 is viewModel.loadingState, 2 is viewModel, 4 is the first binding. While loading
 * state is true the first tab is active (photos shown), otherwise the second (videos).
 */
public final class FragmentHeadLightPhotoGalleryBindingImpl extends FragmentHeadLightPhotoGalleryBinding {

    private long mDirtyFlags = -1;

    public FragmentHeadLightPhotoGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, 1 the tab indicator, 2 and 3 the tab texts, 4 and 5 the lists.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null));
    }

    private FragmentHeadLightPhotoGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, giving the single observable slot used for the
        // loading state.
        super(bindingComponent, root, 1, (RecyclerView) bindings[4], (RecyclerView) bindings[5],
                (TextView) bindings[2], (TextView) bindings[3], (View) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.recyclerFirst.setTag(null);
        this.recyclerSecond.setTag(null);
        this.textFirstTab.setTag(null);
        this.textSecondTab.setTag(null);
        this.tabIndicator.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 4 alone still passes the check in executeBindings, so the first pass registers
            // and draws the tabs even before a view model is set.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (10 != variableId) {
            return false;
        }
        this.mViewModel = (HeadLightPhotoGalleryViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        // Tells this binding's own observers that property 10 changed, in addition to scheduling
        // the rebind.
        notifyPropertyChanged(10);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field 0, the LiveData value itself, is handled; returning true asks for
        // a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 7) == 0) {
            return;
        }
        HeadLightPhotoGalleryViewModel viewModel = this.mViewModel;
        LiveData<Boolean> loadingState = viewModel != null ? viewModel.loadingState : null;
        // Registering on each pass moves the observer to the new view model's LiveData, or drops
        // it when the view model is null.
        updateLiveDataRegistration(0, loadingState);
        // A null view model, a null LiveData or a null value all unbox to false, which shows the
        // second tab. For example, value true shows recyclerFirst with a black first tab and the
        // left indicator.
        boolean firstTab = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);

        ViewStateBindings.setVisibleState(this.recyclerFirst, firstTab);
        ViewStateBindings.setVisibleState(this.recyclerSecond, !firstTab);
        this.textFirstTab.setTextColor(getColorFromResource(this.textFirstTab, firstTab ? R.color.black : R.color.light));
        this.textSecondTab.setTextColor(getColorFromResource(this.textSecondTab, firstTab ? R.color.light : R.color.black));
        this.tabIndicator.setBackground(getDrawableFromResource(this.tabIndicator,
                firstTab ? R.drawable.test_tab_left : R.drawable.test_tab_right));
    }
}
