/*
 * Round-trips values through PrefsUtil after init binds it to the Robolectric application. A list
 * stored with putObject reads back equal, and an absent key gives null. getDouble parses a stored
 * string and gives 0 when the string is not a number.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsUtilTest {

    @Test
    public void storesObjectsAndNumbersAcrossReads() {
        PrefsUtil.init(RuntimeEnvironment.getApplication());
        PrefsUtil.putObject("cities", new ArrayList<>(Arrays.asList("杭州", "0571")));
        assertEquals(Arrays.asList("杭州", "0571"), PrefsUtil.<ArrayList<String>>getObject("cities"));
        assertNull(PrefsUtil.getObject("missing"));

        PrefsUtil.putString("price", "12.5");
        // "12.5" parses to 12.5; a delta of 0 demands exact equality.
        assertEquals(12.5, PrefsUtil.getDouble("price"), 0);
        PrefsUtil.putString("price", "n/a");
        // Overwriting the same key with "n/a" makes getDouble return 0 rather than throw.
        assertEquals(0, PrefsUtil.getDouble("price"), 0);
    }
}
