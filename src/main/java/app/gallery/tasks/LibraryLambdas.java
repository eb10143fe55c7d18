package app.gallery.tasks;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Some cases of the merged runnables are library lambdas that call a private method of the library
 * class they capture (e.g. DashMediaSource.processManifest): this calls the named method, or reads the
 * named field, reflectively.
 */
final class LibraryLambdas {
    private LibraryLambdas() {
    }

    static Object get(Object target, String field) {
        try {
            Field f = target.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void call(Object target, String method, Object... args) {
        try {
            for (Method m : target.getClass().getDeclaredMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    m.invoke(target, args);
                    return;
                }
            }
            throw new NoSuchMethodException(method);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
