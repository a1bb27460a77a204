/*
 * Binds the seek bar of an engine-off timeout screen two ways to
 * MenuEngineOffTimeoutViewModel.timeoutValue. Bit 0 of dirtyFlags tracks that LiveData, bit 1 a
 * new view model and bit 2 the first pass set in the constructor. executeBindings re-reads the
 * value when any of them is set and installs the change listener only on the first pass.
 * SeekBarListener carries user changes back into timeoutValue.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public final class MenuEngineOffTimeoutBinding extends MenuEngineOffTimeoutFragmentBinding {

    /**
     * Reads the bar's progress and stores it in timeoutValue, doing nothing if the view model or
     * that LiveData is null; the stored value then returns through observer 0.
     */
    public class SeekBarListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            int value = seekBar.getProgress();
            MenuEngineOffTimeoutViewModel vm = viewModel;
            int one = 1;
            if((vm != null ? one : 0) != 0) {
                MutableLiveData<Integer> timeoutValue = vm.timeoutValue;
                if((timeoutValue == null ? 0 : one) != 0) {
                    timeoutValue.setValue(value);
                }
            }
        }
    }

    public long dirtyFlags = -1L;
    /**
     * Views found by resource id rather than by binding tag: the text, save and cancel views go to
     * slots 2, 3 and 4 of the array mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    public SeekBarListener seekBarListener = new SeekBarListener();


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_engine_off_timeout, 2);
        sViewsWithIds.put(R.id.btn_save, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
    }

    public MenuEngineOffTimeoutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sViewsWithIds));
    }

    private MenuEngineOffTimeoutBinding(DataBindingComponent d, View v, Object[] o) {
        // The superclass gets slot 4 (cancel), then slot 3 (save), then slot 1 (the seek bar), in
        // that order.
        super(d, v, (Button) o[4], (Button) o[3], (LineSeekBar) o[1]);
        TextView engineOffTimeoutText = (TextView) o[2];
        ((ConstraintLayout) o[0]).setTag(null);
        this.seekBar.setTag(null);

        v.setTag(R.id.dataBinding, this);
        // Marks every binding as dirty so the first rebind applies all of them
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        LiveData liveData_levelValue = null;
        Integer int_progress = null;

        synchronized (this) {
            flags = dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MenuEngineOffTimeoutViewModel vm = this.viewModel;

        // 0x7 covers all three bits, so a value change, a new view model or the first pass each
        // re-read timeoutValue; with no view model the progress passed on is null.
        if ((flags & 0x7L) != 0L ) {
            if(vm != null) {
                liveData_levelValue = vm.timeoutValue;
            }
            updateLiveDataRegistration(0, liveData_levelValue);

            if(liveData_levelValue != null) {
                int_progress = (Integer)liveData_levelValue.getValue();
            }
        }

        if ((flags & 0x7L) != 0L ) {
            LineSeekBarBindings.bindProgress(this.seekBar, int_progress);
        }
        // Only the first pass installs the listener, so one SeekBarListener serves for the
        // binding's lifetime.
        if ((flags & 0x4L) != 0L) {
            LineSeekBarBindings.bindChangeListener(this.seekBar, null, this.seekBarListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only observer 0 exists; field id 0 sets bit 0 and returns true so a rebind follows, anything
     * else returns false.
     */
    @Override
    public final boolean onFieldChange(int something, Object object, int i1) {
        switch (something) {
            case 0:
                MutableLiveData timeoutValue = (MutableLiveData) object;
                if(i1 == 0) {
                    synchronized(this) {
                        dirtyFlags |= 1L;
                        return true;
                    }
                }
                return false;
        }
        return false;
    }


    /**
     * Accepts only id 10; storing the view model sets bit 1 and requestRebind schedules the pass
     * that reads its timeoutValue.
     */
    @Override
    public final boolean setVariable(int type, Object object) {
        if (10 != type) {
            return false;

        }
        viewModel = ((MenuEngineOffTimeoutViewModel) object);
        synchronized (this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(type);
        requestRebind();
        return true;
    }
}
