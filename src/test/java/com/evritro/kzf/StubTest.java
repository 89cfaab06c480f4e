package com.evritro.kzf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.evritro.kzf.application.MyApplication;
import com.evritro.kzf.base.Constant;
import com.evritro.kzf.qxz.me.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/** Runs each test against a new stand-in server on a free port; the screens it starts end with it. */
@RunWith(RobolectricTestRunner.class)
public abstract class StubTest {
    protected StubServer stub;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startStub() throws Exception {
        stub = new StubServer(0);
        Constant.Base_Url = stub.baseUrl();
        // FileProvider keeps its roots for the process; each test has other folders.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @After
    public void stopStub() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        stub.stop();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The launcher once the user, the config and the notices have loaded, as the app starts. */
    protected MainActivity startMeScreen() {
        final MainActivity activity = start(MainActivity.class, null);
        waitFor(() -> MyApplication.getInstance().getUserBeen() != null && text(activity, R.id.tv_add_qq).length() > 0
                && activity.findViewById(R.id.iv_qxz_me_ad).getVisibility() == View.VISIBLE);
        return activity;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view, then lets the main thread run, as ButterKnife's debouncing needs. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets requests finish and their answers reach the main thread, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
