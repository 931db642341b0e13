// Stands in for the GK BLE posture device (advertisement, GATT service fff0, two-packet readings), played through Robolectric's Bluetooth shadows.
package stubs.ble;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class PostureDevice {
    public static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Flags 0x06, then a 16-bit service UUID list starting with 0x6958; the rest of the 31 bytes is padding. */
    static final byte[] ADVERTISEMENT = Arrays.copyOf(new byte[]{0x02, 0x01, 0x06, 0x03, 0x03, 0x58, 0x69}, 31);

    private final BluetoothDevice device;
    private final List<byte[]> written = new ArrayList<>();
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    private boolean subscribed;

    /** The device answers the app's connectGatt on the adapter's cached BluetoothDevice for mac. */
    public PostureDevice(String mac, String name) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    /** Sends the advertisement to every running LE scan; false when nobody scans. */
    public boolean advertise() {
        List<BluetoothAdapter.LeScanCallback> scans =
                new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks());
        for (BluetoothAdapter.LeScanCallback scan : scans) {
            scan.onLeScan(device, -60, ADVERTISEMENT);
        }
        return !scans.isEmpty();
    }

    /** A new link: offer service fff0 and connect a moment later, as the radio would. */
    private void accept(BluetoothGatt newGatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        gatt = newGatt;
        subscribed = false;
        app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        // The device side of the link: it sees the app's writes, then the app gets its callbacks.
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                subscribed = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                app.onDescriptorWrite(g, d, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                written.add(c.getValue().clone());
                app.onCharacteristicWrite(g, c, status);
            }
        });
        new Handler(Looper.getMainLooper()).post(() -> shadowOf(gatt).notifyConnection(device.getAddress()));
    }

    /**
     * Sends one reading as the two notifications of a 37-byte frame: '<', the four durations (in
     * seconds, sent in 8 ms units), the four counts, battery (2 bytes), XOR of bytes 1..34, '>'.
     * False when the app has not subscribed to fff1.
     */
    public boolean sendReading(int lowHead, int lowHeadOver30, int raiseHead, int lookFront,
                               int lowHeadCount, int lowHeadOver30Count, int raiseHeadCount, int lookFrontCount, int battery) {
        if (gatt == null || !shadowOf(gatt).isConnected() || !subscribed) {
            return false;
        }
        ByteBuffer frame = ByteBuffer.allocate(37).put((byte) '<');
        for (int seconds : new int[]{lowHead, lowHeadOver30, raiseHead, lookFront}) {
            frame.putInt(seconds * 125);
        }
        frame.putInt(lowHeadCount).putInt(lowHeadOver30Count).putInt(raiseHeadCount).putInt(lookFrontCount).putShort((short) battery);
        byte check = 0;
        for (int i = 1; i < 35; i++) {
            check ^= frame.get(i);
        }
        byte[] bytes = frame.put(check).put((byte) '>').array();
        notifyValue(Arrays.copyOfRange(bytes, 0, 20));
        notifyValue(Arrays.copyOfRange(bytes, 20, 37));
        return true;
    }

    private void notifyValue(byte[] packet) {
        notify.setValue(packet);
        app.onCharacteristicChanged(gatt, notify, packet);
    }

    /** Every value the app wrote to fff2, in order (reset writes 'Z'). */
    public List<byte[]> getWritten() {
        return written;
    }

    public boolean isConnected() {
        return gatt != null && shadowOf(gatt).isConnected();
    }
}
