package com.zenmevo.abase.observer;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ObservableTest {
	@Test
	public void notifyReachesOnlyObserversWhoseFilterAccepts() {
		Observable observable = new Observable();
		final List<String> seen = new ArrayList<>();
		observable.add(new ObserverWizard((type, extra) -> seen.add("all:" + type), null));
		observable.add(new ObserverWizard((type, extra) -> seen.add("even:" + extra.getString("k")),
				(type, extra) -> type % 2 == 0));
		Bundle b = new Bundle();
		b.putString("k", "v");
		observable.notify(1, b);
		observable.notify(2, b);
		assertEquals("[all:1, all:2, even:v]", seen.toString());
	}
}
