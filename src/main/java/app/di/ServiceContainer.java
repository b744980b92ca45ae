/*
 * Keeps one lazily created container that builds and caches a single object per ServiceModule
 * class. Each module's dependencies are resolved first, depth-first. A caller-supplied stack set
 * detects cycles, and all work runs under one shared lock. Each resolution is wrapped in a trace
 * section when tracing is enabled.
 */
package app.di;

import android.content.Context;
import android.os.Trace;

import app.analytics.AdEvents;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ServiceContainer {

    public final Set<Class<? extends ServiceModule<?>>> componentTypes;
    /**
     * Keyed by module class, it holds the object returned by that module's create().
     */
    public final Map<Class<?>, Object> instances;
    public final Context appContext;

    public ServiceContainer(Context ctx) {
        this.appContext = ctx.getApplicationContext();
        this.componentTypes = new HashSet<>();
        this.instances = new HashMap<>();
    }

    /**
     * Double-checked locking on the volatile field creates the container once; the ctx passed to
     * later calls is ignored.
     */
    public static ServiceContainer getInstance(Context ctx) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceContainer(ctx);
                }
            }
        }
        return instance;
    }

    public static volatile ServiceContainer instance;

    public static final Object lock = new Object();

    /**
     * stack holds the classes currently being built and must be mutable, because a class met again
     * while still on it means a cycle. The lock is reentrant, so the recursive calls for
     * dependencies re-enter it safely. When A needs B and C and both need D, D is built once and
     * then served from instances.
     */
    public <T> T resolve(Class<? extends ServiceModule<?>> componentClass, Set<Class<?>> stack) {
        synchronized (lock) {
            boolean traceEnabled = AdEvents.isTraceEnabled();
            try {
                if (traceEnabled) {
                    Trace.beginSection(componentClass.getSimpleName());
                }

                if (stack.contains(componentClass)) {
                    throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", componentClass.getName()));
                }

                if (!instances.containsKey(componentClass)) {
                    stack.add(componentClass);
                    try {
                        ServiceModule<?> component = componentClass.getDeclaredConstructor().newInstance();
                        List<Class<? extends ServiceModule<?>>> deps = component.dependencies();
                        if (!deps.isEmpty()) {
                            for (Class<? extends ServiceModule<?>> dep : deps) {
                                if (!instances.containsKey(dep)) {
                                    resolve(dep, stack);
                                }
                            }
                        }
                        Object instance = component.create(appContext);
                        // Removing the class from stack after its build keeps a later sibling that
                        // shares this dependency from being reported as a cycle.
                        stack.remove(componentClass);
                        instances.put(componentClass, instance);
                    } catch (Throwable t) {
                        throw new ServiceInitException(t);
                    }
                }

                // The cast is unchecked, so a mismatched T fails with ClassCastException at the
                // caller.
                return (T) instances.get(componentClass);
            } finally {
                if (traceEnabled) {
                    Trace.endSection();
                }
            }
        }
    }
}
