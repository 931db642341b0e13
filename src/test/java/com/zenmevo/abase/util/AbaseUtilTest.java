/*
 * Unit checks for two util classes. DesUtil must turn text back into the same text, even through a
 * second instance built from the same key. TimerUtil must keep calling its listener until cancel
 * stops it for good.
 */
package com.zenmevo.abase.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AbaseUtilTest {

	@Test
	public void desEncryptsAndDecryptsBack() throws Exception {
		// A second DesUtil with the same key also decrypts the text, so nothing beyond the key is
		// needed between instances.
		DesUtil des = new DesUtil("k3y-2016");
		String secret = des.encrypt("患者 13800138000");
		assertNotEquals("患者 13800138000", secret);
		assertEquals("患者 13800138000", des.decrypt(secret));
		assertEquals("患者 13800138000", new DesUtil("k3y-2016").decrypt(secret));
	}

	/** Ticks reach the view with status 7 until cancel stops the timer thread. */
	@Test
	public void timerTicksAndStops() throws Exception {
		final AtomicInteger ticks = new AtomicInteger();
		final CountDownLatch three = new CountDownLatch(3);
		// The listener runs on the timer thread, so the count uses an AtomicInteger and a latch
		// instead of plain fields. The expected what of 8 is the last constructor argument.
		TimerUtil timer = new TimerUtil((what, b) -> {
			assertEquals(8, what);
			assertEquals(7, b.getInt("request_status"));
			ticks.incrementAndGet();
			three.countDown();
		}, 0, 20, 8);
		timer.schedule();
		assertTrue(three.await(5, TimeUnit.SECONDS));
		timer.cancel();
		// Waits out a tick that may still be running when cancel returns, then takes the count
		// that must stay fixed.
		Thread.sleep(50);
		int stoppedAt = ticks.get();
		Thread.sleep(100);
		assertEquals(stoppedAt, ticks.get());
		try {
			// java.util.Timer refuses new tasks with IllegalStateException once it is cancelled,
			// so reaching the throw means the timer was still live.
			timer.schedule(new java.util.TimerTask() { public void run() {} }, 0);
			throw new AssertionError("timer still running");
		} catch (IllegalStateException expected) {
		}
	}
}
