package com.gallerio.radvidnuevencris.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * MainActivity's single entry point to playback: binds RadioService and forwards to it. A URL
 * asked for before the service is connected is played once it is.
 */
public class RadioManager {

    private static RadioManager instance;
    /**
     * The service is static so getService works without an instance. with(Context) clears it when
     * it replaces the manager.
     */
    private static RadioService service;

    private final Context context;
    private boolean bound;
    private String pendingUrl;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A host that runs no services (Robolectric unless told) connects with no binder.
            if (binder == null) return;
            service = ((RadioService.LocalBinder) binder).getService();
            // A URL asked for while connecting is played now, once.
            if (pendingUrl != null) {
                service.play(pendingUrl);
                pendingUrl = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    private RadioManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static RadioManager with(Context context) {
        // A different application context gets a new manager, and the old manager's service is
        // forgotten.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new RadioManager(context);
            service = null;
        }
        return instance;
    }

    /** The manager made by with(Context), or null before it. */
    public static RadioManager with() {
        return instance;
    }

    public static RadioService getService() {
        return service;
    }

    public void bind() {
        // bound holds what bindService returned, so a bind that failed is tried again on the next
        // call.
        if (!bound) {
            bound = context.bindService(new Intent(context, RadioService.class), connection, Context.BIND_AUTO_CREATE);
        }
    }

    public void bind(Context context) {
        bind();
    }

    /** Unbinds; a service that is not playing is stopped too, as nothing else would end it. */
    public void unbind(Context context) {
        if (bound) {
            if (service != null && !service.isPlaying()) service.stop();
            this.context.unbindService(connection);
            bound = false;
            service = null;
        }
    }

    public void play(String url) {
        if (service != null) {
            service.play(url);
        } else {
            // Only the last URL asked for before connecting is kept.
            pendingUrl = url;
            bind();
        }
    }

    public void pause() {
        // Cleared so a pause made before the service connects is not undone by the pending play.
        pendingUrl = null;
        if (service != null) service.pause();
    }

    public void playOrPause(String url) {
        // A stream that is still loading counts as playing, so this pauses it too.
        if (service != null && service.isPlaying()) {
            pause();
        } else {
            play(url);
        }
    }

    /** Plays url unless something is playing already. */
    public void playResume(String url) {
        if (service == null || !service.isPlaying()) play(url);
    }

    public void seekTo(long ms) {
        if (service != null) service.seekTo(ms);
    }

    public void stopServices() {
        pendingUrl = null;
        if (service != null) service.stop();
    }

    public long getDurationSongTime() {
        return service == null ? 0 : service.duration();
    }

    public long getCurrentSongTime() {
        return service == null ? 0 : service.position();
    }
}
