/*
 * Receives foreground-state changes and each resumed activity from ForegroundDetector.
 */
package app.lifecycle;

import android.app.Activity;

/**
 * フォアグラウンド・バックグラウンドリスナ
 */
public interface ForegroundListener {
	void onForegroundChanged(boolean foreground);
	void onActivityResumed(Activity activity);
}
