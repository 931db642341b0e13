/*
 * Two checks on plain logic that need no Android runtime, so no Robolectric runner is used:
 * duration formatting and the checksum of a frame.
 */
package com.zenmevo.gkdevice.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenmevo.gkdevice.ble.entity.ZenmeVoDevice;

import org.junit.Test;

import java.util.TimeZone;

public class GkDeviceSlipsTest {

    @Test
    public void durationsIgnoreTheTimeZone() {
        TimeZone zone = TimeZone.getDefault();
        // A zone eight hours ahead would shift 3605 s, which is 1 h 0 min 5 s, if formatting went
        // through a clock time. The finally block restores the default zone for the other tests in
        // the same JVM.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals("01:00:05", TimeConvertor.timeConvert(3605));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void checksumIsTheXorOfTheFields() {
        // the worked example frame: lowHead 600 s, 120 s, 60 s, 3600 s, counts 5/2/3/10, battery 80
        byte[] frame = new byte[37];
        int[] head = {0x3C, 0x00, 0x01, 0x24, 0xF8, 0x00, 0x00, 0x3A, 0x98, 0x00, 0x00, 0x1D, 0x4C, 0x00, 0x06, 0xDD, 0xD0, 0x00, 0x00, 0x00,
                0x05, 0x00, 0x00, 0x00, 0x02, 0x00, 0x00, 0x00, 0x03, 0x00, 0x00, 0x00, 0x0A, 0x00, 0x50, 0x7B, 0x3E};
        // The (byte) cast wraps values above 0x7F to negative bytes.
        for (int i = 0; i < 37; i++) frame[i] = (byte) head[i];
        assertTrue(ZenmeVoDevice.bytesCheck(frame));
    }
}
