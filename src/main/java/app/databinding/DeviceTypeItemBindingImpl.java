/*
 * Binds one device-type row of an add-device list and routes its taps. executeBindings copies the
 * row item's label, icon drawable and selected flag into the views, and it attaches the single
 * click listener on the first pass. A tap finds the tapped item through the view holder's adapter.
 * The kind of the adapter's listener then picks either the AddDeviceFragment or the
 * AddSwitchBoxesFragment view model, which posts navigation directions or, for a ghost box
 * controller, starts a database lookup whose subscription the view model holds. The item and view
 * holder arrive through setVariable, which flags the change and requests a rebind.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import app.databinding.ClickListener;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.home.AddDeviceFragment;
import com.zennolia.projectx.ui.home.AddDeviceViewModel;
import com.zennolia.projectx.ui.home.AddSwitchBoxesFragment;
import com.zennolia.projectx.ui.home.AddSwitchBoxesViewModel;
import com.zennolia.projectx.ui.home.DeviceAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.navigation.NavDirections;
import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.schedulers.Schedulers;
import app.home.ActionAddDeviceToAddSwitchBoxes;
import app.home.ActionAddDeviceToSelectDevice;
import app.home.ActionAddSwitchBoxesToSelectDevice;
import app.home.ActionAddSwitchBoxesToSelectKeypad;
import app.host.ActionDispatcher;
import app.host.ViewModelActionRunnable;
import ui.headlight.support.MultiCallbackAdapter;

import java.util.Objects;

public final class DeviceTypeItemBindingImpl extends AddDeviceItemBinding implements ClickListener.ClickHandler {
    
    /**
     * Bit set of pending changes: 0x1 after the item variable is set, 0x2 after the view-holder
     * variable is set, and 0x4 for the first full bind. The value -1 marks everything dirty until
     * the constructor narrows it.
     */
    public long dirtyFlags;
    
    public final ConstraintLayout root;
    public final TextView nameText;
    public final ClickListener clickListener;
    
    public DeviceTypeItemBindingImpl(final androidx.databinding.DataBindingComponent stateChangeListener, final View view) {
        // mapBindings walks the inflated hierarchy and returns 3 views indexed by their binding
        // tags; the private constructor casts each slot.
        this(stateChangeListener, view, ViewDataBinding.mapBindings(stateChangeListener, view, 3, null));
    }
    
    private DeviceTypeItemBindingImpl(final androidx.databinding.DataBindingComponent stateChangeListener, final View view, final Object[] array) {
        // Slot 1 is the icon handed to the base class, slot 0 is the root layout and slot 2 is the
        // name text.
        super(stateChangeListener, view, (ImageView) array[1]);
        dirtyFlags = -1L;
        // Clears the tag that mapBindings used to locate the view, so the tag is free once the
        // view is stored in a field.
        icon.setTag((Object) null);
        root = (ConstraintLayout) array[0];
        root.setTag((Object) null);
        nameText = (TextView) array[2];
        nameText.setTag((Object) null);
        // Stores this binding on its root view so the library can find the binding again from the
        // view.
        view.setTag(R.id.dataBinding, (Object) this);
        // Id 1 comes back as the first argument of onClick; this row has only one listener, so
        // onClick does not read it.
        clickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Only the initial-bind bit stays set. The first executeBindings therefore attaches
            // the click listener and also fills the item views, because 0x4 is part of the 0x5
            // mask.
            dirtyFlags = 4L;
        }
        requestRebind();
    }
    
    @Override
    public final void onClick(final int n, final View view) {
        // Taps that arrive before the view holder variable is set do nothing.
        if (itemLongClickHandler != null) {
            final DeviceAdapter.DeviceViewHolder deviceViewHolder = itemLongClickHandler;
            // With no listener on the adapter the tap is dropped; otherwise the listener is cast
            // to MultiCallbackAdapter below, and its kind picks the screen.
            if (((DeviceAdapter) deviceViewHolder.getBindingAdapter()).listener == null) {
                return;
            }
            final int position = deviceViewHolder.getAdapterPosition();
            // A holder that no longer has an adapter position reports NO_POSITION, and indexing
            // the current list with it would fail, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            final DeviceAdapter.DeviceItem deviceItem = (DeviceAdapter.DeviceItem) ((DeviceAdapter) deviceViewHolder.getBindingAdapter()).getCurrentList().get(position);
            final MultiCallbackAdapter multiCallbackAdapter = (MultiCallbackAdapter) ((DeviceAdapter) deviceViewHolder.getBindingAdapter()).listener;
            // Kind 1 is the add-device screen; any other kind falls into the default branch, which
            // casts the target to AddSwitchBoxesFragment.
            switch(multiCallbackAdapter.kind) {
                default: {
                    AddSwitchBoxesFragment addSwitchBoxesFragment = (AddSwitchBoxesFragment) multiCallbackAdapter.target;
                    AddSwitchBoxesViewModel addSwitchBoxesViewModel = (AddSwitchBoxesViewModel) addSwitchBoxesFragment.getViewModel2();
                    Objects.requireNonNull(addSwitchBoxesViewModel);
                    Object viewModelAction;
                    Objects.requireNonNull(deviceItem, "item is null");
                    DeviceType deviceType = deviceItem.deviceType;

                    // Keypads navigate straight to keypad selection, ghost box controllers first
                    // query the database, and every other type goes to device selection.
                    if (deviceType == DeviceType.KEYPAD_WITH_GHOST_BOX)
                        viewModelAction = new ActionAddSwitchBoxesToSelectKeypad(addSwitchBoxesViewModel.deviceType, deviceType);

                    else if (deviceType == DeviceType.GHOST_BOX_CONTROLLER) {

                        // Ghost box controllers are looked up first; the subscription is tracked by the view model
                        Flowable gdbSelectableDevice = addSwitchBoxesViewModel.database.vehicleDao().findDevice(addSwitchBoxesViewModel.deviceType, deviceType);
                        // findDevice is subscribed on the IO scheduler; firstOrError keeps only
                        // the first emission and signals an error if the flowable completes
                        // without one.
                        Single groundRodSingleToObservable = gdbSelectableDevice.subscribeOn(Schedulers.io()).firstOrError();

                        // The dispatcher built with code 5 is applied to the found value to
                        // produce the Completable that follows.
                        ActionDispatcher actionDispatcher = new ActionDispatcher(addSwitchBoxesViewModel, 5);
                        Completable mapObservable = groundRodSingleToObservable.flatMapCompletable(value -> (CompletableSource) actionDispatcher.apply(value));
                        // Completion and error callbacks then run on the main thread.
                        Completable someBoxModelMapObservable = mapObservable.observeOn(AndroidSchedulers.mainThread());

                        ViewModelActionRunnable viewModelActionRunnable = new ViewModelActionRunnable(addSwitchBoxesViewModel, 1);
                        MultiCallbackAdapter multiCallbackAdapterMapThrowable = new MultiCallbackAdapter(addSwitchBoxesViewModel, 3);
                        // Errors go to the MultiCallbackAdapter built with code 3, and completion
                        // goes to the ViewModelActionRunnable built with code 1.
                        CallbackCompletableObserver dParkingModelActionSubscriber = new CallbackCompletableObserver(multiCallbackAdapterMapThrowable::accept, viewModelActionRunnable::run);
                        someBoxModelMapObservable.subscribe(dParkingModelActionSubscriber);
                        // A null action means navigation is left to the asynchronous callbacks, so
                        // the post below is skipped.
                        viewModelAction = null;
                        // Registering the observer with the view model lets it be disposed
                        // together with the model's other subscriptions.
                        addSwitchBoxesViewModel.addDisposable(dParkingModelActionSubscriber);
                        }
                        else
                            viewModelAction = new ActionAddSwitchBoxesToSelectDevice(addSwitchBoxesViewModel.deviceType, deviceType);
                    if(viewModelAction != null)
                        addSwitchBoxesViewModel.navigationEvent.post((NavDirections) viewModelAction);
                    break;
                }
                case 1: {
                    AddDeviceFragment addDeviceFragment = (AddDeviceFragment)multiCallbackAdapter.target;
                    AddDeviceViewModel viewModel = (AddDeviceViewModel)addDeviceFragment.getViewModel2();
                    Objects.requireNonNull(viewModel);
                    Object viewModelAction;
                    Objects.requireNonNull(deviceItem, "item is null");
                    DeviceType deviceType = deviceItem.deviceType;

                    // SWITCH_BOXES opens the add-switch-boxes screen with only the model's device
                    // type; every other type, ROCK_LIGHT included, builds the same select-device
                    // action carrying the tapped type.
                    if (deviceType == DeviceType.SWITCH_BOXES)
                        viewModelAction = new ActionAddDeviceToAddSwitchBoxes(viewModel.deviceType);
                    else if (deviceType == DeviceType.ROCK_LIGHT)
                        viewModelAction = new ActionAddDeviceToSelectDevice(viewModel.deviceType, deviceType);
                    else
                        viewModelAction = new ActionAddDeviceToSelectDevice(viewModel.deviceType, deviceType);
                    viewModel.navigationEvent.post((NavDirections) viewModelAction);
                    break;
                }
            }
        }
    }
    
    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a setVariable that runs during this
        // pass sets fresh bits instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean selected = false;
        final DeviceAdapter.DeviceItem itemClickHandler = this.itemClickHandler;
        Drawable drawable = null;
        String name = null;
        // Mask 0x5 means the item changed or this is the first bind. With a null item the drawable
        // and name stay null and selected stays false, which clears the row.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            if (itemClickHandler != null) {
                selected = itemClickHandler.selected;
            }
            final DeviceType itemDeviceType = (itemClickHandler != null) ? itemClickHandler.deviceType : null;
            if (itemDeviceType != null) {
                // The label is resolved against the root's context, so it follows the current
                // configuration.
                name = itemDeviceType.getLabel(this.getRoot().getContext());
                final Context context = this.getRoot().getContext();
                Objects.requireNonNull(context, "context is null");
                // The icon is loaded from the device type's iconRes through AppCompatResources.
                drawable = AppCompatResources.getDrawable(context, itemDeviceType.iconRes);
            }
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            this.icon.setBackground(drawable);
            ViewStateBindings.setSelected(this.root, selected);
            TextBindingAdapter.setText(this.nameText, name);
        }
        // Only the initial pass attaches the listener; later item changes leave it in place.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.root.setOnClickListener(this.clickListener);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until the next executeBindings clears the flags, which lets the library skip
            // passes when nothing changed.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // This layout observes no fields, so no field change ever requires a rebind.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Variable id 8 is the row item and id 4 is the view holder; any other id returns false,
        // so the caller knows the variable was not consumed.
        if (8 == n) {
            this.itemClickHandler = (DeviceAdapter.DeviceItem) o;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(8);
            this.requestRebind();
        } else {
            if (4 != n) {
                return false;
            }
            this.itemLongClickHandler = (DeviceAdapter.DeviceViewHolder) o;
            synchronized (this) {
                // Holder changes set 0x2, which none of the blocks in executeBindings test;
                // onClick reads the holder directly when the row is tapped.
                dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
        }
        return true;
    }
}
