package com.valralor.therock;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowService;

/**
 * The system's part for the program's services, one for the phone's driver and the car's
 * (Robolectric's only lists the starts and binds, and hands a binding no service): a service of
 * the manifest is created the first time it is started or bound, once; each start goes to it
 * (one named by action and package, to the service whose filter takes it); each binding gets its
 * binder (onBind once per intent) and the connection is told of it; a service that is stopped
 * (or stops itself, SelfStop) is destroyed only once none is bound, as is one unbound by its last
 * client while not started. As a device's system does its part on its own thread, all of it is
 * done on the main looper after the call, whichever thread calls.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ShadowServiceHost extends ShadowContextImpl {
    private static final Map<ComponentName, Running> running = new HashMap<>();
    private static final Map<ServiceConnection, ComponentName> bound = new HashMap<>();
    /** The program the services belong to: a new one (the next test's) starts with none. */
    private static Application program;

    private static class Running {
        Service service;
        boolean started;
        int lastStartId;
        final Map<Intent.FilterComparison, IBinder> binders = new HashMap<>();
        final Map<ServiceConnection, Intent.FilterComparison> connections = new HashMap<>();
    }

    /** The running service of that class, or null. */
    public static <T extends Service> T service(Class<T> cls) {
        Running r = host().get(new ComponentName(RuntimeEnvironment.getApplication(), cls));
        return r == null ? null : cls.cast(r.service);
    }

    @Implementation
    @Override
    protected ComponentName startService(Intent intent) {
        validateServiceIntent(intent);
        ComponentName name = resolve(intent);
        if (name != null) post(() -> {
            Running r = create(name, intent);
            r.started = true;
            r.service.onStartCommand(intent, 0, ++r.lastStartId);
        });
        return name;
    }

    /** Answers whether the service runs: from the main looper at once, from another thread once its stop is done. */
    @Implementation
    @Override
    protected boolean stopService(Intent intent) {
        validateServiceIntent(intent);
        ComponentName name = resolve(intent);
        if (name == null) return false;
        FutureTask<Boolean> stop = new FutureTask<>(() -> {
            Running r = host().get(name);
            if (r == null) return false;
            r.started = false;
            destroyIfIdle(name, r);
            return true;
        });
        post(stop);  // after the starts before it
        if (Looper.myLooper() == Looper.getMainLooper()) return host().containsKey(name);  // can't wait for itself
        try {
            return stop.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        validateServiceIntent(intent);
        ComponentName name = resolve(intent);
        if (name == null) return false;
        post(() -> {
            host();
            bound.put(connection, name);
            Running r = create(name, intent);
            Intent.FilterComparison binding = new Intent.FilterComparison(intent);
            if (!r.binders.containsKey(binding)) r.binders.put(binding, r.service.onBind(intent));
            IBinder binder = r.binders.get(binding);
            r.connections.put(connection, binding);
            if (binder != null) connection.onServiceConnected(name, binder);
            else connection.onNullBinding(name);
        });
        return true;
    }

    @Implementation
    @Override
    protected void unbindService(ServiceConnection connection) {
        post(() -> {
            host();
            ComponentName name = bound.remove(connection);
            Running r = name == null ? null : host().get(name);
            Intent.FilterComparison binding = r == null ? null : r.connections.remove(connection);
            if (binding == null) return;
            if (!r.connections.containsValue(binding)) {  // its last client
                r.binders.remove(binding);
                r.service.onUnbind(binding.getIntent());
            }
            destroyIfIdle(name, r);
        });
    }

    /** A service's own stop, as stopService: with a start id, only when it is the last start's. */
    @Implements(Service.class)
    public static class SelfStop extends ShadowService {
        @RealObject
        private Service service;

        @Implementation
        @Override
        protected void stopSelf() {
            stopSelf(-1);
        }

        @Implementation
        @Override
        protected void stopSelf(int startId) {
            super.stopSelf(startId);
            ComponentName name = new ComponentName(service, service.getClass());
            post(() -> {  // after the starts before it
                Running r = host().get(name);
                if (r == null || r.service != service || (startId >= 0 && startId != r.lastStartId)) return;
                r.started = false;
                destroyIfIdle(name, r);
            });
        }
    }

    /** The manifest's service that the intent names, by class or by action and package; null if none. */
    private static ComponentName resolve(Intent intent) {
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        return found == null ? null : new ComponentName(found.serviceInfo.packageName, found.serviceInfo.name);
    }

    private static Running create(ComponentName name, Intent intent) {
        Running r = host().get(name);
        if (r == null) {
            r = new Running();
            try {
                r.service = Robolectric.buildService(Class.forName(name.getClassName()).asSubclass(Service.class), intent).get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            host().put(name, r);
            r.service.onCreate();
        }
        return r;
    }

    private static void destroyIfIdle(ComponentName name, Running r) {
        if (r.started || !r.connections.isEmpty()) return;
        host().remove(name);
        r.service.onDestroy();
    }

    private static Map<ComponentName, Running> host() {
        if (program != RuntimeEnvironment.getApplication()) {
            program = RuntimeEnvironment.getApplication();
            running.clear();
            bound.clear();
        }
        return running;
    }

    private static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }
}
