/*
 * Builds and posts Android notifications through WNotification, which the SNotification singleton
 * creates anew on every with(Context) call. Callers first register a channel with setChannel,
 * which has an effect only on API 26 and later. They then build a NotificationCompat.Builder with
 * one of the getNotification overloads, each tying a PendingIntent and a custom big-content layout
 * to a channel id, and post it with notify. notifyStartActNoti runs the build and post steps in
 * one call. The NotificationManager is fetched lazily and cached per wrapper, so separate with()
 * calls do not share it.
 */
package kr.co.dortanix.neobase.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import kr.co.dortanix.adlib.R;
import kr.co.dortanix.neobase.data.NeoPreference;
import kr.co.dortanix.neobase.data.NotiChannelEntity;
import kr.co.dortanix.neobase.data.NotificationEntitiy;

public class SNotification {
	/**
	 * Holds no state of its own; it serves only as a factory for WNotification instances.
	 */
	private static volatile SNotification mInstance = null;

	private SNotification() {

	}
	
	/**
	 * Double-checked locking creates the singleton once, and the volatile field keeps other
	 * threads from seeing a half-built instance. Every call still returns a new wrapper bound to
	 * the given context.
	 */
	public static WNotification with(Context con) {
		if (mInstance == null) {
			synchronized (SNotification.class) {
				if (mInstance == null) {
					mInstance = new SNotification();
				}
			}
		}
		return mInstance.get(con);
	}
	
	private WNotification get(Context con) {
		return new WNotification(con);
	}
	
	@SuppressWarnings("deprecation")
	public class WNotification {
		private Context						mAppCon;
		private NotificationManager 		mNotificationManager;
		
		private WNotification(Context con) {
			mAppCon = con;
		}
		
		/**
		 * @param id
		 * @param name
		 * @param importance
		 * @param lockscreenVisibility
		 */
		public void setChannel(String id, 
							   String name, 
							   int importance, 
							   int lockscreenVisibility) {
    		// Channels exist only from API 26 (O), so on older releases this does nothing. Lights
    		// are forced green and vibration is forced on with a fixed pattern; only importance
    		// and lock-screen visibility come from the caller.
    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    			NotificationChannel notiChannel = new NotificationChannel(id, name, importance);
    			notiChannel.enableLights(true);
    			notiChannel.setLightColor(Color.GREEN);
    			notiChannel.setLockscreenVisibility(lockscreenVisibility);
    			notiChannel.enableVibration(true);
    			notiChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
    			getManager().createNotificationChannel(notiChannel);
    		}
		}
		
