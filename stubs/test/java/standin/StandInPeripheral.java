/*
 * Test-only stand-in peripheral (not a rebuilt device): a plain Cascade node that advertises the
 * way the app's app.ledcontrol.BeaconInfo parses (manufacturer bytes 90 80, MAC, cascade bytes,
 * device type, password), accepts a GATT connection on service FFF0 (write FFF1, notify FFF2)
 * through Robolectric's Bluetooth shadows, and answers the frames the app writes: 0xB0 commands
 * with 0xB0 replies, 0xB2 MCU commands with 0xB4 replies, 0xA0/0xA3 and the broadcast reset
 * without reply. Frames for another stand-in's MAC are passed on to it (the Cascade network), and
 * its replies and reports come back over the same link.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public abstract class StandInPeripheral {
    public static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    public static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final String BROADCAST = "FF:FF:FF:FF:FF:FF";

    /** Every stand-in in range, by MAC: the Cascade network frames are routed through. */
    private static final Map<String, StandInPeripheral> NETWORK = Collections.synchronizedMap(new LinkedHashMap<>());

    public final String name;
    public final String mac;
    public final int typeCode;
    public volatile byte[] password;
    /** Every frame this node received, oldest first. */
    public final List<CascadeFrame> received = Collections.synchronizedList(new ArrayList<>());
    public BluetoothDevice device;
    private volatile Link link;
    /** Work to do once the reply to the frame being handled has been sent. */
    private final List<Runnable> afterReply = new ArrayList<>();

    protected StandInPeripheral(String name, String mac, int typeCode, byte[] password) {
        this.name = name;
        this.mac = mac.toUpperCase();
        this.typeCode = typeCode;
        this.password = password == null ? new byte[6] : password.clone();
    }

    /** The GATT link of a connected stand-in (or of the gateway it is reached through). */
    public static final class Link {
        public final BluetoothGatt gatt;
        public final BluetoothGattCallback appCallback;
        public final BluetoothGattCharacteristic notifyChar;
        public final ExecutorService executor = Executors.newSingleThreadExecutor();

        Link(BluetoothGatt gatt, BluetoothGattCallback appCallback, BluetoothGattCharacteristic notifyChar) {
            this.gatt = gatt;
            this.appCallback = appCallback;
            this.notifyChar = notifyChar;
        }

        /** Notifies one frame on FFF2, off the caller's thread as a real stack would. */
        public void notifyFrame(CascadeFrame frame) {
            byte[] bytes = frame.toBytes();
            executor.execute(() -> {
                synchronized (notifyChar) {
                    notifyChar.setValue(bytes);
                    appCallback.onCharacteristicChanged(gatt, notifyChar);
                }
            });
        }
    }

    // ---- advertising ----

    /** The advertisement: flags, manufacturer data (90 80, MAC, cascade, type, password), name. */
    public byte[] advertisement() {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] adv = new byte[22 + 2 + nameBytes.length];
        adv[0] = 2;
        adv[1] = 0x01;
        adv[2] = 0x06;
        adv[3] = 18;
        adv[4] = (byte) 0xFF;
        adv[5] = (byte) 0x90;
        adv[6] = (byte) 0x80;
        System.arraycopy(CascadeFrame.mac(mac), 0, adv, 7, 6);
        adv[13] = 0;
        adv[14] = 0;
        adv[15] = (byte) typeCode;
        System.arraycopy(password, 0, adv, 16, 6);
        adv[22] = (byte) (nameBytes.length + 1);
        adv[23] = 0x09;
        System.arraycopy(nameBytes, 0, adv, 24, nameBytes.length);
        return adv;
    }

    public ScanResult scanResult() {
        try {
            Method parse = ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
            parse.setAccessible(true);
            ScanRecord record = (ScanRecord) parse.invoke(null, (Object) advertisement());
            return new ScanResult(device, record, -50, SystemClock.elapsedRealtimeNanos());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Brings the stand-in up: it joins the network, accepts GATT connections and advertises, both
     * to scans started later and to the scans running now.
     */
    public void install(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        device = adapter.getRemoteDevice(mac);
        NETWORK.put(mac, this);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::attach);
        advertise();
    }

    /** Sends the current advertisement (for example after a password change). */
    public void advertise() {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        ShadowBluetoothLeScanner shadow = shadowOf(scanner);
        ScanResult result = scanResult();
        // A device advertises one thing at a time: its earlier advertisement goes.
        forgetAdvertisements(shadow);
        shadow.addScanResult(result);
        // Running scans get it too, when their filters let it through.
        for (ShadowBluetoothLeScanner.ScanParams scan : new ArrayList<>(shadow.getActiveScans())) {
            ScanCallback callback = scan.scanCallback();
            if (callback == null) {
                continue;
            }
            boolean matches = scan.scanFilters() == null || scan.scanFilters().isEmpty();
            for (ScanFilter filter : scan.scanFilters() == null ? Collections.<ScanFilter>emptyList() : scan.scanFilters()) {
                matches |= filter.matches(result);
            }
            if (matches) {
                callback.onScanResult(1, result);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void forgetAdvertisements(ShadowBluetoothLeScanner shadow) {
        try {
            java.lang.reflect.Field field = ShadowBluetoothLeScanner.class.getDeclaredField("scanResults");
            field.setAccessible(true);
            ((java.util.Set<ScanResult>) field.get(shadow)).removeIf(r -> r.getDevice() != null && mac.equals(r.getDevice().getAddress()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static StandInPeripheral find(String mac) {
        return NETWORK.get(mac.toUpperCase());
    }

    /** Tells the app which ghost boxes are reached through this node (0xA1). */
    public void reportMembers(String... memberMacs) {
        byte[] payload = new byte[14 + 6 * memberMacs.length];
        payload[13] = (byte) memberMacs.length;
        for (int i = 0; i < memberMacs.length; i++) {
            System.arraycopy(CascadeFrame.mac(memberMacs[i]), 0, payload, 14 + 6 * i, 6);
        }
        reportFrame(0xA1, payload);
    }

    /** The stand-ins in range now. */
    protected static List<StandInPeripheral> nodes() {
        synchronized (NETWORK) {
            return new ArrayList<>(NETWORK.values());
        }
    }

    public static void uninstallAll() {
        NETWORK.clear();
    }

    public boolean isConnected() {
        return link != null;
    }

    // ---- GATT ----

    private void attach(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCC,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        BluetoothGattCallback appCallback = shadow.getGattCallback();
        Link newLink = new Link(gatt, appCallback, notify);
        shadow.setGattCallback(new Forwarder(appCallback, newLink));
        link = newLink;
        // The connection is reported after connectGatt has returned to the app.
        newLink.executor.execute(() -> {
            sleep(20);
            shadow.notifyConnection(mac);
        });
    }

    /** Passes every callback to the app; a write on FFF1 is then taken as a frame. */
    private final class Forwarder extends BluetoothGattCallback {
        private final BluetoothGattCallback app;
        private final Link link;

        Forwarder(BluetoothGattCallback app, Link link) {
            this.app = app;
            this.link = link;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == 0) {
                StandInPeripheral.this.link = null;
            }
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            app.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue();
            app.onCharacteristicWrite(gatt, characteristic, status);
            if (WRITE.equals(characteristic.getUuid()) && value != null) {
                byte[] bytes = value.clone();
                link.executor.execute(() -> receive(bytes, link));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            app.onCharacteristicChanged(gatt, characteristic);
        }
    }

    /** Drops the GATT link from the peripheral side. */
    public void dropConnection() {
        Link current = link;
        if (current != null) {
            link = null;
            current.executor.execute(() -> shadowOf(current.gatt).notifyDisconnection(mac));
        }
    }

    // ---- frames ----

    private void receive(byte[] bytes, Link via) {
        CascadeFrame frame;
        try {
            frame = CascadeFrame.parse(bytes);
        } catch (IllegalArgumentException e) {
            return;
        }
        String target = CascadeFrame.mac(frame.target);
        if (target.equals(BROADCAST)) {
            for (StandInPeripheral node : new ArrayList<>(NETWORK.values())) {
                node.onFrame(frame, via);
            }
            return;
        }
        StandInPeripheral node = NETWORK.get(target);
        if (node == null) {
            node = this;
        }
        node.onFrame(frame, via);
    }

    /** Handles one frame addressed to this node; replies go back over via, then any reports. */
    protected void onFrame(CascadeFrame frame, Link via) {
        handleFrame(frame, via);
        List<Runnable> work;
        synchronized (afterReply) {
            work = new ArrayList<>(afterReply);
            afterReply.clear();
        }
        for (Runnable runnable : work) {
            runnable.run();
        }
    }

    /** Runs runnable after the reply to the frame being handled (for reports it causes). */
    protected void afterReply(Runnable runnable) {
        synchronized (afterReply) {
            afterReply.add(runnable);
        }
    }

    private void handleFrame(CascadeFrame frame, Link via) {
        received.add(frame);
        byte[] p = frame.payload;
        switch (frame.type) {
            case 0xB0: {
                if (p.length < 3) {
                    return;
                }
                int cmd = p[1] & 0xFF;
                if (cmd == 0xF0) {
                    // BLE command 0xF0 carries an MCU command in byte 3.
                    byte[] data = Arrays.copyOfRange(p, 4, p.length);
                    byte[] result = onMcuCommand(2, p[3] & 0xFF, data);
                    reply(via, frame, 0xB0, concat(new byte[]{(byte) 0xF0, 0x21, p[3]}, result));
                    return;
                }
                byte[] data = Arrays.copyOfRange(p, 3, p.length);
                if (cmd == 25) {
                    // network reset (the app sends it on every keypad connect): broadcast, no
                    // reply; the tree is rebuilt, the stored settings stay
                    return;
                }
                byte[] result = onBleCommand(cmd, data);
                if (result != null) {
                    reply(via, frame, 0xB0, concat(new byte[]{(byte) cmd}, result));
                }
                return;
            }
            case 0xB2: {
                if (p.length < 3) {
                    return;
                }
                int source = (p[1] & 0xF0) >> 4;
                int cmd = p[2] & 0xFF;
                byte[] result = onMcuCommand(source, cmd, Arrays.copyOfRange(p, 3, p.length));
                if (result != null) {
                    reply(via, frame, 0xB4, concat(new byte[]{(byte) ((source << 4) | 1), (byte) cmd}, result));
                }
                return;
            }
            default:
                // 0xA0 (tree settings) and 0xA3 are written without a reply.
                onOtherFrame(frame);
        }
    }

    /** BLE command (0xB0); returns the reply bytes after the echoed command (error code first). */
    protected byte[] onBleCommand(int cmd, byte[] data) {
        if (cmd == 4 && data.length >= 7) {
            // password: enable flag, then 6 bytes
            password = Arrays.copyOfRange(data, 1, 7);
            advertise();
        }
        return new byte[]{0};
    }

    /** MCU command (0xB2, answered by 0xB4); returns the result bytes, error code first. */
    protected byte[] onMcuCommand(int source, int cmd, byte[] data) {
        return new byte[]{0};
    }

    protected void onOtherFrame(CascadeFrame frame) {
    }

    protected void onReset() {
    }

    private void reply(Link via, CascadeFrame request, int type, byte[] body) {
        byte[] payload = concat(new byte[]{(byte) body.length}, body);
        via.notifyFrame(new CascadeFrame(request.sequence, CascadeFrame.mac(mac), request.source, type, payload));
    }

    /** Sends an unsolicited MCU report (0xB4, result type 2) from this node. */
    protected void report(int source, int cmd, byte[] data) {
        Link via = linkToApp();
        if (via == null) {
            return;
        }
        byte[] body = concat(new byte[]{(byte) ((source << 4) | 2), (byte) cmd, 0}, data);
        via.notifyFrame(new CascadeFrame(0, CascadeFrame.mac(mac), new byte[6], 0xB4,
                concat(new byte[]{(byte) body.length}, body)));
    }

    /** Sends an unsolicited frame of any type from this node. */
    protected void reportFrame(int type, byte[] payload) {
        Link via = linkToApp();
        if (via != null) {
            via.notifyFrame(new CascadeFrame(0, CascadeFrame.mac(mac), new byte[6], type, payload));
        }
    }

    /** This node's own link, or that of a connected stand-in it is reachable through. */
    protected Link linkToApp() {
        if (link != null) {
            return link;
        }
        for (StandInPeripheral node : new ArrayList<>(NETWORK.values())) {
            if (node.link != null) {
                return node.link;
            }
        }
        return null;
    }

    protected static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    static void sleep(long ms) {
        try {
            TimeUnit.MILLISECONDS.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
