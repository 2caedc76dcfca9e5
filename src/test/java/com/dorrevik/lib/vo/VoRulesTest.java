/*
 * Unit tests of two value-object rules: how MapLocation smooths a new fix, and FutureWeather's
 * date helpers.
 */
package com.dorrevik.lib.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VoRulesTest {

    @Test
    public void lowPassFilterMovesAQuarterTowardsTheFixAndKeepsKnownAddress() {
        MapLocation last = new MapLocation();
        last.lat = 30.0;
        last.lng = 120.0;
        last.city = "Hangzhou";
        last.street = "Old Street";
        MapLocation fix = new MapLocation();
        fix.lat = 30.4;
        fix.lng = 119.2;
        fix.street = "New Street";

        // The position moves a quarter of each difference: lat 30.0 + 0.4/4 = 30.1, lng 120.0 -
        // 0.8/4 = 119.8.
        last.lowPassFilter(fix);

        assertEquals(30.1, last.lat, 1e-9);
        assertEquals(119.8, last.lng, 1e-9);
        // The fix has no city, so the known city stays, while its street replaces the old one.
        assertEquals("Hangzhou", last.city);
        assertEquals("New Street", last.street);
    }

    @Test
    public void forecastDatesGiveTodayAndMonthDay() {
        FutureWeather today = new FutureWeather();
        // The current day, formatted in the same yyyy-MM-dd pattern as the other forecast date.
        today.date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        FutureWeather other = new FutureWeather();
        other.date = "2015-06-09";

        assertTrue(today.isToday());
        assertFalse(other.isToday());
        assertEquals("06-09", other.getMonthDay());
    }
}
