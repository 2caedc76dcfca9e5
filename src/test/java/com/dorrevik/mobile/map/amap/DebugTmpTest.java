package com.dorrevik.mobile.map.amap;

import static com.dorrevik.mobile.map.MapTestSupport.*;
import android.location.LocationManager;
import com.dorrevik.lib.vo.MapLocation;
import com.dorrevik.mobile.map.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugTmpTest {
    @Test
    public void t() throws Exception {
        fix(39.9087, 116.3975);
        LocationManager lm = locationManager();
        System.out.println("enabled " + lm.isProviderEnabled("network") + " " + lm.isProviderEnabled("gps") + " last " + lm.getLastKnownLocation("network"));
        final MapLocation[] got = new MapLocation[1];
        AbsLocationWrapper w = MapWrapperFactory.createLocationWrapper(RuntimeEnvironment.getApplication());
        w.setListener((l, ok) -> { System.out.println("loc " + ok + " " + (l == null ? null : l.city + "/" + l.street)); got[0] = l; });
        w.requestOnce();
        await(() -> got[0] != null);
        AbsNavWrapper n = MapWrapperFactory.createNavWrapper(RuntimeEnvironment.getApplication());
        final boolean[] done = new boolean[1];
        n.setListener(new NavListener() {
            public void onNavResult(com.dorrevik.lib.vo.NavResult r) { System.out.println("nav " + new com.google.gson.Gson().toJson(r)); done[0] = true; }
            public void onNavError(AbsNavWrapper.ErrorType t) { System.out.println("err " + t); done[0] = true; }
        });
        n.setCity("Beijing"); n.setStartName("Tiananmen"); n.setEndName("Wangfujing"); n.search();
        await(() -> done[0]);
    }
}
