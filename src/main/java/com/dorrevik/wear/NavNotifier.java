/*
 * Posts or replaces notification 1 on the nav channel. It shows the current step of the current
 * line, is titled start to end, and can add the taxi price on a second line. Tapping it opens
 * NavModeActivity.
 */
package com.dorrevik.wear;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.dorrevik.R;
import com.dorrevik.lib.vo.NavResult;
import com.dorrevik.wear.ui.NavModeActivity;

/**
 * The navigation notification: the current step of the chosen line; a tap opens nav mode.
 */
final class NavNotifier {
	private static final String CHANNEL = "nav";

	static void update(NavResult result, boolean includeTaxi) {
		Context context = WearApplication.instance;
		// Both indexes must be in range, so an empty lines or steps list throws.
		NavResult.NavLine line = result.lines.get(result.currentLineIndex);
		String text = line.steps.get(line.currentStepIndex).stepInstruction;
		if (includeTaxi && result.taxi != null)
			text += "\n" + context.getString(R.string.taxi_price, result.taxi.totalPrice);
		// Channels exist only from Android O. Creating one with an existing id just updates that
		// channel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.getSystemService(NotificationManager.class)
				.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		// SINGLE_TOP reuses a NavModeActivity already on top instead of stacking another.
		Intent intent = new Intent(context, NavModeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// The fixed id 1 means each call replaces the previous notification.
		NotificationManagerCompat.from(context).notify(1, new NotificationCompat.Builder(context, CHANNEL)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(result.startName + " - " + result.endName)
				.setContentText(text)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(text))
				.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
				.build());
	}
}
