/*
 * Implements several unrelated callback interfaces on one object. Each method casts the untyped
 * target to the type it expects, and kind picks the target type where a method serves more than
 * one screen. Depending on the call, it forwards a dialog result to a DeviceLoader, updates a
 * vehicle profile view model, or tests broadcast items. It can also post an error message into a
 * view model, post gallery-to-preview navigation, or start BLE service discovery as an Rx Single.
 * A target that does not match the invoked method fails with ClassCastException.
 */
package ui.headlight.support;

import android.bluetooth.BluetoothGatt;

import androidx.arch.core.util.Function;

import app.bluetooth.BleDevice;
import gatt.GattException;
import loader.DeviceLoader;
import app.model.ActionToRockLightPreview;
import app.model.ActionToRockLightVideo;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import util.function.ThrowingConsumer;

import com.zennolia.projectx.ui.head_light.HeadLightPhotoGalleryFragment;
import com.zennolia.projectx.ui.head_light.StatusAdapter;
import com.zennolia.projectx.ui.home.AddSwitchBoxesViewModel;
import com.zennolia.projectx.ui.home.BroadcastListAdapter;
import com.zennolia.projectx.ui.home.DeviceAdapter;
import com.zennolia.projectx.ui.home.SelectKeypadViewModel;
import com.zennolia.projectx.ui.rock_light.RockLightGroupAdapter;
import com.zennolia.projectx.ui.rock_light.RockLightLightViewModel;
import com.zennolia.projectx.ui.rock_light.RockLightPhotoGalleryFragment;
import com.zennolia.projectx.ui.rock_light.RockLightScanViewModel;
import com.zennolia.projectx.ui.rock_light.RockLightVideoGalleryFragment;
import com.zennolia.projectx.ui.vehicle.TitleListAdapter;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleProfileViewModel;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import java.util.Locale;
import java.util.Objects;

public final class MultiCallbackAdapter implements
        StatusAdapter.StatusListener,
        DeviceAdapter.DeviceItemListener,
        ThrowingConsumer,
        Function,
        RockLightGroupAdapter.RockLightGroupListener,
        TitleListAdapter.OnTitleClickListener,
        DeviceLoader.DialogListener,
        Consumer,
        SingleOnSubscribe {

    // selects which target type and branch the multi-purpose callbacks use
    public final int kind;
    /**
     * The object every callback casts. Its type must match the method that will run, and for
     * accept and onGroupSelected it must also match kind.
     */
    public final Object target;

    public MultiCallbackAdapter(Object t, int k) {
        kind = k;
        target = t;
    }

    @Override
    public final void onDialogResult(DeviceLoader.LoadCallback callback) {
        DeviceLoader.notifyLoad((DeviceLoader) target, callback);
    }

    @Override
    public final void onItemClick(TitleListAdapter.TitleItem item) {
        VehicleProfileFragment f = (VehicleProfileFragment) target;
        int i = VehicleProfileFragment.INITIAL_STATE;
        VehicleProfileViewModel vm = f.getViewModel();
        vm.makerName.setValue(item.title);
        vm.selectMaker();
        vm.hasMaker.setValue(false);
    }

    @Override
    public final Object apply(Object t) {
        SelectKeypadViewModel vm = (SelectKeypadViewModel) target;
        BroadcastListAdapter.BroadcastItem item = (BroadcastListAdapter.BroadcastItem) t;
        // An item passes only if its broadcast id is not yet a selected key, it has data, and it
        // is not active. For example, an unselected active item with data is rejected. The boolean
        // is boxed into the Object result.
        return !vm.selectedKeys.containsKey(item.broadcast.id) && item.hasData && !item.active;
    }

    @Override
    public final void accept(Object t) {
        // Kind 3 expects AddSwitchBoxesViewModel and kind 5 expects RockLightLightViewModel. Every
        // other kind falls to default and expects RockLightScanViewModel. Each one posts the
        // throwable's message, which can be null.
        switch (kind) {
            default: {
                RockLightScanViewModel vm = (RockLightScanViewModel) target;
                Throwable e = (Throwable) t;
                vm.messageEvent.setValue(e.getMessage());
                break;
            }
            case 3: {
                AddSwitchBoxesViewModel vm = (AddSwitchBoxesViewModel) target;
                Throwable e = (Throwable) t;
                vm.messageEvent.setValue(e.getMessage());
                break;
            }
            case 5: {
                RockLightLightViewModel vm = (RockLightLightViewModel) target;
                Throwable e = (Throwable) t;
                vm.messageEvent.setValue(e.getMessage());
                break;
            }
        }
    }

    @Override
    public final void onItemClick(StatusAdapter.StatusItem value) {
        int i = HeadLightPhotoGalleryFragment.defaultLayoutId;
        HeadLightPhotoGalleryFragment f = (HeadLightPhotoGalleryFragment) target;
        BaseAndroidViewModel vm = f.getViewModel();
        // A null item throws NullPointerException here, before value.name is read and before
        // anything is posted. The item's name becomes the previewDate argument.
        Objects.requireNonNull(value, "item is null");
        vm.navigationEvent.setValue(new HeadLightPhotoGalleryToPreviewAction(value.name));
    }

    @Override
    public final void subscribe(SingleEmitter callback) {
        BleDevice device = (BleDevice) target;
        // a GattException from getGatt() or from a failed start is reported to the callback
        // instead of thrown.
        try {
            BluetoothGatt gatt = device.getGatt();
            // The emitter is stored on the device before discoverServices() is called. It is
            // cleared again when that call returns false, so no stale emitter stays behind when
            // the error is sent.
            device.servicesCallback = callback;
            if (!gatt.discoverServices()) {
                device.servicesCallback = null;
                // Locale.ENGLISH keeps the message format the same whatever the device locale.
                throw new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) discoverServices() failed", device.device));
            }
        } catch (GattException e) {
            callback.onError(e);
        }
    }

    @Override
    public final void onGroupSelected(RockLightGroupAdapter.RockLightGroupItem item) {
        // Kind 6 expects the rock light photo gallery and posts a preview action. Any other kind
        // expects the video gallery and posts a video action. Both carry the item's name and
        // reject a null item first.
        switch (kind) {
            case 6: {
                int i = RockLightPhotoGalleryFragment.DEFAULT_TAB;
                RockLightPhotoGalleryFragment f = (RockLightPhotoGalleryFragment) target;
                BaseAndroidViewModel vm = f.getViewModel();
                Objects.requireNonNull(item, "item is null");
                vm.navigationEvent.setValue(new ActionToRockLightPreview(item.name));
                break;
            }
            default: {
                int i = RockLightVideoGalleryFragment.DEFAULT_TAB;
                RockLightVideoGalleryFragment f = (RockLightVideoGalleryFragment) target;
                BaseAndroidViewModel vm = f.getViewModel();
                Objects.requireNonNull(item, "item is null");
                vm.navigationEvent.setValue(new ActionToRockLightVideo(item.name));
                break;
            }
        }
    }
}
