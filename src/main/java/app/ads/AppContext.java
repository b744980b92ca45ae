package app.ads;

import android.app.Application;

/**
 * The app's Application: it makes itself reachable to the code that has no context of its own.
 */
public class AppContext extends Application {
    public static AppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Null until onCreate runs, so code running before then cannot reach the Application here.
        instance = this;
    }

    public static String currentProcessName() {
        return Application.getProcessName();
    }
}
