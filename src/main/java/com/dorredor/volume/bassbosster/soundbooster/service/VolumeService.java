/*
 * Once started with ACTION_COMMAND, the service registers one RemoteControlReceiver for
 * ACTION_AUDIO_BECOMING_NOISY and keeps it until the service is destroyed. START_STICKY asks the
 * system to recreate the service after it is killed. That restart delivers a null intent, which
 * does not register the receiver.
 */
package com.dorredor.volume.bassbosster.soundbooster.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.IBinder;

import com.dorredor.volume.bassbosster.soundbooster.RemoteControlReceiver;

/**
 * Sticky service that keeps a RemoteControlReceiver registered for "audio becoming noisy".
 */
public class VolumeService extends Service {

    public static final String ACTION_COMMAND = "com.dorredor.volumebooster.COMMAND";

    private RemoteControlReceiver receiver;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The receiver == null check means repeated start commands register only once.
        if (intent != null && ACTION_COMMAND.equals(intent.getAction()) && receiver == null) {
            receiver = new RemoteControlReceiver();
            registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Only a registered receiver is unregistered, because unregisterReceiver throws for a
        // receiver that was never registered.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is start-only and cannot be bound.
        return null;
    }
}
