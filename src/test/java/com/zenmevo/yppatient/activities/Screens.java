package com.zenmevo.yppatient.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenmevo.yppatient.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StandInServer;

/** What the screen tests do as a user: wait for the server's answers, follow started screens, find shown texts. */
final class Screens {
    private Screens() {
    }

    /** Runs the main looper while the network threads answer, until done (at most 10 s). */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }

    /**
     * Signs in on the launcher screen with the code the server sends, and returns what it starts.
     * The finished login screen is destroyed, as the system does, which stops its countdown timer.
     */
    static Intent signIn(StandInServer server, String phone) throws Exception {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        ((TextView) login.findViewById(R.id.phone_num)).setText(phone);
        login.findViewById(R.id.get_auth_code_text).performClick();
        waitFor(() -> server.authCode(phone) != null);
        ((TextView) login.findViewById(R.id.login_auth_code)).setText(server.authCode(phone));
        login.findViewById(R.id.email_sign_in_button).performClick();
        waitFor(login::isFinishing);
        Intent main = next(login, MainActivity.class);
        screen.pause().stop().destroy();
        return main;
    }

    static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The first view showing the text or described by it, or null. */
    static View find(Activity activity, CharSequence text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static View find(View root, CharSequence text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text,
                View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.isEmpty() ? null : found.get(0);
    }
}
