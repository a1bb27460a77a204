/*
 * Bundles many small callbacks into one class: each instance holds a target object and an integer
 * kind, and whichever interface method the caller invokes casts target to the type that kind
 * expects and acts on it. accept pushes keypad values, device tiles, error messages or scan
 * results into view models and handlers; apply builds a Completable that stores a new ghost box
 * controller, or turns on a characteristic notification. The click and group listeners send
 * navigation events or toggle selections through a fragment's view model, and subscribe runs an
 * Action inside a Completable. Several methods ignore kind and rely on the target's type alone, so
 * the caller must pair target and kind to match the method it will call.
 */
package app.host;

import android.bluetooth.BluetoothGattCharacteristic;

import app.base.NavigationFragment;
import app.bluetooth.BleDevice;
import cascade.ble.BaseLightDevice;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.home.HomeItemAdapter;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import subscribers.CallbackPair;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.ghost_box.menu.MenuItemAdapter;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightPhotoGalleryFragment;
import com.zennolia.projectx.ui.head_light.HeadLightPhotoGalleryViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightVideoGalleryFragment;
import com.zennolia.projectx.ui.head_light.HeadLightVideoGalleryViewModel;
import com.zennolia.projectx.ui.head_light.StatusAdapter;
import com.zennolia.projectx.ui.home.AddSwitchBoxesViewModel;
import com.zennolia.projectx.ui.home.BroadcastAdapter;
import com.zennolia.projectx.ui.home.BroadcastListAdapter;
import com.zennolia.projectx.ui.home.HomeViewModel;
import com.zennolia.projectx.ui.home.SelectDeviceFragment;
import com.zennolia.projectx.ui.home.SelectDeviceViewModel;
import com.zennolia.projectx.ui.home.SelectKeypadFragment;
import com.zennolia.projectx.ui.home.SelectKeypadViewModel;
import com.zennolia.projectx.ui.rock_light.RockLightColorViewModel;
import com.zennolia.projectx.ui.rock_light.RockLightGroupAdapter;
import com.zennolia.projectx.ui.rock_light.RockLightPhotoGalleryFragment;
import com.zennolia.projectx.ui.rock_light.RockLightPhotoGalleryViewModel;
import com.zennolia.projectx.ui.rock_light.RockLightPrismCycleViewModel;
import com.zennolia.projectx.ui.rock_light.RockLightScanViewModel;
import com.zennolia.projectx.ui.rock_light.RockLightViewModel;

import app.database.DeviceDao;
import app.database.DeviceWriteTask;

import app.device.DeviceInfo;
import app.device.KeypadConfig;


import ui.headlight.support.HeadLightPhotoGalleryToPreviewAction;
import ui.headlight.support.HeadLightVideoGalleryToPreviewAction;

import loader.DeviceLoader;

import app.model.ActionToRockLightPreview;

import ble.BleScanner;

