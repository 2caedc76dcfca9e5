// Stands in for the map SDK's input tips request: listed places whose name holds the keyword, reported on the main thread.
package com.amap.api.services.help;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;
import java.util.List;

public final class InputtipsThread extends Thread {
    private final Inputtips tips;
    private final String keyword;
    private final String city;

    public InputtipsThread(Inputtips tips, String keyword, String city) {
        this.tips = tips;
        this.keyword = keyword;
        this.city = city;
    }

    @Override
    public void run() {
        final List<Tip> found = new ArrayList<>();
        for (String[] place : PlaceList.getInstance(tips.context).search(keyword, city)) {
            found.add(new Tip(place[0]));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                tips.listener.onGetInputtips(found, 0);
            }
        });
    }
}
