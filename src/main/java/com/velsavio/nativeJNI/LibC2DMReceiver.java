/*
 * Turns a push broadcast into a notification: the nested receiver restarts the same intent as a
 * service in the app's own C2DMReceiver subclass, whose onHandleIntent passes the message and code
 * extras to showNotification.
 */
package com.velsavio.nativeJNI;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class LibC2DMReceiver extends IntentService
{

	public LibC2DMReceiver(String senderId)
	{
		super(senderId);
	}

	public abstract String getNotificationMessageAlert();

	public abstract String getNotificationMessage();

	public abstract void showNotification(Context context, String msg, int code);

	@Override
	protected void onHandleIntent(Intent intent)
	{
		// The code extra must be a decimal string; if it is absent or not numeric, parseInt
		// throws.
		showNotification(this, intent.getStringExtra("message"), Integer.parseInt(intent.getStringExtra("code")));
	}

	// Hands each push on to the app's C2DMReceiver service.
	public static class Receiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// For package com.velsavio.gravityguy this targets
			// com.velsavio.gravityguy.C2DMReceiver, and the intent keeps its extras.
			context.startService(intent.setClassName(context, context.getPackageName() + ".C2DMReceiver"));
		}
	}

}
