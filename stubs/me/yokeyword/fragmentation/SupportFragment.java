package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for the Fragmentation library's SupportFragment: stack operations go to the
 * SupportActivity; onSupportVisible/onLazyInitView follow resumed, hidden and the pager's hint.
 */
public class SupportFragment extends Fragment {
    public static final int STANDARD = 0;
    /**
     * No SINGLETOP mode is defined here, while the library also has SINGLETOP as 1 between these
     * two.
     */
    public static final int SINGLETASK = 2;
    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_OK = -1;

    protected FragmentActivity _mActivity;

    int mRequestCode;
    SupportFragment mCaller;
    int mResultCode = RESULT_CANCELED;
    Bundle mResultData;

    private boolean mSupportVisible;
    private boolean mLazyInitDone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    private SupportActivity host() {
        return (SupportActivity) _mActivity;
    }

    public void start(SupportFragment to) {
        start(to, STANDARD);
    }

    public void start(SupportFragment to, int launchMode) {
        host().start(to, launchMode, 0, this);
    }

    public void startForResult(SupportFragment to, int requestCode) {
        host().start(to, STANDARD, requestCode, this);
    }

    public void setFragmentResult(int resultCode, Bundle data) {
        mResultCode = resultCode;
        mResultData = data;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void pop() {
        host().pop();
    }

    public void popTo(Class<?> target, boolean includeTarget) {
        popTo(target, includeTarget, null);
    }

    public void popTo(Class<?> target, boolean includeTarget, Runnable afterPopTransactionRunnable) {
        host().popTo(target, includeTarget, afterPopTransactionRunnable);
    }

    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return host().findFragment(fragmentClass);
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    private boolean shouldBeVisible() {
        Fragment parent = getParentFragment();
        return isResumed() && !isHidden() && getUserVisibleHint()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).isSupportVisible());
    }

    private void dispatchVisibility() {
        boolean visible = shouldBeVisible();
        if (visible == mSupportVisible) return;
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                // Always passes null here, whereas the library hands the fragment's saved state to
                // onLazyInitView.
                onLazyInitView(null);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) ((SupportFragment) child).dispatchVisibility();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility();
    }
}
