/*
 * Supplies a fixed push sender and news title to the inherited receiver, and shows an incoming
 * push message as a status-bar notification that opens GravityGuyActivity. showNotification then
 * records in private preferences that a notification was shown, along with the code it was given,
 * so other code can read that state later.
 */
package com.velsavio.gravityguy;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.velsavio.nativeJNI.LibC2DMReceiver;

public class C2DMReceiver extends LibC2DMReceiver
{

	static final String TAG = "NewsfeedPush";
	public static final String AUTHORITY = "com.velsavio.gravityguypaid";
	public static final String GOOGLE_ACCOUNT_TYPE = "com.google";
	public static final String C2DM_SENDER = "push@sender.example";
	public static final String C2DM_MESSAGE_EXTRA = "message";
	public static final String C2DM_ACCOUNT_EXTRA = "account_name";
	public static final String C2DM_MESSAGE_SYNC = "sync";
	public static final String NOTIFICATION_MESSAGE_ALERT = "Gravity Guy News";
	public static final String NOTIFICATION_MESSAGE = "Gravity Guy News";

	@Override
	public String getNotificationMessageAlert()
	{
		return NOTIFICATION_MESSAGE_ALERT;
	}

	@Override
	public String getNotificationMessage()
	{
		return NOTIFICATION_MESSAGE;
	}

	public C2DMReceiver()
	{
		// The sender constant goes to the base constructor; the two getters return the shared news
		// title.
		super(C2DM_SENDER);
	}

	@Override
	public void showNotification(Context context, String msg, int code)
	{
		// Create a Notification to show that the message was received.
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		// Looked up by name at runtime; getIdentifier returns 0 when no drawable named "icon" exists.
		int icon = context.getResources().getIdentifier("icon", "drawable", context.getPackageName());

		Notification notification = new Notification(icon, NOTIFICATION_MESSAGE_ALERT, System.currentTimeMillis());

		Intent intent = new Intent(this, GravityGuyActivity.class);
		// Request code 0 and flags 0, so each call builds an equivalent PendingIntent for the same
		// activity launch.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
		notification.setLatestEventInfo(this, NOTIFICATION_MESSAGE_ALERT, msg, pendingIntent);

		// OR-ing adds default lights without clearing any other defaults already set.
		notification.defaults |= Notification.DEFAULT_LIGHTS;

		// Fixed notification id for news notifications
		notificationManager.notify(37820, notification);

		// Remember that a notification was shown and for which campaign
		SharedPreferences settings = getSharedPreferences("NewsfeedPrefsNotified", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putString("notified", "true");
		// Each call overwrites both keys, so only the latest code is kept.
		editor.putInt("notified_id", code);
		editor.commit();
	}

}
