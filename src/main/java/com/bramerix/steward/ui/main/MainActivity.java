package com.bramerix.steward.ui.main;

import android.os.Bundle;

import com.bramerix.steward.R;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The app's one activity: the screens are a stack of fragments with HomeFragment at its root.
 */
public class MainActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, new HomeFragment());
        }
    }
}
