// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served): asks the activity for
// runtime permissions through a headless fragment and answers with one Boolean.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.SingleSubject;

public class RxPermissions {
    private static final String KEY_PERMISSIONS = "permissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    // Emits true once every permission is granted, false when any is refused.
    public Observable<Boolean> request(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        PermissionsFragment fragment = new PermissionsFragment();
        Bundle arguments = new Bundle();
        arguments.putStringArray(KEY_PERMISSIONS, missing.toArray(new String[0]));
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commit();
        return fragment.granted.toObservable();
    }

    // Asks once it is added and removes itself when the answer comes.
    public static class PermissionsFragment extends Fragment {
        private static final int REQUEST_PERMISSIONS = 1;
        final SingleSubject<Boolean> granted = SingleSubject.create();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                requestPermissions(getArguments().getStringArray(KEY_PERMISSIONS), REQUEST_PERMISSIONS);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // An interrupted request comes back with no results: nothing was granted.
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            granted.onSuccess(all);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
