package app.lifecycle;

/**
 * フォアグラウンド・バックグラウンドを  リスナに通知するもの。
 */
public interface ForegroundSource {
}