import app.ble.registry.ParamUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class ActionDispatcher implements Consumer,
        MenuItemAdapter.OnItemClickListener,
        StatusAdapter.StatusListener, RockLightGroupAdapter.RockLightGroupListener, Function,
        BroadcastAdapter.BroadcastAdapterListener, BroadcastListAdapter.BroadcastClickListener,
        DeviceLoader.DeviceLoaderListener, NavigationFragment.NavigationCallback, CompletableOnSubscribe {
    public final int kind;
    public final Object target;
    /**
     * Nothing is checked here; a target that does not match the kind fails with ClassCastException
     * only when a callback method runs.
     */
    public ActionDispatcher(Object target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void accept(Object object) {
        switch(kind) {
            case 0: {
                final MenuLowVoltageViewModel viewModel = (MenuLowVoltageViewModel)target;
                final KeypadConfig config = (KeypadConfig) object;
                // A ledBlue of 0 maps to a low-voltage value of 40; any other value has 100
                // subtracted, so 150 gives 50.
                viewModel.lowVoltageValue.setValue(config.ledBlue == 0 ? 40 : config.ledBlue - 100);
                // Integer division: a ledWhite of 30 gives 30 / 6 - 2 = 3, and 35 gives the same
                // 3.
                viewModel.levelValue.setValue(config.ledWhite / 6 - 2); return;
            }
            // Kinds 2, 9, 11, 12 and 13 each forward a failure's message to their view model's
            // message event; that message may be null.
            case 2: {
                final MenuShareCodeViewModel viewModel = (MenuShareCodeViewModel)target;
                final Throwable it = (Throwable) object;
                viewModel.messageEvent.send(it.getMessage());
                return;
            }
            // Kind 6 reacts to a new selected position; -1 means no vehicle is selected.
            case 6: {
                final HomeViewModel viewModel = (HomeViewModel)target;
                final Integer selectedPos = (Integer) object;
                viewModel.selectedIndex = selectedPos;
                // Drops the query stream for the previous vehicle so its later emissions can no
                // longer overwrite the tiles of the new one.
                if (viewModel.disposable != null) {
                    viewModel.disposable.dispose();
                    viewModel.disposable = null;
                }
                if(selectedPos != -1 ) {
                    Integer vehicleId = selectedPos;
                    // The query is limited to four device types, and its results are moved to the
                    // main thread because the consumer below calls setValue on LiveData.
                    Flowable deviceList = viewModel.database.getCarMakerDao().queryDeviceList((Integer)vehicleId, new DeviceType[]{DeviceType.HEADLIGHT, DeviceType.ROCK_LIGHT, DeviceType.KEYPAD_WITH_GHOST_BOX, DeviceType.GHOST_BOX_CONTROLLER}).observeOn(AndroidSchedulers.mainThread());
                    // One tile per device, then the add tile.
                    Consumer onSuccess = devices -> {
                        List<HomeItemAdapter.HomeItem> items = new ArrayList<>();
                        // One tint is resolved per emission and shared by every tile in the list.
                        android.content.res.ColorStateList tint = androidx.core.content.ContextCompat.getColorStateList(viewModel.getApplication(), R.color.selector_light_p_black_s_black_s_p_light);
                        for (Object device : (List) devices) {
                            items.add(new HomeItemAdapter.HomeItem((DeviceInfo) device, tint));
                        }
                        items.add(new HomeItemAdapter.HomeItem(R.drawable.gb_btn_adddevice_cross, viewModel.getString(R.string.label_add_device_upper), tint));
                        viewModel.vehicles.setValue(items);
                    };
                    // Query errors are posted as messages, so the tile list keeps its last value.
                    CallbackPair observer = new CallbackPair<>(onSuccess, error -> viewModel.messageEvent.post(((Throwable) error).getMessage()));
                    deviceList.subscribe(observer);
                    // Kept so that the next position change can dispose this subscription.
                    viewModel.disposable = observer;
                    return;
                }
                // With no vehicle the list is emptied, the drawer is closed and listeners are told
                // that no vehicle is selected.
                viewModel.vehicles.setValue(Collections.emptyList());
                viewModel.drawerOpen.setValue(Boolean.FALSE);
                viewModel.vehicleNotSelectedEvent.send(null);
                return;
            }
            case 9: {
                final RockLightColorViewModel model = (RockLightColorViewModel)target;
                final Throwable error = (Throwable) object;
                model.messageEvent.send(error.getMessage());
                return;
            }
            case 11: {
                final RockLightPrismCycleViewModel viewModel = (RockLightPrismCycleViewModel)target;
                final Throwable error = (Throwable) object;
                viewModel.messageEvent.send(error.getMessage());
                return;
            }
            case 12: {
                final RockLightScanViewModel viewModel = (RockLightScanViewModel)target;
                final Throwable error = (Throwable) object;
                viewModel.messageEvent.send(error.getMessage());
                return;
            }
            case 13: {
                final RockLightViewModel viewModel = (RockLightViewModel)target;
                final Throwable error = (Throwable) object;
                viewModel.messageEvent.send(error.getMessage());
                return;
            }
            // Every kind not listed above, including unknown ones, treats target as a scan result
            // handler and passes the list on unchanged.
            default: {
                final ArrayList results = (ArrayList)object;
                BleScanner.ResultHandler scanCallback = (BleScanner.ResultHandler)target;
                scanCallback.handleResult(results);
                return;
            }
        }
    }
    @Override
    public final Object apply(Object data) throws Exception {
        switch(kind) {
            // Kind 5 turns the current device list into the write to perform.
            case 5: {
                final AddSwitchBoxesViewModel viewModel = (AddSwitchBoxesViewModel)target;
                final List list = (List)data;
                Completable completable;
                // An empty list gets a ghost box controller with a random address and a random 6-digit code
                if (list.size() == 0) {
                    // Six random bytes, each from 0 to 255, formatted as uppercase hex pairs
                    // joined by colons, for example 3A:07:FF:10:00:C2.
                    String address = String.format("%02X:%02X:%02X:%02X:%02X:%02X",
                            Integer.valueOf((int) (Math.random() * 256.0)),
                            Integer.valueOf((int) (Math.random() * 256.0)),
                            Integer.valueOf((int) (Math.random() * 256.0)),
                            Integer.valueOf((int) (Math.random() * 256.0)),
                            Integer.valueOf((int) (Math.random() * 256.0)),
                            Integer.valueOf((int) (Math.random() * 256.0)));
                    // nextInt(999999) yields 0 to 999998, padded to six digits, so 42 becomes
                    // "000042" before it is encoded.
                    byte[] code = ParamUtils.encodePassword(String.format(Locale.ENGLISH, "%06d",
                            Integer.valueOf(new SecureRandom().nextInt(999999))));
                    DeviceInfo controller = new state.KeypadState(viewModel.vehicleId, address, DeviceType.GHOST_BOX_CONTROLLER,
                            viewModel.getString(com.zennolia.projectx.ih.R.string.label_ghost_box_controller_upper));
                    DeviceDao dao = viewModel.database.getCarMakerDao();
                    DeviceInfo[] devices = {controller};
                    DeviceWriteTask task = new DeviceWriteTask(dao, devices, true, code);
                    // fromAction defers the database write until the returned Completable is
                    // subscribed; building it writes nothing.
                    completable = Completable.fromAction(task::run);
                } else {
                    // For a non-empty list nothing is written.
                    completable = Completable.complete();
                }
                return completable;
            }
            default: {
                // target is the light device, and data maps one characteristic to its enable flag.
                final BaseLightDevice device = (BaseLightDevice)target;
                return device.enableNotification((Map.Entry) data);
            }
        }
    }
    /**
     * Ignores kind; target must be a head light photo gallery fragment. A null item throws
     * NullPointerException with the message "item is null" before any navigation event is sent.
     */
    @Override
    public final void onItemClick(StatusAdapter.StatusItem item) {
        final HeadLightPhotoGalleryFragment fragment = (HeadLightPhotoGalleryFragment)target;
        HeadLightPhotoGalleryViewModel viewModel = (HeadLightPhotoGalleryViewModel)fragment.getViewModel2();
        Objects.requireNonNull(item, "item is null");
        viewModel.navigationEvent.send(new HeadLightPhotoGalleryToPreviewAction(item.name));
    }
    @Override
    public final void onGroupSelected(RockLightGroupAdapter.RockLightGroupItem item) {
        switch(kind) {
            case 4: {
                final HeadLightVideoGalleryFragment fragment = (HeadLightVideoGalleryFragment)target;
                HeadLightVideoGalleryViewModel viewModel = (HeadLightVideoGalleryViewModel)fragment.getViewModel2();
                Objects.requireNonNull(item, "item is null");
                viewModel.navigationEvent.send(new HeadLightVideoGalleryToPreviewAction(item.name));
                return;
            }
            default: {
                final RockLightPhotoGalleryFragment fragment = (RockLightPhotoGalleryFragment)target;
                RockLightPhotoGalleryViewModel viewModel = (RockLightPhotoGalleryViewModel)fragment.getViewModel2();
                Objects.requireNonNull(item, "item is null");
                viewModel.navigationEvent.send(new ActionToRockLightPreview(item.name));
                return;
            }
        }
    }
    @Override
    public final void onItemClick(BroadcastListAdapter.BroadcastItem item) {
        // Ignores kind and hands the tapped keypad broadcast to the view model, which does the
        // selection itself.
        final SelectKeypadFragment fragment = (SelectKeypadFragment)target;
        ((SelectKeypadViewModel)fragment.getViewModel2()).selectItem(item);
    }
    /**
     * Kind 7: target is a SelectDeviceFragment. A tap marks or unmarks the scanned device; the
     * marked addresses stay marked when the next scan results arrive.
     */
    @Override
    public final void onItemClick(BroadcastAdapter.BroadcastItem item) {
        // Target must be a SelectDeviceFragment whatever the kind.
        final SelectDeviceViewModel viewModel = (SelectDeviceViewModel) ((SelectDeviceFragment) target).getViewModel2();
        // remove returns false when the address was absent, so one tap adds it and the next tap
        // removes it.
        if (!viewModel.knownAddresses.remove(item.broadcast.deviceMac)) viewModel.knownAddresses.add(item.broadcast.deviceMac);
        // A copy is edited and set, so observers get a new list instance rather than a changed
        // one.
        final List<BroadcastAdapter.BroadcastItem> items = new ArrayList<>(viewModel.devicesLiveData.getValue());
        // The tapped item must be in the current list: indexOf finds it by equals, and a miss
        // gives -1, which makes set throw IndexOutOfBoundsException; the replacement flips the
        // connected flag shown for that row.
        items.set(items.indexOf(item), new BroadcastAdapter.BroadcastItem(item.broadcast, !item.connected));
        viewModel.devicesLiveData.setValue(items);
    }
    /**
     * Delegates to the static loader with target as the loader, so target must be a DeviceLoader.
     */
    @Override
    public final void handleResult(DeviceLoader.LoadCallback listener) {
        DeviceLoader.load((DeviceLoader)target, listener);
    }
    /**
     * onComplete() is called on the emitter only when action.run() returns normally, and onError(e) when it throws
     * an Exception. Errors are not caught and propagate to the caller.
     */
    @Override
    public final void subscribe(CompletableEmitter emitter) {
        // The cast sits outside the try, so a target that is not an Action throws
        // ClassCastException here instead of reaching the emitter.
        final Action action = (Action)target;
        try {
            action.run();
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