		/**
		 * Entity-driven form of setChannel. The light color and vibration pattern are set only
		 * when the entity enables them, and the description is applied as well. Nothing happens
		 * below API 26.
		 */
		public void setChannel(NotiChannelEntity c) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationChannel notiChannel = new NotificationChannel(c.channelId, c.channelName, c.importance);
				notiChannel.enableLights(c.isEnableLights);
				if (c.isEnableLights) {
					notiChannel.setLightColor(Color.GREEN);
					
				}
				notiChannel.enableVibration(c.isEnableVib);
				if (c.isEnableVib) {
					notiChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
					
				}
				notiChannel.setLockscreenVisibility(c.visibility);
				notiChannel.setDescription(c.channelDesc);
				getManager().createNotificationChannel(notiChannel);
			}
		}
		
		public NotificationCompat.Builder getNotification(int id, 
														  Intent intent, 
														  String channelId,
														  boolean isAutoCancel,
														  boolean isOngoing,
														  boolean isSilentMode,
														  String title, 
														  String content) {
			// The notification id doubles as the PendingIntent request code, so different ids get
			// separate PendingIntents. A repeated id with a matching intent reuses the existing
			// one, and FLAG_UPDATE_CURRENT replaces its extras with the new intent's.
			PendingIntent pendingNotificationIntent = PendingIntent.getActivity(mAppCon.getApplicationContext(),
																				id,
																				intent,
																				PendingIntent.FLAG_UPDATE_CURRENT);
			
    		// The expanded view repeats the title and content in the library's
    		// common_noti_big_content layout, with the same icon used in the status bar.
    		RemoteViews contentView = new RemoteViews(mAppCon.getPackageName(), R.layout.common_noti_big_content);
			contentView.setTextViewText(R.id.txtNotiTitle, title);
			contentView.setTextViewText(R.id.txtNotiContent, content);
			contentView.setImageViewResource(R.id.imgNotiIcon, getSmallIcon(mAppCon));
    		
			NotificationCompat.Builder notification = new NotificationCompat.Builder(mAppCon.getApplicationContext(), channelId);
	    	notification.setContentTitle(title);
	    	notification.setContentText(content);
	    	notification.setSmallIcon(getSmallIcon(mAppCon));
	    	notification.setAutoCancel(isAutoCancel);
	    	notification.setOngoing(isOngoing);
			// Silent mode clears the sound and sets a one-element vibration pattern of 0. When the
			// flag is false, sound and vibration are not touched here.
			if (isSilentMode) {
		    	notification.setVibrate(new long[]{0});
		    	notification.setSound(null);
			}
	    	// Priority is fixed at HIGH in this overload. On API 26 and later the channel's
	    	// importance governs instead.
	    	notification.setPriority(NotificationCompat.PRIORITY_HIGH);
	    	notification.setContentIntent(pendingNotificationIntent);
	    	notification.setCustomBigContentView(contentView);
	    	
	    	return notification;
		}
		
		/**
		 * Unlike the other overload, this one takes the request code, channel, texts and priority
		 * from the entity. It also applies DecoratedCustomViewStyle so the system frames the
		 * custom view, and it hides the timestamp.
		 */
		public NotificationCompat.Builder getNotification(Intent intent, NotificationEntitiy e) {
			PendingIntent pendingNotificationIntent = PendingIntent.getActivity(mAppCon.getApplicationContext(),
																				e.notiId,
																				intent,
																				PendingIntent.FLAG_UPDATE_CURRENT);
			
    		RemoteViews contentView = new RemoteViews(mAppCon.getPackageName(), R.layout.common_noti_big_content);
			contentView.setTextViewText(R.id.txtNotiTitle, e.title);
			contentView.setTextViewText(R.id.txtNotiContent, e.body);
			contentView.setImageViewResource(R.id.imgNotiIcon, getSmallIcon(mAppCon));
    		
			NotificationCompat.Builder notification = new NotificationCompat.Builder(mAppCon.getApplicationContext(), e.channelId);
	    	notification.setContentTitle(e.title);
	    	notification.setContentText(e.body);
	    	notification.setSmallIcon(getSmallIcon(mAppCon));
	    	notification.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
	    	notification.setAutoCancel(e.isCancel);
	    	notification.setOngoing(e.isOngoing);
			if (e.isSilentMode) {
		    	notification.setVibrate(new long[]{0});
		    	notification.setSound(null);
			}
	    	notification.setPriority(e.priority);
	    	notification.setContentIntent(pendingNotificationIntent);
	    	notification.setCustomBigContentView(contentView);
	    	notification.setShowWhen(false);
	    	
	    	return notification;
		}
		
		/**
		 * Builds the notification and posts it under id; posting again with the same id replaces
		 * the notification already shown.
		 */
		public void notify(int id, NotificationCompat.Builder builder) {
			getManager().notify(id,  builder.build());
		}
		
		/**
		 * Looked up on first use and cached in this wrapper only; both setChannel and notify
		 * obtain the manager through here.
		 */
		private NotificationManager getManager() {
			if (mNotificationManager == null) {
				mNotificationManager = (NotificationManager)mAppCon.getSystemService(Context.NOTIFICATION_SERVICE);
			}
			return mNotificationManager;
		}
		
    	/**
    	 * Called on every build, so a changed drawable name in NeoPreference takes effect on the
    	 * next notification.
    	 */
    	private int getSmallIcon(Context con) {
    		/** 보통 notifiaction은 화이트 계열이여야 하니, LOGO만 하얀색으로 바뀌는 그림이 기본으로 들어가있어야 한다.
    		 * 이 부분은 각 프로젝트별로 처리해야할것 같다.
    		 */
    		String icLauncherDrawableStringId = NeoPreference.getInstance(mAppCon.getApplicationContext()).getIcLauncherDrawableStringId();
    		// getIdentifier returns 0 when no drawable of that name exists in this app's package,
    		// and in that case the library's ic_logo is used.
    		int drawableId = con.getResources().getIdentifier(icLauncherDrawableStringId, "drawable", con.getPackageName());
    		if (drawableId == 0) {
    			drawableId = R.drawable.ic_logo;
    		}
    		
    		return drawableId;
    	}
    	
    	/**
    	 * setFlags replaces any flags already on the intent with NEW_TASK | CLEAR_TASK, so a tap
    	 * clears the target task and starts the activity fresh. e.notiId serves as both the
    	 * request code and the notification id.
    	 */
    	public void notifyStartActNoti(Intent intent, NotificationEntitiy e) {
    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    		NotificationCompat.Builder notificationBuilder = getNotification(intent, e);
    		notify(e.notiId, notificationBuilder);
    	}
	}
}
