package app.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Run by its own surefire execution, with no SMARTPOS_SN for the device to report. */
@RunWith(RobolectricTestRunner.class)
public class NoSerialTest {
    @Test
    public void reportsTheDeviceError() {
        Exception e = assertThrows(Exception.class, () -> PosDeviceAdapter.initSdk().readSerialNumber());
        assertEquals("get device serial failed = -2", e.getMessage());
    }
}
