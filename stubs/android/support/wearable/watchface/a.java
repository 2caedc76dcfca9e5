// Stands in for the wearable support library's canvas watch-face service (obfuscated name a).
package android.support.wearable.watchface;

import android.service.wallpaper.WallpaperService;

public abstract class a extends WallpaperService {

	public abstract b a();

	@Override
	public Engine onCreateEngine() {
		return a();
	}
}
