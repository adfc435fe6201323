package com.sec.kidsplat.kidstalk;

import android.app.Activity;
import android.os.Bundle;

/**
 * Tells the child that the storage is full. Leaving it keeps KidsTalkActivity's next onResume
 * from opening it again at once.
 */
public class OutOfMemoryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memory_full_layout);
    }

    @Override
    protected void onPause() {
        KidsTalkActivity.disableMemoryFullPopupOnResume();
        super.onPause();
    }
}
