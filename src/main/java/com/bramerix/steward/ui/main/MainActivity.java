package com.bramerix.steward.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.print.PrintManager;

import com.bramerix.steward.R;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The app's one activity: the screens are a stack of fragments with HomeFragment at its root.
 */
public class MainActivity extends SupportActivity {
    private static PrintManager sPrintService;

    /** The system print service, through which MIUI devices print receipts. */
    public static PrintManager getPrintService() {
        return sPrintService;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sPrintService = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, new HomeFragment());
        }
    }
}
