package app.keypad;

import android.app.Application;
import android.content.Context;

import com.zennolia.projectx.model.DeviceState;

import java.util.Objects;

import app.device.DeviceSettings;
import app.ledcontrol.ConfigPacket;
import app.ledcontrol.EnginePacket;
import app.session2.ActionHandler;
import com.zennolia.projectx.model.DeviceType;
import logging.Logger;

import ble.BleScanner;
import cascade.ble.CascadeDevice;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import keypad.DeviceConnection;
import model.RockLightMode;

/**
 * The one shared connection manager of the app. The work lives in keypad.DeviceConnection; this
 * class is the name every caller uses, plus the names the screens call the same operations by.
 */
public class DeviceConnectionManager extends DeviceConnection {

    public DeviceConnectionManager(Application app) {
        super(app);
    }

    public static DeviceConnectionManager getInstance(Application app) {
        return (DeviceConnectionManager) DeviceConnection.getInstance(app);
    }

    /**
     * The scan handler of one pending connectOrScan; it knows the manager it reports to.
     */
    public abstract static class GatewayCallback extends BleScanner.ResultHandler {
        public static int mode;
        public final DeviceConnectionManager outer;
        public final DeviceConnectionManager controller;

        public GatewayCallback(DeviceConnectionManager outer) {
            this.outer = outer;
            this.controller = outer;
        }
    }

    // The task runners below are the names the screens use for runCompletable: the task runs on
    // the io scheduler and completion is delivered on the main thread.

    public static Completable runAsync(Action task) {
        return runCompletable(task);
    }

    public static Completable asCompletable(Action task) {
        return runCompletable(task);
    }

    public static Completable execute(Action task) {
        return runCompletable(task);
    }

    public static Completable schedule(Action task) {
        return runCompletable(task);
    }

    public static Completable fromTask(Action task) {
        return runCompletable(task);
    }

    public static Completable createCompletable(Action task) {
        return runCompletable(task);
    }

    public static Completable createJob(Action task) {
        return runCompletable(task);
    }

    // Names the screens use for the operations of DeviceConnection.

    public void connect(Context context, String address, Listener stateListener, byte[] password, boolean startScan) {
        connectOrScan(context, address, stateListener, password, startScan);
    }

    public Observable<DeviceState> connect(Context context, String address, Listener[] stateListeners, byte[] password) {
        return observeConnection(context, address, stateListeners, password);
    }

    public DeviceState getState(String address) {
        return getDeviceState(address);
    }

    public CascadeDevice getConnection(String parentAddress, String targetAddress) {
        return findConnectedDevice(parentAddress, targetAddress);
    }

    public CascadeDevice getDevice(String parentAddress, String targetAddress) {
        return findConnectedDevice(parentAddress, targetAddress);
    }

    /** The connect flow of a screen is done: its device status reports are stored again. */
    public void forget(String address) {
        unsuppressAddress(address);
    }

    public void disconnect(String address) {
        unsuppressAddress(address);
    }

    public void removeCallback(Listener listener) {
        removeListener(listener);
    }

    /** Presses a button: the key steps to its next mode (Cascade sendKey for keypad keys 0 to 7). */
    public Completable pressKey(int nodeId, String node0Address, String keyPadAddress, int buttonId) {
        return setNodeOption(nodeId, node0Address, keyPadAddress, buttonId);
    }

    public Completable pressButton(int nodeId, String node0Address, String keyPadAddress, int buttonId) {
        return setNodeOption(nodeId, node0Address, keyPadAddress, buttonId);
    }

    public Completable writeFunction(int nodeId, String node0Address, String keyPadAddress, boolean fastDefaultSet, int switchMaxValue, boolean dimmingBt, boolean wobbleBt, boolean twinkleBt, boolean offDelayBt, int delayWake, int delayShutdown, boolean oneBt, int switchDef) {
        return setNodeConfig(nodeId, node0Address, keyPadAddress, fastDefaultSet, switchMaxValue, dimmingBt, wobbleBt, twinkleBt, offDelayBt, delayWake, delayShutdown, oneBt, switchDef);
    }

    public Completable writeChannelSettings(int nodeId, String node0Address, String keyPadAddress, boolean fastDefaultSet, int switchMaxValue, boolean dimmingBt, boolean wobbleBt, boolean twinkleBt, boolean offDelayBt, int delayWake, int delayShutdown, boolean oneBt, int switchDef) {
        return setNodeConfig(nodeId, node0Address, keyPadAddress, fastDefaultSet, switchMaxValue, dimmingBt, wobbleBt, twinkleBt, offDelayBt, delayWake, delayShutdown, oneBt, switchDef);
    }

    /** Pairs the key with its ghost box in the mode its settings select. */
    public Completable writeLightBarSettings(int nodeId, String node0Address, String keyPadAddress, int buttonId) {
        return resetNode(nodeId, node0Address, keyPadAddress, buttonId);
    }

    public Completable writePrismCycle(int keyIndex, String rockLightAddress, RockLightMode mode) {
        return setRockLightMode(keyIndex, rockLightAddress, mode);
    }

    public Completable setEffect(int keyIndex, String rockLightAddress, RockLightMode mode) {
        return setRockLightMode(keyIndex, rockLightAddress, mode);
    }

    public Completable saveMode(int keyIndex, String rockLightAddress, RockLightMode mode) {
        return setRockLightMode(keyIndex, rockLightAddress, mode);
    }

    public Completable applyRockLightMode(int keyIndex, String rockLightAddress, RockLightMode mode) {
        return setRockLightMode(keyIndex, rockLightAddress, mode);
    }

    public Completable applyPreset(int keyIndex, String rockLightAddress, boolean mute, boolean roll) {
        return configureRockLight(keyIndex, rockLightAddress, mute, roll);
    }

    /**
     * A keypad reported its engine, low-voltage and backlight settings (MCU 5): they go into the
     * stored keypad config, unless the address is suppressed.
     */
    public void saveEngineConfig(String address, EnginePacket packet) {
        Objects.toString(packet);
        Logger.info();
        if (suppressedAddresses.contains(address)) {
            return;
        }
        database.getCarMakerDao().queryDevicesByName(address)
                .subscribeOn(Schedulers.io())
                .firstElement()
                .flatMapCompletable(state -> {
                    applyConfigUpdate(state, packet, false);
                    return database.getCarMakerDao().updateRockLights(state.config);
                })
                .subscribe(() -> { }, error -> Logger.info());
    }

    /**
     * A ghost box reported its channel config (MCU 3): every paired key of a stored keypad that
     * points at this ghost box takes the reported values.
     */
    public void saveChannelConfig(String address, ConfigPacket packet) {
        Objects.toString(packet);
        Logger.info();
        if (suppressedAddresses.contains(address)) {
            return;
        }
        database.getCarMakerDao().queryAllDeviceTypes(DeviceType.KEYPAD_WITH_GHOST_BOX, DeviceType.GHOST_BOX_CONTROLLER)
                .subscribeOn(Schedulers.io())
                .firstElement()
                .map(new ActionHandler(address, packet)::apply)
                .flatMapCompletable(settings -> database.getCarMakerDao().updateVehicles((DeviceSettings[]) settings))
                .subscribe(() -> { }, error -> Logger.info());
    }
}
