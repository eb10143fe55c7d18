/*
 * Runs component initializers named in a metadata bundle, creating each one's dependencies before
 * it and caching every result by class. discoverInitializers picks bundle keys whose value equals
 * the startup string resource, loads them as classes, keeps Initializer subtypes and passes each
 * to initialize with one shared visit set. initialize recurses through dependencies(), calls
 * create with the application context and stores the result, so a later request for the same class
 * returns the cached object. getInstance hands out one shared manager.
 */
package app.startup2;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.startup.Initializer;
import sas.gallery.R;

public final class StartupManager {
    public static final Object LOCK = new Object();
    /**
     * Volatile with the second null check under LOCK, so two threads racing on first use still
     * build only one manager.
     */
    public static volatile StartupManager instance;
    public final HashSet<Class<?>> discoveredClasses;
    public final Context context;
    public final HashMap<Class<?>, Object> initializedComponents;

    public StartupManager(Context context) {
        // Holding the application context rather than the caller's keeps every initializer from
        // receiving a short-lived context.
        this.context = context.getApplicationContext();
        this.discoveredClasses = new HashSet<>();
        this.initializedComponents = new HashMap<>();
    }

    public static StartupManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new StartupManager(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle bundle) {
        String androidxStartupIdentifier = context.getString(R.string.androidx_startup);
        // A null bundle means nothing is discovered or initialized.
        if (bundle == null) return;

        try {
            HashSet<Class<?>> visitSet = new HashSet<>();
            for (String key : bundle.keySet()) {
                // Keys are class names; only keys whose value matches the resource string count,
                // and a matching name that cannot be loaded ends discovery with a
                // StartupException.
                if (androidxStartupIdentifier.equals(bundle.getString(key, null))) {
                    Class<?> clazz = Class.forName(key);
                    // Classes that are not Initializer subtypes are skipped without error.
                    if (Initializer.class.isAssignableFrom(clazz)) {
                        discoveredClasses.add(clazz);
                    }
                }
            }
            // Initialize all discovered components
            for (Class<?> clazz : discoveredClasses) {
                @SuppressWarnings("unchecked")
                Class<Initializer> componentClazz = (Class<Initializer>) clazz;
                initialize(componentClazz, visitSet);
            }
        } catch (ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }

    /**
     * Synchronized on the manager, so nested dependency calls re-enter the same monitor while
     * other threads wait.
     */
    public final synchronized Object initialize(Class<? extends Initializer> clazz, HashSet<Class<?>> visitedDependencies) {
        boolean traceEnabled = androidx.tracing.Trace.isEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(clazz.getSimpleName());
            }
            // The set holds the chain currently being built; for example, if A depends on B and B
            // on A, initialize(A) adds A, initialize(B) adds B, then reaching A again throws, and
            // that error is wrapped in StartupException on the way out.
            if (visitedDependencies.contains(clazz)) {
                throw new IllegalStateException(
                    String.format("Cannot initialize %s. Cycle detected.", clazz.getName())
                );
            }
            if (!initializedComponents.containsKey(clazz)) {
                visitedDependencies.add(clazz);
                try {
                    Initializer component = clazz.getDeclaredConstructor().newInstance();
                    List<Class<? extends Initializer<?>>> dependencies = component.dependencies();
                    // Initialize dependencies
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> dependency : dependencies) {
                            // Already cached dependencies are skipped, so a shared dependency is
                            // created only once.
                            if (!initializedComponents.containsKey(dependency)) {
                                initialize(dependency, visitedDependencies);
                            }
                        }
                    }
                    Object result = component.create(context);
                    // Removing the class after success lets a sibling branch depend on it later
                    // without a false cycle report.
                    visitedDependencies.remove(clazz);
                    initializedComponents.put(clazz, result);
                    return result;
                } catch (Throwable e) {
                    throw new StartupException(e);
                }
            } else {
                return initializedComponents.get(clazz);
            }
        } finally {
            Trace.endSection();
        }
    }
}
