/*
 * An intent service that does no work: each intent only stops the service, which runs under the
 * default worker name "KidsTalk.DataService".
 */
package com.sec.kidsplat.kidstalk.resetdata;

import android.app.IntentService;
import android.content.Intent;

public class ResetDataService extends IntentService {
    private static final String NAME = "KidsTalk.DataService"; //$NON-NLS-1$

    public ResetDataService() {
        // The system creates services through this no-argument constructor.
        this(NAME);
    }

    public ResetDataService(String dataServiceName) {
        super(dataServiceName);

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        stopSelf();
    }
}
