package com.brarozo;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import Common.AppUtils;

/**
 * Alarm receiver. It posts a reminder while "Date" is in the future and, for repeating entries,
 * schedules the next alarm until "End_date" passes.
 */
public class MyReceiver extends BroadcastReceiver {

	private static int notificationId;
	private String message;
	private String triggerTime;
	private String appointmentId;
	private int alarmId;
	private String date = "";
	private String frequency;
	private String startingDate;
	private String endDate;
	PendingIntent pendingIntent;

	@SuppressLint("MissingPermission")
	private void showNotification(Context mContext, String s, String message) {
		// An appointment reminder (it has no frequency) opens the appointments of the patient in
		// "ID"; a medication reminder opens the medications.
		Intent notificationIntent = new Intent(mContext.getApplicationContext(), frequency == null ? My_Appointments_Screen.class : Medications_Screen.class);
		notificationIntent.putExtra("ID", appointmentId);
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		notificationIntent.setAction("android.intent.action.MAIN");
		notificationIntent.addCategory("android.intent.category.LAUNCHER");

		// One request code per notification, so tapping one does not use up the others' intents.
		pendingIntent = PendingIntent.getActivity(mContext.getApplicationContext(),notificationId, notificationIntent,PendingIntent.FLAG_ONE_SHOT);
		NotificationManager notificationManager = (NotificationManager) mContext.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);


		// The "default" channel must exist before the builder below posts to it. Creating a
		// channel that already exists does not add a second one.
		if (Build.VERSION.SDK_INT >= 26) {
			String channelId = "default";
			String channelName = "Default";
			notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT));
		}
		NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext.getApplicationContext(), "default");
		builder.setTicker("Reminder");
		builder.setContentTitle("Reminder:");
		builder.setContentText(message);
		builder.setContentIntent(pendingIntent);
		builder.setSmallIcon(R.drawable.ic_notification);

		// setColor is applied only on Lollipop and later. The small icon is the same in both
		// branches.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			builder.setSmallIcon(R.drawable.ic_notification);
			builder.setColor(mContext.getResources().getColor(R.color.Action_Bar_Color));

		}else{
			builder.setSmallIcon(R.drawable.ic_notification);

		}
						 /* Tell the Notification Service to deploy the Notification */
		Notification notification = builder.build();
		// notificationId is assigned in onReceive before this runs. Reusing the same id replaces
		// the earlier notification with that id.
		notificationManager.notify(notificationId, notification);
	}



	@Override
	public void onReceive(Context context, Intent intent) {
		
		// Every received alarm is counted, including ones whose date has already passed.
		AppUtils.alarmCount =AppUtils.alarmCount + 1;
		// getExtras() is null for a broadcast without extras, which would throw here.
		alarmId = intent.getExtras().getInt("UNIQUE");
		notificationId = intent.getExtras().getInt("UNIQUE");
		endDate= intent.getExtras().getString("End_date");
		triggerTime= intent.getExtras().getString("triggerTime");
		message = intent.getExtras().getString("UNIQUEMsg");
		appointmentId = intent.getExtras().getString("ID");
		date = intent.getExtras().getString("Date");
		startingDate = intent.getExtras().getString("startingdate");
		frequency = intent.getExtras().getString("frequency");
		
		// A past "Date" posts nothing and schedules no further alarm.
		if (AppUtils.getDateStatus(date).equalsIgnoreCase("Future")) {
			
			Intent loadIntent = new Intent(context, MyAlarmService.class);
			loadIntent.putExtra("UNIQUE", alarmId);
			loadIntent.putExtra("UNIQUEMsg", message);
			loadIntent.putExtra("ID", appointmentId);
			loadIntent.putExtra("startingdate", startingDate);
			loadIntent.putExtra("frequency", frequency);
			loadIntent.putExtra("triggerTime", triggerTime);

			showNotification(context, "", message);

			if (Build.VERSION.SDK_INT < 23) {
				if (Build.VERSION.SDK_INT >= 19) {
					MyAlarmService.enqueueWork(context, loadIntent);
				} else {
					MyAlarmService.enqueueWork(context, loadIntent);
				}
			}




			// triggerTime is a repeat interval in milliseconds held as a decimal string, and the
			// next alarm fires at now + interval. For example, "3600000" fires one hour from now;
			// "0" (an appointment reminder, or a once-a-day medication, whose every day has its own
			// alarm) does not repeat. A non-numeric value throws
			// NumberFormatException.
			if(triggerTime != null && !triggerTime.equalsIgnoreCase("") && !triggerTime.equals("0")){
				/*set the trigger for Next Alarm*/
				java.util.Calendar c = java.util.Calendar.getInstance();
				String localTime = AppUtils.formatMillis(Long.parseLong(triggerTime));
				long millisecondsToAdd = Long.parseLong(triggerTime)+c.getTimeInMillis();
				// This becomes the next alarm's "Date", which the next onReceive checks against
				// "Future".
				String newDateString = AppUtils.formatMillis(millisecondsToAdd);
				// Rescheduling stops at End_date (the last minute of the reminder's last day), and at
				// the fired day's reminder time ("startingdate") plus one day: every later day of a
				// reminder has its own alarm, which takes over there, so no dose is posted twice.
				c.setTimeInMillis(AppUtils.toMillis(startingDate));
				c.add(java.util.Calendar.DATE, 1);
				if (millisecondsToAdd <= AppUtils.toMillis(endDate) && millisecondsToAdd < c.getTimeInMillis()){
					Intent myIntent = new Intent(context.getApplicationContext(), MyReceiver.class);
					myIntent.putExtra("UNIQUE", alarmId);
					myIntent.putExtra("UNIQUEMsg", message);
					myIntent.putExtra("ID", appointmentId);
					myIntent.putExtra("Date", newDateString);
					myIntent.putExtra("startingdate", startingDate);
					myIntent.putExtra("frequency", frequency);
					myIntent.putExtra("triggerTime", triggerTime);
					myIntent.putExtra("End_date", endDate);

					// The request code is alarmId, which is the value
					// My_Appointments_Screen.cancelAlarm must pass to cancel this alarm.
					// FLAG_CANCEL_CURRENT replaces any pending alarm for the same id.
					PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, myIntent,
							PendingIntent.FLAG_CANCEL_CURRENT);
					AlarmManager alarmManager;
					alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);


					if (Build.VERSION.SDK_INT >= 23) {

						// setExactAndAllowWhileIdle fires at the exact time even while the device
						// is idle.
						alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, millisecondsToAdd, pendingIntent);
						alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, millisecondsToAdd, pendingIntent);

					}else{
						if (Build.VERSION.SDK_INT >= 19) {
		                // From API 19, set() may deliver late, so setExact keeps the time exact.
		                alarmManager.setExact(AlarmManager.RTC_WAKEUP, millisecondsToAdd, pendingIntent);
		            }
				else {
								alarmManager.set(AlarmManager.RTC_WAKEUP, millisecondsToAdd, pendingIntent);
							}
						}
				}
			}
		}

	}
	

}
