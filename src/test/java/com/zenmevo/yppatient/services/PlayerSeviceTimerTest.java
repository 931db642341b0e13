/*
 * Checks that PlayerSevice reports play positions again after an error. It registers two fake
 * sources with Robolectric's ShadowMediaPlayer and binds the service. A listener counts
 * onPlayPostion calls. The test prepares the first source, reports an error through the
 * controller, and prepares the second. It then waits in real time for at least one position
 * update.
 */
package com.zenmevo.yppatient.services;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerSeviceTimerTest {

    @Test
    public void positionUpdatesResumeAfterAnError() throws Exception {
        String first = "http://files.example/a.mp3";
        String second = "http://files.example/b.mp3";
        // MediaInfo(90000, 0) gives the source a duration of 90 s and no preparation delay.
        // ShadowMediaPlayer rejects a data source it has no info for.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first), new ShadowMediaPlayer.MediaInfo(90000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(second), new ShadowMediaPlayer.MediaInfo(90000, 0));
        // setupService creates the service, and onBind returns its binder, which the test uses as
        // the PlayController.
        PlayerSevice.PlayController controller = (PlayerSevice.PlayController) Robolectric.setupService(PlayerSevice.class).onBind(null);
        final AtomicInteger positions = new AtomicInteger();
        controller.setListener(new PlayerSevice.OnPlayListener() {
            @Override public void onPlayPostion(int position) { positions.incrementAndGet(); }
            @Override public void onBufferingUpdate(int bufferPosition) { }
            @Override public void onTotalTime(int total) { }
            @Override public void onStatusChange(int oldStatus, int newStatus) { }
            @Override public void onPlayError() { }
        });
        controller.prepare(first);
        shadowOf(Looper.getMainLooper()).idle();
        // Delivers an error as the player would; what 1 is MediaPlayer.MEDIA_ERROR_UNKNOWN.
        controller.onError(null, 1, 0);
        controller.prepare(second);
        shadowOf(Looper.getMainLooper()).idle();
        // The count is reset so that only updates after the second prepare can pass the check.
        positions.set(0);
        // Polls at most 40 × 50 ms = 2 s and stops at the first update.
        for (int i = 0; i < 40 && positions.get() == 0; i++) {
            Thread.sleep(50);
        }
        assertTrue(positions.get() > 0);
    }
}
