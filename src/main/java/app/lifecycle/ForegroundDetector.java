/*
 * Tracks whether the app is in the foreground and tells registered listeners when that changes,
 * and on every activity resume, by posting to the main handler. The constructor seeds the state
 * from the running-process list. For an Application context, it then subscribes to activity
 * lifecycle and component callbacks. Starting or resuming an activity cancels any pending check
 * and turns foreground on. Stopping the tracked activity schedules delayedTask for 3000 ms, and
 * onBackground, the JobCallback method, turns foreground off. A UI-hidden trim-memory signal turns
 * it off at once, and all callback methods are synchronized on the detector.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import app.task.crash.GuardedRunnable;
import app.task.crash.TaskHost;
import app.task.crash.TaskScheduler;
import app.task.jobs.Job;
import app.task.jobs.JobCallback;
import app.task.requests.Priority;
import app.task.requests.Request;
import common.collections.Lists;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * フォアグラウンド・バックグラウンドを  リスナに通知するクラス。<br>
 * 以下のイベントを依存関係としてみている
 * <ul>
 * 	<li>Activity#onStart, Activity#onResume,</li>
 * 	<li>Activity#onPause, Activity#onStop</li>
 * </ul>
 */
public final class ForegroundDetector implements
		ForegroundSource,
		android.app.Application.ActivityLifecycleCallbacks,
		android.content.ComponentCallbacks2,
		JobCallback {

	/**
	 * リスナー登録リスト。
	 */
	public final List<ForegroundListener> listeners = Lists.newList();
	public final Context context;

	/**
	 * 遅延してバックグラウンド判定するためのタスク。
	 */
	public final Request delayedTask;

	/**
	 * フォアグラウンド・バックグラウンド状態。
	 */
	public volatile boolean foreground = false;

	/**
	 * This must be a TaskScheduler, because the constructor and both dispatch paths cast it.
	 */
	public final TaskHost taskHost;

	/**
	 * 現在のActivityへの弱参照
	 */
	public WeakReference<Activity> activityRef = null;

	/**
	 * コンストラクタ。
	 * @param context コンテキスト。Applicationを期待している
	 */
	public ForegroundDetector(Context context, TaskHost taskHost){
		this.context = context;
		this.taskHost = taskHost;
		// If taskHost is not a TaskScheduler, this cast throws. The request wraps this detector in
		// its Job.
		this.delayedTask = ((TaskScheduler) taskHost).obtainRequest(Priority.Worker, new Job<>(this));

		// With any other context no lifecycle or component callbacks arrive, so the state stays at
		// what the probe below sets.
		if(context instanceof Application){
			((Application)context).registerActivityLifecycleCallbacks(this);
			context.registerComponentCallbacks(this);
		}

		// バックグラウンド起動検知処理
		// 実行中プロセスを最後まで調べて一致しなかった場合のみバックグラウンドとする
		boolean isBackground = false;
		try{
			String packageName = context.getPackageName();
			ActivityManager activityManager =
					(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

			if(activityManager != null && packageName != null){
				List<ActivityManager.RunningAppProcessInfo> procInfos =
						activityManager.getRunningAppProcesses();
				// A null or empty process list is not taken as evidence of background, so
				// isBackground stays false.
				if(procInfos != null && procInfos.size() != 0){
					// From here the app counts as background unless a foreground-importance
					// process lists this package. The labeled break leaves both loops at the first
					// match.
					isBackground = true;
processes:							for(ActivityManager.RunningAppProcessInfo pInfo : procInfos){
								if(pInfo != null && (pInfo.importance ==
											ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)){
									String[] pkgList = pInfo.pkgList;
									// A foreground process with no package list counts as a match.
									if(pkgList == null){
										isBackground = false;
										break processes;
									}
									for(String pkgName : pkgList){
										if(packageName.equals(pkgName)){
											isBackground = false;
											break processes;
										}
									}
								}
							}
				}
			}
		}
		catch(Throwable th) {
			// Any failure in the probe, such as a missing service permission, falls back to
			// starting in the foreground.
			isBackground = false;
		}

		if(!isBackground){
			foreground = true;
		}
	}


	// -----------------------------------

	public final void dispatchForeground(final boolean foreground){
		// With no listeners registered, nothing is posted.
		final List<ForegroundListener> snapshot = Lists.copyOf(listeners);
		if(snapshot.isEmpty()){
			return;
		}

		final TaskScheduler scheduler = (TaskScheduler) this.taskHost;
		// Listeners run on the main handler. The parameter shadows the field, so each post reports
		// the value passed in even if the field changes before it runs.
		scheduler.handlerConfig.mainHandler.post(new GuardedRunnable(scheduler, new Runnable() {
			@Override
			public void run() {
				for(final ForegroundListener listener: snapshot){
					listener.onForegroundChanged(foreground);
				}
			}
		}));
	}

	// -----------------------------------
	// ActivityLifecycleCallbacks 実装

	@Override
	public synchronized void onActivityCreated(Activity activity,
			Bundle savedInstanceState) {
	}
	@Override
	public synchronized void onActivityDestroyed(Activity activity) {
	}

	@Override
	public synchronized void onActivityPaused(Activity activity) {
		// Paused only records the activity when no reference is held, for example right after
		// onActivityStopped cleared it.
		if(activityRef == null){
			activityRef = new WeakReference<Activity>(activity);
		}
	}

	@Override
	public synchronized void onActivityResumed(Activity activity) {
		if(activityRef == null){
			activityRef = new WeakReference<Activity>(activity);
		}

		// バックグラウンド判定の遅延タスクを取り消す
		delayedTask.cancel();

		// Both posts go to the same main handler, with the foreground change posted before the
		// resume event.
		if(!foreground){
			foreground = true;
			dispatchForeground(true);
		}

		// リスナーイベントの発行
		final List<ForegroundListener> snapshot = Lists.copyOf(listeners);
		if(snapshot.isEmpty()){
			return;
		}

		final TaskScheduler scheduler = (TaskScheduler) taskHost;
		scheduler.handlerConfig.mainHandler.post(new GuardedRunnable(scheduler, new ResumeDispatcher(this, snapshot, activity)));
	}

	@Override
	public synchronized void onActivitySaveInstanceState(Activity activity,
			Bundle outState) {
	}

	@Override
	public synchronized void onActivityStarted(Activity activity) {
		// Unlike paused and resumed, started always replaces the held reference.
		activityRef = new WeakReference<Activity>(activity);

		// バックグラウンド判定の遅延タスクを取り消す
		delayedTask.cancel();
		if(!foreground){
			foreground = true;
			dispatchForeground(true);
		}
	}

	@Override
	public synchronized void onActivityStopped(Activity activity) {
		// Only a stop of the activity currently held, while in the foreground, schedules the
		// check. Every stop still clears the reference below.
		if(foreground && (activityRef != null)){
			final Activity refActivity = activityRef.get();
			if(	(refActivity != null )
				&& refActivity.equals(activity))
			{
				// 3秒後にタスク実行
				delayedTask.cancel();
				// Cancelling first restarts the 3000 ms window instead of keeping an older
				// schedule. A start or resume inside that window cancels the switch to background.
				delayedTask.schedule(3000L);
			}
		}
		activityRef = null;
	}

	// -----------------------------------
	// ComponentCallbacks 実装

	@Override
	public synchronized void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public synchronized void onLowMemory() {
	}

	@Override
	public synchronized void onTrimMemory(int level) {
		// A UI-hidden trim level switches to background at once and drops the pending delayed
		// check.
		if(foreground && (level == TRIM_MEMORY_UI_HIDDEN)){
			delayedTask.cancel();
			if(foreground){
				foreground = false;
				dispatchForeground(false);
			}
		}
	}

	// ------------------------------------------------------
	// コールバック系
	//


	@Override
	public synchronized void onBackground(){
		// Notifies only on a real change, so this does nothing if the trim path already went
		// background.
		if(foreground){
			foreground = false;
			dispatchForeground(false);
		}
	}
}
