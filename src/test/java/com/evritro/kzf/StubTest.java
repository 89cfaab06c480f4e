package com.evritro.kzf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evritro.kzf.base.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stub.StubServer;

/** Runs each test against a new stand-in server on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class StubTest {
    protected StubServer stub;

    @Before
    public void startStub() throws Exception {
        stub = new StubServer(0);
        Constant.Base_Url = stub.baseUrl();
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    /** Lets requests finish and their answers reach the main thread, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
