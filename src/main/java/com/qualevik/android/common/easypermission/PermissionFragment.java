/*
 * Asks the system for runtime permissions from a fragment that has no view, then passes the grant
 * results back to a callback set before the fragment was added. request() stores the permissions
 * and callback on a new instance and adds it at once, so onCreate can start the system prompt.
 * onRequestPermissionsResult removes the fragment, answers the callback and clears it, so each
 * request answers at most once.
 */
package com.qualevik.android.common.easypermission;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Headless fragment that asks for permissions on behalf of EasyPermission, hands the answer to its
 * callback and removes itself.
 */
public class PermissionFragment extends Fragment {
    private static final String TAG = "easy_permission_fragment";
    /**
     * The code lets onRequestPermissionsResult ignore results that belong to other requests.
     */
    private static final int REQUEST_CODE = 0x5E;

    interface Callback {
        void onResult(String[] permissions, int[] grantResults);
    }

    private String[] permissions;
    private Callback callback;

    static void request(FragmentActivity activity, String[] permissions, Callback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        // commitNowAllowingStateLoss runs the add before request returns, so the fragment reaches
        // the activity's state and onCreate can ask at once; it also goes through after the
        // activity has saved its state.
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG)
                .commitNowAllowingStateLoss();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment recreated by the system has no callback left to answer.
        if (callback == null) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (callback != null) {
            // The array stored by request is passed back, with grantResults in the same order;
            // clearing callback means a second delivery answers no one.
            callback.onResult(this.permissions, grantResults);
            callback = null;
        }
    }
}
