/*
 * Checks what MobileApplication sets up when Robolectric starts it: its static instance, and the
 * stats service channel and flags.
 */
package com.dorrevik.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.baidu.mobstat.StatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MobileApplicationTest {

    @Test
    public void startSetsUpStatsWithTheManifestChannel() {
        assertSame(RuntimeEnvironment.getApplication(), MobileApplication.instance);
        assertEquals("official", StatService.appChannel);
        assertEquals(1, StatService.onFlags);
    }
}
