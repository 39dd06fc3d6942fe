/*
 * Builds request values from fixed strings, flags and a GPS Location, passes them with a config to
 * a builder, and asserts field by field which values the result carries. A second test asserts
 * which changes to those values make two requests compare unequal, and that equal ones hash alike.
 */
package com.yandex.metrica.impl.ob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LlTest {
    /**
     * Fixed time and coordinates, so every call builds a Location with the same values.
     */
    static Location location() {
        Location location = new Location("gps");
        location.setTime(1234);
        location.setLatitude(55.7);
        location.setLongitude(37.6);
        return location;
    }

    /**
     * Only the tenth argument varies between calls, so a test can change that value alone.
     */
    static ll.a arguments(Integer firstNumber) {
        return new ll.a("one", "two", "three", "four", false, location(), true, false, true, firstNumber, 8, 60, true, false);
    }

    @Test
    public void theBuilderCopiesTheRequestThenTheStartupConfigLast() {
        mr config = new mr(List.of("https://startup.example"), new mr.a_2(11, 12, 13, 14), "distribution");
        ll.b builder = new ll.b(new ab(RuntimeEnvironment.getApplication(), "com.zenberen.mon", true, 5));
        ll result = builder.a(new lg.c<>(config, arguments(30)));

        assertEquals("one", result.firstArgument);
        assertEquals("com.zenberen.mon", result.packageName);
        assertEquals("four", result.E());
        assertTrue(result.J());
        assertFalse(result.K());
        assertEquals(1234, result.L().getTime());
        assertTrue(result.M());
        assertFalse(result.N());
        assertTrue(result.O());
        assertTrue(result.h);
        assertFalse(result.T());
        // The config's four ints replace what the request gave f, g, i and s.
        assertEquals(11, result.P());
        assertEquals(12, result.Q());
        assertEquals(13, result.R());
        assertEquals(14, result.S());
        assertEquals(List.of("https://startup.example"), result.b());
        assertEquals("distribution", result.a());
        assertTrue(result.e());
        // With the same four ints but an empty URL list and a null third value, e() is expected to
        // be false.
        assertFalse(builder.a(new lg.c<>(new mr(List.of(), config.o, null), arguments(30))).e());
    }

    @Test
    public void requestArgumentsAreEqualWithEqualHashesOnlyWhenEveryValueIs() {
        assertEquals(arguments(30), arguments(30));
        assertEquals(arguments(30).hashCode(), arguments(30).hashCode());
        assertEquals(arguments(5), arguments(10));
        assertNotEquals(arguments(30), arguments(31));
        // Differs from arguments(30) only in the third string.
        assertNotEquals(arguments(30), new ll.a("one", "two", "other", "four", false, location(), true, false, true, 30, 8, 60, true, false));
        // The same values except a Location from another provider, with no time or coordinates
        // set.
        ll.a elsewhere = new ll.a("one", "two", "three", "four", false, new Location("network"), true, false, true, 30, 8, 60, true, false);
        assertNotEquals(arguments(30), elsewhere);
    }
}
