/*
 * Screen for picking a watch-face background, either a colour from a grid or an image from the
 * gallery, previewed live in a circular DigitalWatchFaceView. onCreate restores the saved colour
 * or the stored image file, and grid clicks and gallery results update the preview and
 * selectedColor. Confirm saves the colour, then either runs an UploadTask on the shared executor
 * or deletes the stored image file and sends the colour setting. bgBitmap is handed to the preview
 * view, which may recycle it, so later uses check isRecycled.
 */
package com.dorrevik.mobile.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dorrevik.R;
import com.dorrevik.lib.TaskExecutors;
import com.dorrevik.lib.util.ClassNames;
import com.dorrevik.lib.util.DensityUtils;
import com.dorrevik.lib.util.ImageUtils;
import com.dorrevik.lib.widget.DigitalWatchFaceView;
import com.dorrevik.mobile.common.ColorPickerHelper;
import com.dorrevik.mobile.common.SettingsStore;
import com.dorrevik.mobile.task.Task;
import com.dorrevik.mobile.task.TaskRunnable;

import java.io.File;
import java.util.ArrayList;

public class SelectWatchFaceBgActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	DigitalWatchFaceView watchFaceView;
	private DelayHandler handler;

	Bitmap bgBitmap;

	ArrayList<Integer> colorList = new ArrayList<Integer>();
	int selectedColor;
	private BgColorAdapter adapter;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Request 200 is the gallery pick started from onItemClick.
			if (requestCode == 200) {
				String path = ImageUtils.getPath(this, data);
				ClassNames.logClassName(this);

				// With no file path the image is decoded from the intent's data, otherwise from
				// the file; either way it is scaled by ImageUtils.
				bgBitmap = TextUtils.isEmpty(path) ? ImageUtils
						.scaleBitmap(ImageUtils.decodeBitmap(this, data)) : TextUtils
						.isEmpty(path) ? null : ImageUtils.scaleBitmap(BitmapFactory
						.decodeFile(path));
				if (bgBitmap != null) {
					watchFaceView.setImageBitmap(bgBitmap);
					// Choosing an image resets selectedColor to the store's default and redraws
					// the grid.
					selectedColor = SettingsStore.getDefaultBgColor();
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			finish();
			break;
		case R.id.confirm:
			// The colour is saved on both paths, even when an image is being sent.
			SettingsStore.save("settings", "watchface_bg_color", selectedColor + "");
			SettingsSaver saver = new SettingsSaver(SelectWatchFaceBgActivity.this);
			if (bgBitmap != null && !bgBitmap.isRecycled()) {
				
				Task task = new UploadTask(SelectWatchFaceBgActivity.this, SelectWatchFaceBgActivity.this, saver);
				// onPrepare runs on the calling thread before the task is queued, and the return
				// skips deleting the stored image file.
				if (task.callback != null) {
					task.callback.onPrepare(null);
				}
				TaskExecutors.getExecutor().execute(new TaskRunnable(task));
				return;
			}
			// Without a usable bitmap the stored image file is removed, so a later onCreate falls
			// back to the saved colour.
			File file = new File(SettingsStore.getBgImagePath());
			if (file.exists()) {
				file.delete();
			}
			saver.sendSetting("/watch_face_bg_color",
					selectedColor+"");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_watchface_bg);

		handler = new DelayHandler(this);

		findViewById(R.id.cancel).setOnClickListener(this);
		findViewById(R.id.confirm).setOnClickListener(this);

		selectedColor = SettingsStore.getBgColor();

		File file = new File(SettingsStore.getBgImagePath());
		if (file.exists()) {
			bgBitmap = BitmapFactory.decodeFile(SettingsStore
					.getBgImagePath());
		}
		watchFaceView = (DigitalWatchFaceView) findViewById(R.id.watchface_view);

		// Circle mode must be set before setImageBitmap, which puts the bitmap in the circular
		// holder only when circleBg is already true.
		watchFaceView.setCircleBg(true);
		if (bgBitmap == null) {
			watchFaceView.setBgColor(selectedColor);
		} else {
			watchFaceView.setImageBitmap(bgBitmap);
		}

		ColorPickerHelper.load(
				SelectWatchFaceBgActivity.this,
				new ColorChangeListener(SelectWatchFaceBgActivity.this));

		watchFaceView.setAmPmLabels(getString(R.string.am),
				getString(R.string.pm));

		// The second hand starts 80dp from the centre.
		int offset = DensityUtils.dpToPx(this, 80);
		watchFaceView.setOffset(offset);

		handler.sendEmptyMessageDelayed(100, DateUtils.SECOND_IN_MILLIS);

		GridView gridView = (GridView) findViewById(R.id.gridview);
		gridView.setOnItemClickListener(this);

		adapter = new BgColorAdapter(this);
		gridView.setAdapter(adapter);
		gridView.post(new ViewPostRunnable(this));
	}

	@Override
	protected void onDestroy() {
		// Pending delayed messages are dropped so none reaches this activity after it is
		// destroyed.
		handler.removeCallbacksAndMessages(null);
		if (bgBitmap != null && !bgBitmap.isRecycled()) {
			bgBitmap.recycle();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions past the end of the colour list fall through to the gallery branch.
		if (position < colorList.size()) {
			selectedColor = colorList.get(position);
			adapter.notifyDataSetChanged();
			// The view's setBgColor recycles the bitmap it was given, which is this same object,
			// so the reference is cleared and confirm no longer sends it.
			bgBitmap = null;
			watchFaceView.setBgColor(selectedColor);
			watchFaceView.invalidate();
		} else {
			// the last grid item opens the gallery to pick an image
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(intent,
					200);
		}
	}

}
