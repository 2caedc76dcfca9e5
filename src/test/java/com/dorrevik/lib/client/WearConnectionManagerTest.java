/*
 * Checks how WearConnectionManager turns Play services connection codes into
 * DeviceConnectionStatus values. It also checks that a DataItemDeleter set as the manager's
 * callback deletes each item and then disconnects once the manager connects.
 */
package com.dorrevik.lib.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.dorrevik.lib.message.vo.DeviceConnectionStatus;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.wearable.DataApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WearConnectionManagerTest {

    @Test
    public void statusCodesMapOntoConnectionStatus() {
        assertEquals(DeviceConnectionStatus.SUCCESS, WearConnectionManager.statusFromCode(ConnectionResult.SUCCESS));
        assertEquals(DeviceConnectionStatus.SERVICE_UNINSTALLED, WearConnectionManager.statusFromCode(ConnectionResult.SERVICE_MISSING));
        assertEquals(DeviceConnectionStatus.SERVICE_NEED_UPDATE, WearConnectionManager.statusFromCode(ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED));
        assertEquals(DeviceConnectionStatus.SERVICE_DISABLE, WearConnectionManager.statusFromCode(ConnectionResult.SERVICE_DISABLED));
        // SERVICE_INVALID maps to the same SERVICE_DISABLE status as SERVICE_DISABLED.
        assertEquals(DeviceConnectionStatus.SERVICE_DISABLE, WearConnectionManager.statusFromCode(ConnectionResult.SERVICE_INVALID));
        // A code that no case names falls to FAIL.
        assertEquals(DeviceConnectionStatus.FAIL, WearConnectionManager.statusFromCode(4000));
    }

    @Test
    public void deleterRemovesEveryItemThenDisconnects() {
        // DataApi.deleted is static, so it is cleared before this test fills it.
        DataApi.deleted.clear();
        WearConnectionManager manager = new WearConnectionManager(RuntimeEnvironment.getApplication());
        ArrayList<DataItemRecord> items = new ArrayList<>();
        for (String path : new String[]{"/analytics_event", "/analytics_page_open"}) {
            DataItemRecord record = new DataItemRecord();
            record.uri = Uri.parse("wear://paired-node" + path);
            items.add(record);
        }
        // The deleter is set as the callback before connect is called, so it runs when the
        // connection is made.
        manager.setCallback(new DataItemDeleter(manager, items));

        manager.connect();

        // Checked right after connect, with no waiting and in the list's order, so the deletes
        // happen in item order during connect.
        assertEquals(Arrays.asList(items.get(0).uri, items.get(1).uri), DataApi.deleted);
        // The deleter disconnects once every item is deleted.
        assertFalse(manager.isConnected());
    }
}
