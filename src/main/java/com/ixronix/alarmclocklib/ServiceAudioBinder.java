package com.ixronix.alarmclocklib;

import android.os.Binder;

// helper class used by clients to get the ServiceAudio object
public class ServiceAudioBinder extends Binder {
    final ServiceAudio service;

    public ServiceAudioBinder(ServiceAudio service) {
        this.service = service;
    }

    /**
     * Package-private, so only classes in this package can reach the service through the binder.
     */
    ServiceAudio getService() {
        return service;
    }
}
