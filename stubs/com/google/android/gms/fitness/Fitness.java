package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Stand-in for play-services-fitness (not served): hands out the clients of the Google Fit account
 * kept in memory by FitnessStore, which records what the app sends.
 */
public final class Fitness {
    private Fitness() {
    }

    public static SessionsClient getSessionsClient(Context context, GoogleSignInAccount account) {
        // The context and account are ignored, so every client of every account works on the one
        // shared FitnessStore.
        return new SessionsClient(FitnessStore.get());
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient(FitnessStore.get());
    }

    public static ConfigClient getConfigClient(Context context, GoogleSignInAccount account) {
        return new ConfigClient(FitnessStore.get());
    }
}
