/*
 * Binds a select-vehicle row and handles its three clicks. executeBindings reads expanded and
 * item. It switches between placeholder views and vehicle views, the latter showing the name, an
 * image with an icon fallback, and two icons, and it sets the activated state on both buttons. The
 * container, select button and second button carry click ids 1, 2 and 3. Dirty bits are 0x1 for
 * expanded, 0x2 for the item, 0x4 for the holder and 0x8 for the initial bind; higher bits are
 * added inside a pass to record which branch was taken.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import adapters.TextBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BindingFragment;
import app.databinding.ClickListener;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.vehicle.SelectVehicleFragment;
import com.zennolia.projectx.ui.vehicle.SelectVehicleViewModel;
import com.zennolia.projectx.ui.vehicle.VehicleListAdapter;
import com.wp.core.lifecycle.BaseAndroidViewModel;
import app.device.VehicleProfile;
import app.host.ViewModelActionRunnable;
import app.vehicle.callbacks.AddVehicleAction;
import app.vehicle.callbacks.SelectVehicleLoadConsumer;

import java.util.Objects;

public final class SelectVehicleItemBindingImpl extends SelectVehicleItemBinding implements ClickListener.ClickHandler {
    
    public final ClickListener clickListener;
    
    public final ClickListener clickListenerSecond;
    public final ClickListener clickListenerThird;
    /**
     * Starts at -1 so everything counts as dirty until the constructor narrows it to the
     * initial-bind bit.
     */
    public long dirtyFlags;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final Button button;
    
    public final TextView titleText2;
    public SelectVehicleItemBindingImpl(androidx.databinding.DataBindingComponent stateChangeListener, View view) {
        // Nine slots: 0 is the root, 1 the container, 2 the icon, 3 the second title, 4 and 5 the
        // two icons, 6 the title, 7 the select button and 8 the other button.
        this(stateChangeListener, view, ViewDataBinding.mapBindings(stateChangeListener, view, 9, null));
    }
    
    private SelectVehicleItemBindingImpl(androidx.databinding.DataBindingComponent stateChangeListener, View view, Object[] array) {
        super(stateChangeListener, view,
                (Button) array[7],
                (ImageView) array[2],
                (ConstraintLayout) array[1],
                (TextView) array[6]);
        dirtyFlags = -1L;
        selectButton.setTag((Object) null);
        iconView.setTag((Object) null);
        container.setTag((Object) null);
        ((ConstraintLayout) array[0]).setTag((Object) null);
        titleText2 = (TextView) array[3];
        titleText2.setTag((Object) null);
        firstIcon = (AppCompatImageView) array[4];
        firstIcon.setTag((Object) null);
        secondIcon = (AppCompatImageView) array[5];
        secondIcon.setTag((Object) null);
        button = (Button) array[8];
        button.setTag((Object) null);
        titleText.setTag((Object) null);
        // Stores this binding on its root view so the library can find it from the view.
        view.setTag(R.id.dataBinding, (Object) this);
        // Ids 1, 2 and 3 are what onClick switches on; executeBindings attaches them to the
        // container, the select button and the other button.
        clickListener = new ClickListener(this, 1);
        clickListenerSecond = new ClickListener(this, 2);
        clickListenerThird = new ClickListener(this, 3);
        synchronized (this) {
            // Only the initial-bind bit remains, so the first pass attaches listeners and also
            // runs the item block, because 0x8 is inside the 0xA mask.
            dirtyFlags = 8L;
        }
        requestRebind();
    }
    
    @Override
    public final void onClick(final int n, final View v) {
        switch (n) {
            case 1: {
                // Row click: outside selection mode, pick the vehicle or start adding one for the placeholder item
                final VehicleListAdapter.VehicleViewHolder itemClickHandler = handler;
                if (itemClickHandler == null) {
                    break;
                }
                VehicleListAdapter itemClickHandler12 = itemClickHandler.adapter;
                // With no adapter listener, or a holder without a position, the tap is ignored.
                if (itemClickHandler12.listener != null && itemClickHandler.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    final VehicleListAdapter.VehicleItem vehicleItem2 = (VehicleListAdapter.VehicleItem) itemClickHandler12.getItem(itemClickHandler.getAdapterPosition());
                    final VehicleListAdapter.Listener listener3 = itemClickHandler.adapter.listener;
                    // findFragment walks up from the clicked view to the fragment that owns it; it
                    // throws IllegalStateException if the view is not inside a fragment.
                    final BindingFragment bindingFragment3 = (SelectVehicleFragment) androidx.fragment.app.FragmentManager.findFragment(v);

                    SelectVehicleViewModel selectVehicleViewModel = (SelectVehicleViewModel) bindingFragment3.getViewModel2();
                    Objects.requireNonNull(selectVehicleViewModel);

                    Objects.requireNonNull(vehicleItem2, "item is null");

                    // selectionMode must hold a value, or requireNonNull throws. While it is true,
                    // row taps do nothing in this branch.
                    Boolean value = selectVehicleViewModel.selectionMode.getValue();
                    Objects.requireNonNull(value);
                    if(!value) {
                        if (vehicleItem2.item == null) {
                            // A row without a vehicle posts the action with id -1.
                            selectVehicleViewModel.actionEvent.post(new AddVehicleAction(-1));
                        } else {
                            // The vehicle is selected by its id, and the subscription is
                            // registered through addDisposable.
                            final io.reactivex.Completable mapObservable = selectVehicleViewModel.database.settingsDao().setSelectedVehicle(vehicleItem2.item.id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                            final ViewModelActionRunnable viewModelActionRunnable = new ViewModelActionRunnable(selectVehicleViewModel, 4);
                            final SelectVehicleLoadConsumer consumer = new SelectVehicleLoadConsumer(selectVehicleViewModel, 0);
                            // Errors go to the SelectVehicleLoadConsumer built with code 0, and
                            // completion runs the ViewModelActionRunnable built with code 4, both
                            // on the main thread.
                            final io.reactivex.internal.observers.CallbackCompletableObserver subscriber = new io.reactivex.internal.observers.CallbackCompletableObserver(consumer::accept, viewModelActionRunnable);

                            mapObservable.subscribe(subscriber);
                            selectVehicleViewModel.addDisposable(subscriber);
                        }
                    }
                }
                break;
            }
            case 2: {
                // Select button: posts an AddVehicleAction for the item's vehicle
                final VehicleListAdapter.VehicleViewHolder itemClickHandler = handler;
                if (itemClickHandler == null || itemClickHandler.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    break;
                }
                final int n2 = itemClickHandler.getAdapterPosition();
                final VehicleListAdapter.VehicleItem vehicleItem = (VehicleListAdapter.VehicleItem) itemClickHandler.adapter.getItem(n2);
                final VehicleListAdapter.Listener listener = itemClickHandler.adapter.listener;
                // The listener only gates the action; the view model comes from the fragment found
                // from the clicked view.
                if (listener == null) {
                    break;
                }
                final BindingFragment bindingFragment = (SelectVehicleFragment) androidx.fragment.app.FragmentManager.findFragment(v);
                final BaseAndroidViewModel model = (SelectVehicleViewModel) bindingFragment.getViewModel2();
                Objects.requireNonNull(model);

                Objects.requireNonNull(vehicleItem, "item is null");
                // Unlike the row tap, this posts on navigationEvent rather than actionEvent.
                model.navigationEvent.post(new AddVehicleAction(vehicleItem.item.id));
                break;
            }
            case 3: {
                // Removes the vehicle and clears the selected vehicle
                final VehicleListAdapter.VehicleViewHolder itemClickHandler = handler;
                if (itemClickHandler == null || itemClickHandler.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    break;
                }
                final int n2 = itemClickHandler.getAdapterPosition();
                final VehicleListAdapter vehicleListAdapter = itemClickHandler.adapter;

                final VehicleListAdapter.VehicleItem vehicleItem = (VehicleListAdapter.VehicleItem) vehicleListAdapter.getItem(n2);
                final VehicleListAdapter.Listener listener = itemClickHandler.adapter.listener;
                if (listener == null) {
                    break;
                }
                final BindingFragment bindingFragment = (SelectVehicleFragment) androidx.fragment.app.FragmentManager.findFragment(v);
                final SelectVehicleViewModel model = (SelectVehicleViewModel) bindingFragment.getViewModel2();
                Objects.requireNonNull(model);

                Objects.requireNonNull(vehicleItem, "item is null");

                // andThen starts the settings update only after the delete completes, which sets
                // the selected vehicle to -1. Both run on the IO scheduler, the empty subscribe
                // ignores the outcome, and the disposable is handed to the model.
                model.addDisposable(model.database.vehicleDao().delete(vehicleItem.item).andThen(model.database.settingsDao().setSelectedVehicle(-1)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                break;
            }
        }
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter that runs during this pass marks a
        // fresh change instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final boolean expanded = this.expanded;
        final VehicleListAdapter.VehicleItem item = this.item;
        int visibility2 = 0;
        String name = null;
        VehicleProfile properties = null;
        boolean isHidden = false;
        boolean isPlaceholder2 = false;
        Object imageUri = null;
        Drawable drawable = null;
        int hasImage = 0;
        boolean b = false;
        // Mask 0xA means the item changed or this is the first bind. A null item leaves
        // isPlaceholder2 false, so b is true and the vehicle views show with no name.
        if ((dirtyFlags & 0xAL) != 0x0L) {
            if (item != null) {
                final boolean isPlaceholder = item.isPlaceholder;
                final boolean isHidden2 = item.isHidden;

                properties = item.item;
                isPlaceholder2 = isPlaceholder;
                isHidden = isHidden2;
            }
            b = !isPlaceholder2;
            if ((dirtyFlags & 0xAL) != 0x0L) {
                dirtyFlags |= (b ? 128L : 64L);
            }
            if (properties != null) {
                name = properties.name;
                imageUri = properties.imageUri;
            }
            // Only vehicle rows get the selector background; placeholder rows get a null
            // background.
            drawable = (b ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.container.getContext(), R.drawable.selector_transparent_h_transparent_stroke_light) : null);
            // hasImage is 1 when the vehicle has an imageUri; otherwise 0x10 is set, so the icon
            // fallback below runs.
            hasImage = (imageUri != null) ? 1 : 0;
            if (hasImage != 0) {
                if ((dirtyFlags & 0xAL) != 0x0L) {
                    dirtyFlags |= 0x20L;
                }
            }
            else if ((dirtyFlags & 0xAL) != 0x0L) {
                dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0x10L) != 0x0L) {
            // visibility2 holds the item's iconRes here. For example, a vehicle with no imageUri
            // and an iconRes value of R passes R on to the image adapter; with a null item it
            // stays 0.
            visibility2 = ((item != null) ? item.iconRes : visibility2);
        }

        // Without a vehicle image the item's icon resource is shown instead
        if ((dirtyFlags & 0xAL) != 0x0L) {
            if ((hasImage == 0)) {
                // imageUri now holds the boxed resource int, which ImageBindingAdapter.setImage
                // receives as an Object.
                imageUri = visibility2;
            }
        }
        // Listeners are attached only on the initial pass.
        final long n14 = dirtyFlags & 0x8L;
        if (n14 != 0x0L) {
            this.selectButton.setOnClickListener(this.clickListenerSecond);
            this.container.setOnClickListener(this.clickListener);
            this.button.setOnClickListener(this.clickListenerThird);
        }
        // Mask 0x9 means expanded changed or this is the first bind; both buttons mirror the
        // expanded flag as their activated state.
        if ((dirtyFlags & 0x9L) != 0x0L) {
            ViewStateBindings.setActivated(this.selectButton, expanded);
            ViewStateBindings.setActivated(this.button, expanded);
        }
        if ((dirtyFlags & 0xAL) != 0x0L) {
            // Placeholder rows show iconView and titleText2. Vehicle rows (b true) show firstIcon,
            // secondIcon and titleText instead.
            ViewStateBindings.setVisible(this.iconView, isPlaceholder2);
            this.container.setBackground(drawable);
            // isHidden drives the container's selected state.
            ViewStateBindings.setSelected(this.container, isHidden);
            ViewStateBindings.setVisible(this.titleText2, isPlaceholder2);
            ViewStateBindings.setVisible(firstIcon, b);
            ImageBindingAdapter.setImage(firstIcon, imageUri);
            ViewStateBindings.setVisible(secondIcon, b);
            TextBindingAdapter.setText(this.titleText, name);
            ViewStateBindings.setVisible(this.titleText, b);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final void setExpanded(final boolean expanded) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // value.
        this.expanded = expanded;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 6 is the same variable id that setVariable maps to expanded.
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (6 == n) {
            // A null Boolean throws NullPointerException here while unboxing.
            this.setExpanded((Boolean) o);
            return true;
        }
        if (8 == n) {
            this.item = (VehicleListAdapter.VehicleItem) o;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(8);
            this.requestRebind();
            return true;
        }
        if (4 == n) {
            this.handler = (VehicleListAdapter.VehicleViewHolder) o;
            synchronized (this) {
                // The 0x4 bit is not tested in executeBindings; the click handlers read handler
                // directly when tapped.
                dirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
            return true;
        }
        // Any other variable id is reported as not belonging to this layout.
        return false;
    }
}
