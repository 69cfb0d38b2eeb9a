/*
 * Checks end to end that a push broadcast produces a notification showing its message, stores its
 * code as the last notified id, and opens the game when tapped.
 */
package com.velsavio.gravityguy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class C2DMReceiverTest
{

	@Test
	public void pushShowsNewsThatOpensTheGame()
	{
		Application app = RuntimeEnvironment.getApplication();
		// Two passes, with codes 7 and 8, so the notification and the stored id must be updated,
		// not just set once.
		for (int code = 7; code < 9; code++)
		{
			app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory("com.velsavio.gravityguy").putExtra("message", "News " + code).putExtra("code", "" + code));
			// Runs the queued broadcast so the receiver has started the service before it is
			// fetched.
			ShadowLooper.idleMainLooper();
			Robolectric.buildService(C2DMReceiver.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
			// The service handles its intent on a background looper, so every looper is drained
			// before checking.
			ShadowLooper.getAllLoopers().forEach(looper -> shadowOf(looper).idle());
			Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(37820);
			assertEquals("News " + code, notification.extras.getString(Notification.EXTRA_TEXT));
			assertEquals(code, app.getSharedPreferences("NewsfeedPrefsNotified", 0).getInt("notified_id", 0));
			assertEquals(GravityGuyActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		}
	}

}
