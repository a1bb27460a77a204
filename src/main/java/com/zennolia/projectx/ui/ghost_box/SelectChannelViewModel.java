/*
 * Lets the user pick a ghost box channel for one keypad button, and tracks which channels another
 * paired button already uses. The constructor watches the keypad row, and on each emission scans
 * its devices for other paired buttons whose label is this ghost box's address. The results go
 * into sendEnabled, loading and selectedIndex. setChannel stores the choice, and sendChannel maps
 * it to an EvdeDorChannel, writes the ghost box address into this button's label and navigates to
 * the icon screen with the channel and selectedIndex.
 */
package com.zennolia.projectx.ui.ghost_box;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.EvdeDorChannel;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import app.device.DeviceSettings;
import pairing.PairState;
import state.KeypadState;

import events.LiveEventFactory;

import app.evdedor.ui.ActionSelectChannelToSelectIcon;
import app.evdedor.ui.SelectChannelFragmentArgs;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;

import livedata.ObservableValue;

import io.reactivex.Flowable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import subscribers.CallbackPair;

import app.viewmodel.FragmentViewModelFactory;

public class SelectChannelViewModel extends BaseAndroidViewModel {
    /**
     * Stays null until setChannel is called, and sendChannel does nothing while it is null.
     */
    public final MutableLiveData<Integer> channel = new MutableLiveData<>();
    public final MutableLiveData<Boolean> sendEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final ArrayList pendingChannels = new ArrayList<>();
    /**
     * -1 means no other paired button uses this ghost box. Each keypad emission replaces it.
     */
    public int selectedIndex = -1;
    public final int boxId;
    public final String evdeDorAddress;
    /**
     * The ghost box address, which is compared with each button's label.
     */
    public final String nodeAddress;
    public final int nodeId;
    public final ObservableValue<String> messageEvent;

    public SelectChannelViewModel(Application application, int box, String add, int index, String nodeAdd) {
        super(application);

        final AppDatabase appDatabase = ((MainApplication) application).getDatabase();

        this.boxId = box;
        this.evdeDorAddress = add;
        this.nodeAddress = nodeAdd;
        this.nodeId = index;

        // Same class-prefixed key scheme as EvdeDorViewModel, so the two message events do not
        // collide.
        messageEvent = LiveEventFactory.get(String.valueOf(getClass()) + "mMessageEvent");
        Flowable source = appDatabase.getCarMakerDao().observeKeypad(box, add)
                .observeOn(AndroidSchedulers.mainThread());
        // Another button already paired to this ghost box marks its channels as taken:
        // sendEnabled for channel 1, loading for channel 2, and selectedIndex is that button.
        Consumer<KeypadState> onKeypad = state -> {
            boolean channel1Used = false;
            boolean channel2Used = false;
            int sameDeviceKeyIndex = -1;
            for (Object item : state.devices) {
                DeviceSettings key = (DeviceSettings) item;
                // Example: button 3 is paired, its label equals nodeAddress and it uses channel 1,
                // and button nodeId is this one. Then channel1Used is true and the index is 3, and
                // this button is skipped. A null nodeAddress matches nothing.
                if (key.pairState == PairState.STATE_PAIRED && key.index != nodeId && nodeAddress != null && nodeAddress.equals(key.label)) {
                    channel1Used |= key.isChannel1();
                    channel2Used |= key.isChannel2();
                    // When several buttons match, the flags combine with OR but the last match's
                    // index wins.
                    sameDeviceKeyIndex = key.index;
                }
            }
            // Every emission overwrites all three values, so a button that is unpaired later
            // clears its marks.
            selectedIndex = sameDeviceKeyIndex;
            sendEnabled.setValue(channel1Used);
            loading.setValue(channel2Used);
        };
        // Errors go to RxJava's default error consumer, which hands them to RxJavaPlugins.onError.
        CallbackPair callbackPair = new CallbackPair<>(onKeypad, Functions.ERROR_CONSUMER);
        source.subscribe(callbackPair);
        addDisposable(callbackPair);
    }

    public final void sendChannel() {
        if (channel.getValue() == null) {
            return;
        }
        final EvdeDorChannel channelEnum;
        // The switch unboxes the value: 1 and 2 pick those channels, and any other number, 0
        // included, picks all channels.
        switch (channel.getValue()) {
            case 1:
                channelEnum = EvdeDorChannel.GHOST_BOX_CHANNEL_1;
                break;
            case 2:
                channelEnum = EvdeDorChannel.GHOST_BOX_CHANNEL_2;
                break;
            default:
                channelEnum = EvdeDorChannel.GHOST_BOX_CHANNEL_ALL;
                break;
        }
        // The button is given its ghost box; the select icon writes pair them through it.
        DeviceSettings key = ((MainApplication) getApplication()).getDatabase().getCarMakerDao().getStep(boxId, evdeDorAddress, nodeId).blockingFirst();
        key.label = nodeAddress;
        ((MainApplication) getApplication()).getDatabase().getCarMakerDao().updateVehicles(key).blockingAwait();
        // The keypad address is passed twice, and selectedIndex goes along as read from the last
        // emission.
        ActionSelectChannelToSelectIcon action = new ActionSelectChannelToSelectIcon(boxId, evdeDorAddress, evdeDorAddress, nodeId, selectedIndex, channelEnum);
        navigationEvent.setValue(action);
    }

    public final void setChannel(int id) {
        channel.setValue(id);
    }

    public static final class SelectChannelViewModelFactory extends FragmentViewModelFactory {
        public final int boxId;
        public final String evdeDorAddress;
        public final int nodeIndex;
        public final String nodeAddress;

        public SelectChannelViewModelFactory(Fragment fragment) {
            super(fragment);

            // getKeypadAddress feeds the keypad row query, and getEvdeDorAddress becomes
            // nodeAddress, the ghost box address.
            SelectChannelFragmentArgs args = SelectChannelFragmentArgs.fromBundle(fragment.requireArguments());
            boxId = args.getVehicleId();
            evdeDorAddress = args.getKeypadAddress();
            nodeIndex = args.getKeypadKeyIndex();
            nodeAddress = args.getEvdeDorAddress();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new SelectChannelViewModel(application, boxId, evdeDorAddress, nodeIndex, nodeAddress);
        }
    }
}
