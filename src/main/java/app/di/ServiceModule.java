package app.di;

import android.content.Context;

import java.util.List;

/**
 * Makes one service for the container, after the modules it depends on.
 */
public interface ServiceModule<T> {
    T create(Context context);

    /**
     * The modules listed here are made before this one's create runs.
     */
    List<Class<? extends ServiceModule<?>>> dependencies();
}
