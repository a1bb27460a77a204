/*
 * Binds the icon selection screen. It shows a header derived from the view model's channel,
 * two-way binds the search field to search, and switches list and text states by
 * isLightBarEnabled. Local slots 0 to 2 observe the mapped channel, search and isLightBarEnabled,
 * and their changes set bits 1, 2 and 4. Bit 8 marks a new view model and bit 16 the first pass.
 * executeBindings clears the flags under the lock and updates only the views whose masks match.
 * Three text taps call setLightBarEnabled through onClick, and search edits flow back through
 * nameListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import adapters.TextBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconViewModel;

import app.databinding.ClickListener;
import app.function.IndexedFunction;

public final class SelectIconBinding extends FragmentSelectIconBinding implements
        ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.txt_confirm, 8);
        sparseIntArray.put(R.id.txt_cancel, 9);
        sparseIntArray.put(R.id.txt_device_types, 10);
        sparseIntArray.put(R.id.txt_btn_icon, 11);
        sparseIntArray.put(R.id.txt_title_custom_name, 12);
        sparseIntArray.put(R.id.txt_or, 13);
    }

    @NonNull
    public final TextView headerText;
    @Nullable
    public final ClickListener firstClickListener;
    @Nullable
    public final ClickListener enableClickListener;
    @Nullable
    public final ClickListener secondClickListener;

    public SelectIconBinding(@NonNull androidx.databinding.DataBindingComponent dataBindingComponent,
                             @NonNull View root) {
        // Fourteen slots: 0 to 7 are tagged views, and 8 to 13 are found by id.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 14, sViewsWithIds));
    }

    private SelectIconBinding(androidx.databinding.DataBindingComponent dataBindingComponent,
                              View root, Object[] bindings) {
        super(dataBindingComponent, root
                , (AppCompatEditText) bindings[3]
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.searchInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 7's header view is kept in this class rather than passed to the superclass.
        this.headerText = (TextView) bindings[7];
        this.headerText.setTag(null);
        this.iconList.setTag(null);
        this.colorList.setTag(null);
        this.titleText.setTag(null);
        this.labelText.setTag(null);
        this.doneText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids decide the action in onClick. firstClickListener (3) enables the light bar,
        // while enableClickListener (1) and secondClickListener (2) both disable it.
        this.firstClickListener = new ClickListener(this, 3);
        this.enableClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        synchronized (this) {
            // Bit 16 falls inside masks 25, 26 and 28. The first pass reads all three sources and
            // wires the watcher and the click listeners.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((SelectIconViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private void setViewModel(@Nullable SelectIconViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 8 makes all three sources be read again from the new view model.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {

        // Slots match the updateLiveDataRegistration calls: 0 the mapped channel, 1 search, 2
        // isLightBarEnabled.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelChannel((LiveData<String>) object, fieldId);
            case 1:
                return this.onChangeViewModelSearch((MutableLiveData<String>) object, fieldId);
            case 2:
                return this.onChangeViewModelIsLightBarEnabled((MutableLiveData<Boolean>) object, fieldId);
        }

        return false;
    }

    private boolean onChangeViewModelChannel(LiveData<String> viewModelChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelSearch(MutableLiveData<String> viewModelSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelIsLightBarEnabled(MutableLiveData<Boolean> viewModelIsLightBarEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        boolean isLightBarEnabled = false;

        boolean viewModelIsLightBarEnabledBoolean = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        SelectIconViewModel viewModel = this.viewModel;

        String viewModelChannel = null;
        String viewModelSearch = null;
        // bind expressions

        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                LiveData<String> channelLiveData = null;
                if (viewModel != null) {
                    // Every pass that matches mask 25 wraps channel in a new Transformations.map
                    // result, and slot 0 is moved to that new object.
                    channelLiveData = Transformations.map(viewModel.channel, new IndexedFunction(viewModel, 20));
                }
                this.updateLiveDataRegistration(0, channelLiveData);

                // With no view model the mapped LiveData stays null, and so does the header text.
                if (channelLiveData != null) {
                    viewModelChannel = channelLiveData.getValue();
                }
            }

            if ((dirtyFlags & 26) != 0) {
                MutableLiveData<String> viewModelSearchData = null;
                if (viewModel != null) {
                    viewModelSearchData = viewModel.search;
                }
                this.updateLiveDataRegistration(1, viewModelSearchData);

                if (viewModelSearchData != null) {
                    viewModelSearch = viewModelSearchData.getValue();
                }
            }

            if ((dirtyFlags & 28) != 0) {
                MutableLiveData<Boolean> viewModelIsLightBarEnabledData = null;
                if (viewModel != null) {
                    viewModelIsLightBarEnabledData = viewModel.isLightBarEnabled;
                }
                this.updateLiveDataRegistration(2, viewModelIsLightBarEnabledData);


                // safeUnbox turns a missing value into false. isLightBarEnabled then holds the
                // negation, so it is true when the light bar is off.
                viewModelIsLightBarEnabledBoolean = safeUnbox(viewModelIsLightBarEnabledData != null ? viewModelIsLightBarEnabledData.getValue() : null);
                isLightBarEnabled = safeUnbox(!viewModelIsLightBarEnabledBoolean);
            }
        }
        if ((dirtyFlags & 26) != 0) {
            TextBindingAdapter.setText(this.searchInput, viewModelSearch);
        }
        // The watcher and the three click listeners are set once, on the first pass.
        if ((dirtyFlags & 16) != 0) {
            TextBindingAdapter.setTextWatcher(this.searchInput, this.nameListener);
            this.titleText.setOnClickListener(this.secondClickListener);
            this.labelText.setOnClickListener(this.firstClickListener);
            this.doneText.setOnClickListener(this.enableClickListener);
        }
        if ((dirtyFlags & 25) != 0) {
            TextBindingAdapter.setText(this.headerText, viewModelChannel);
        }
        if ((dirtyFlags & 28) != 0) {
            // Example: with the light bar value true, the icon list, title and done text get
            // false, and the colour list and label text get true. A false or null value gives the
            // opposite.
            BindingAdapters.bindListState(this.iconList, isLightBarEnabled);
            BindingAdapters.bindViewState(this.colorList, viewModelIsLightBarEnabledBoolean);
            BindingAdapters.bindTextState(this.titleText, isLightBarEnabled);
            BindingAdapters.bindTextState(this.labelText, viewModelIsLightBarEnabledBoolean);
            BindingAdapters.bindTextState(this.doneText, isLightBarEnabled);


        }
    }

    /**
     * Copies the search field's text into search; a null view model or LiveData drops the edit.
     * Writing search sets bit 2, which rebinds the field's text.
     */
    public androidx.databinding.InverseBindingListener nameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextBindingAdapter.getText(searchInput);
            SelectIconViewModel viewModel = SelectIconBinding.this.viewModel;
            if ((viewModel != null) ? true : false) {
                MutableLiveData<String> search = viewModel.search;
                if (search != null) {
                    search.setValue(value);
                }
            }
        }
    };

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Case 1 (done text) and case 2 (title) turn the light bar off; case 3 (label) turns it
        // on. Each tap is ignored when no view model is set.
        switch (sourceId) {
            case 1: {

                SelectIconViewModel viewModel = this.viewModel;
                if ((viewModel != null) ? true : false) {
                    viewModel.setLightBarEnabled(false);
                }
                break;
            }
            case 2: {

                SelectIconViewModel viewModel = this.viewModel;
                if ((viewModel != null) ? true : false) {
                    viewModel.setLightBarEnabled(false);
                }
                break;
            }
            case 3: {

                SelectIconViewModel viewModel = this.viewModel;
                if ((viewModel != null) ? true : false) {
                    viewModel.setLightBarEnabled(true);
                }
                break;
            }
        }
    }

}
