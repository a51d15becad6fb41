package com.bradaren.gurunanakstatus.open;

import android.app.Application;

import t5.m_2;

import y5.a_2;
import y5.b_2;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The ads SDK is initialised before the manager so later loads find it ready.
        m_2.a(this, new b_2() {
                    @Override
                    public void a(a_2 initializationStatus) {
                    }
                });
        // The manager keeps itself alive through the callback registrations, so the reference is
        // not stored.
        new AppOpenManager(this);
    }

}
