/*
 * Posts a reminder notification from alarm extras, reached either through enqueueWork, which
 * queues the intent for onHandleWork, or through onStart. Both paths read "UNIQUE" as the
 * notification id, "UNIQUEMsg" as the text and "ID" into the shared fields. They then build an
 * ongoing notification with sound and vibration whose tap opens Medications_Screen with that "ID",
 * and post it; nothing is posted while the text is empty. After posting,
 * AppUtils.notificationShown is set to true.
 */
package com.brarozo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.IBinder;
import android.text.Html;

import androidx.core.app.JobIntentService;

import Common.AppUtils;

public class MyAlarmService extends JobIntentService {
	/**
	 * Static, so every instance shares the id read last; notify replaces an earlier notification
	 * posted under the same id.
	 */
	private static int notificationId;
	private NotificationManager notificationManager;
	PendingIntent pendingIntent;
	Context appContext;
	String message = "";
	String alarmId = "";


	/**
	 * All work goes under job id 1000, the single id JobIntentService expects per service class;
	 * queued intents reach onHandleWork one after another.
	 */
	public static void enqueueWork(Context context, Intent work) {
		JobIntentService.enqueueWork(context, MyAlarmService.class, 1000, work);
	}

	/**
	 * Falls back to the service itself when getApplicationContext returns null.
	 */
	public Context getContextOrThis() {
		Context context;
		if (getApplicationContext() != null) {
			context = getApplicationContext();
		} else {
			context = this;
		}
		return context;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		try{
			// getInt gives 0 when "UNIQUE" is absent, and the string round trip returns the same
			// int; an exception here, such as missing extras, is swallowed and the fields keep
			// their earlier values.
			notificationId = Integer.parseInt("" + intent.getExtras().getInt("UNIQUE"));
			message = intent.getExtras().getString("UNIQUEMsg");
			alarmId = intent.getExtras().getString("ID");
			// A null text becomes "" so the equals check below cannot throw.
			if(message == null){
				message = "";
				
			}
		}catch(Exception e){
			
		}
		
		
		
		// From API 26 notifications need channels; this one is keyed by the "ID" extra and named
		// after the app.
		if (Build.VERSION.SDK_INT >= 26) {
			String CHANNEL_ID = alarmId;
			String appConstantName = appContext.getString(R.string.app_name);
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID,appConstantName,
					NotificationManager.IMPORTANCE_DEFAULT);
			
			notificationManager = appContext.getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}else	{
			notificationManager = (NotificationManager) getContextOrThis().getSystemService(getContextOrThis().NOTIFICATION_SERVICE);
		}

	

		Notification baseNotification = new Notification(R.drawable.ic_notification, message, System
				.currentTimeMillis());
		try {
			if (message != null && (!message.equals(""))) {
				
			
				Intent notificationIntent = new Intent(getApplicationContext(),Medications_Screen.class);
				notificationIntent.putExtra("ID", alarmId);
				// CLEAR_TOP with SINGLE_TOP reuses an existing Medications_Screen, clearing
				// activities above it, rather than stacking a new one.
				notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				notificationIntent.setAction("android.intent.action.MAIN");
				notificationIntent.addCategory("android.intent.category.LAUNCHER");

				 pendingIntent = PendingIntent.getActivity(getApplicationContext(),0, notificationIntent,PendingIntent.FLAG_ONE_SHOT);

				 baseNotification.flags |= Notification.FLAG_AUTO_CANCEL;
				 baseNotification.defaults |= Notification.DEFAULT_SOUND;
				 /* Bind the notification to current context */
				 Notification.Builder notificationBuilder = new Notification.Builder(this);

				 notificationBuilder.setAutoCancel(true);
				 notificationBuilder.setTicker("Reminder");
				 notificationBuilder.setContentTitle("Reminder:");
				 // Html.fromHtml renders markup in the message, so tags are not shown literally.
				 notificationBuilder.setContentText(Html.fromHtml(message));
				 notificationBuilder.setSmallIcon(R.drawable.ic_notification);
				 notificationBuilder.setContentIntent(pendingIntent);


				 notificationBuilder.setSound( RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
				 // Pattern in milliseconds: wait 100, vibrate 250, pause 100, vibrate 500.
				 long[] pattern = {100,250,100,500};
				 notificationBuilder.setVibrate(pattern);
				 // Ongoing stops a swipe from dismissing it; with auto-cancel, a tap removes it.
				 notificationBuilder.setOngoing(true);
				 Notification notification = notificationBuilder.build();

				 notification = notificationBuilder.getNotification();

				 /* Tell the Notification Service to deploy the Notification */

				 notificationManager.notify(notificationId, notification);

				 AppUtils.notificationShown=true;}

			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Runs for each intent queued by enqueueWork; unlike onStart it creates no channel, titles the
	 * reminder "Medication Reminder" and uses the notification id as the PendingIntent request
	 * code.
	 */
	@Override
	protected void onHandleWork(Intent intent) {
		
		
		try{
			notificationId = Integer.parseInt("" + intent.getExtras().getInt("UNIQUE"));
			message = intent.getExtras().getString("UNIQUEMsg");
			alarmId = intent.getExtras().getString("ID");
			if(message == null){
				message = "";
				
			}
		}catch(Exception e){
			
		}	
		
		notificationManager = (NotificationManager) getContextOrThis().getSystemService(getContextOrThis().NOTIFICATION_SERVICE);

		Notification baseNotification = new Notification(R.drawable.ic_notification, message, System
				.currentTimeMillis());
		
		
		try {
			if (message != null && (!message.equals(""))) {
				
			
				Intent notificationIntent = new Intent(getApplicationContext(),Medications_Screen.class);
				notificationIntent.putExtra("ID", alarmId);
				notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				notificationIntent.setAction("android.intent.action.MAIN");
				notificationIntent.addCategory("android.intent.category.LAUNCHER");

				 // Extras are ignored when PendingIntents are matched, so a per-notification
				 // request code keeps each tap tied to its own "ID"; FLAG_ONE_SHOT lets it fire
				 // once.
				 pendingIntent = PendingIntent.getActivity(getApplicationContext(),notificationId, notificationIntent,PendingIntent.FLAG_ONE_SHOT);

				 baseNotification.flags |= Notification.FLAG_AUTO_CANCEL;
				 baseNotification.defaults |= Notification.DEFAULT_SOUND;
				 /* Bind the notification to current context */
				 Notification.Builder notificationBuilder = new Notification.Builder(this);

				 notificationBuilder.setAutoCancel(true);
				 notificationBuilder.setTicker("Medication Reminder");
				 notificationBuilder.setContentTitle("Medication Reminder:");
				 notificationBuilder.setContentText(Html.fromHtml(message));
				 notificationBuilder.setSmallIcon(R.drawable.ic_notification);
				 notificationBuilder.setContentIntent(pendingIntent);


				 notificationBuilder.setSound( RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
				 long[] pattern = {100,250,100,500};
				 notificationBuilder.setVibrate(pattern);
				 notificationBuilder.setOngoing(true);
				 Notification notification = notificationBuilder.build();

				 notification = notificationBuilder.getNotification();

				 /* Tell the Notification Service to deploy the Notification */

				 notificationManager.notify(notificationId, notification);

				 AppUtils.notificationShown=true;}

			
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		
		
	}
	
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
