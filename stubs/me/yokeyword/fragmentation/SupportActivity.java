package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Fragmentation library's SupportActivity: one stack of SupportFragments in one
 * container of the activity's FragmentManager. Only the members the app calls.
 */
public class SupportActivity extends AppCompatActivity {

    private final List<SupportFragment> mStack = new ArrayList<>();
    private int mContainerId;

    public void loadRootFragment(int containerId, SupportFragment root) {
        mContainerId = containerId;
        mStack.add(root);
        getSupportFragmentManager().beginTransaction().add(containerId, root).commitAllowingStateLoss();
    }

    SupportFragment getTopFragment() {
        return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1);
    }

    <T extends SupportFragment> T findFragment(Class<T> cls) {
        for (SupportFragment f : mStack) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        return null;
    }

    /** SINGLETASK (2): an instance of the same class already on the stack is closed with all above it. */
    void start(SupportFragment to, int launchMode, int requestCode, SupportFragment from) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Here the existing instance and everything above it are removed and the new instance is
        // pushed, whereas the library keeps the existing instance, pops only what is above it and
        // hands it the new arguments through onNewBundle.
        if (launchMode == SupportFragment.SINGLETASK) {
            SupportFragment old = findFragment(to.getClass());
            if (old != null) removeDownTo(ft, mStack.indexOf(old));
        }
        SupportFragment top = getTopFragment();
        to.mRequestCode = requestCode;
        to.mCaller = requestCode == 0 ? null : from;
        mStack.add(to);
        ft.add(mContainerId, to);
        if (top != null) ft.hide(top);
        ft.commitAllowingStateLoss();
    }

    /** Closes the stack down to index (that index included) and shows what is then on top. */
    void popDownTo(int index) {
        if (index <= 0) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        removeDownTo(ft, index);
        ft.show(getTopFragment()).commitAllowingStateLoss();
    }

    private void removeDownTo(FragmentTransaction ft, int index) {
        while (mStack.size() > index) {
            SupportFragment f = mStack.remove(mStack.size() - 1);
            ft.remove(f);
            if (f.mCaller != null && mStack.contains(f.mCaller)) {
                final SupportFragment caller = f.mCaller;
                final int req = f.mRequestCode, code = f.mResultCode;
                final Bundle data = f.mResultData;
                ft.runOnCommit(() -> caller.onFragmentResult(req, code, data));
            }
        }
    }

    void popTo(Class<?> target, boolean includeTarget, Runnable afterPop) {
        for (int i = mStack.size() - 1; i >= 0; i--) {
            if (target.isInstance(mStack.get(i))) {
                popDownTo(includeTarget ? i : i + 1);
                break;
            }
        }
        if (afterPop != null) afterPop.run();
    }

    void pop() {
        popDownTo(mStack.size() - 1);
    }

    @Override
    public void onBackPressed() {
        SupportFragment top = getTopFragment();
        if (top != null && top.onBackPressedSupport()) return;
        if (mStack.size() > 1) pop();
        else finish();
    }
}
