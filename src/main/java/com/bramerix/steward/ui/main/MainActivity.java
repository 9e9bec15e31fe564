/*
 * Single activity hosting the fragment stack, which also owns device services used by other code.
 * onCreate stores the print service in a static field for PrintMiuiHelper and loads HomeFragment
 * as the root. While the activity is resumed, NFC foreground dispatch routes tag intents back to
 * it. onNewIntent then turns the tag id into a hex string and posts it as a ReadCardEvent. On
 * devices without NFC, a NOSUPPORT event is posted instead each time a fragment resumes.
 */
package com.bramerix.steward.ui.main;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.print.PrintManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.bramerix.steward.R;
import com.bramerix.steward.eventbus.ReadCardEvent;

import java.util.HashMap;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The app's one activity: the screens are a stack of fragments with HomeFragment at its root.
 * Member cards read by the NFC reader are posted as ReadCardEvent.
 */
public class MainActivity extends SupportActivity {
    /**
     * Null until the first onCreate and replaced on each recreation; PrintMiuiHelper shows a toast
     * when it gets null.
     */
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
            // After recreation the fragment stack is restored, so loading the root again would add
            // a second HomeFragment.
            loadRootFragment(R.id.fl_container, new HomeFragment());
        }
        // Without NFC, each screen that comes to the front is told the card reader can't be used.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                // Checked on every fragment resume, so each newly shown screen learns that the
                // reader is missing.
                if (NfcAdapter.getDefaultAdapter(MainActivity.this) == null) {
                    ReadCardEvent.postNoData(ReadCardEvent.Message.NOSUPPORT);
                }
            }
        }, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter == null) {
            return;
        }
        // SINGLE_TOP delivers the tag to this running instance through onNewIntent instead of
        // starting a new activity.
        Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_MUTABLE lets the system add the tag extras to the intent; null filters and tech
        // lists catch every tag.
        nfcAdapter.enableForegroundDispatch(this,
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE), null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter != null) {
            // Foreground dispatch may only be active while the activity is resumed, so it is
            // turned off here to match onResume.
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    /** A tag read while the app is in front: its id, in hex, under "param2". */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        byte[] id = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
        if (id == null) {
            return;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : id) {
            // %02X formats a negative byte as its unsigned value, so the bytes {0x04, (byte) 0xA1}
            // give "04A1".
            hex.append(String.format("%02X", b));
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("param2", hex.toString());
        // Other tag extras are dropped; only the hex id reaches subscribers.
        ReadCardEvent.postHasData(ReadCardEvent.Message.READCARD, data);
    }
}
