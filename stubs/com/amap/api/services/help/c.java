// Stands in for the map SDK's input tips listener; called on the main thread.
package com.amap.api.services.help;

import java.util.List;

public interface c {
    void a(List<Tip> tips, int code);
}
