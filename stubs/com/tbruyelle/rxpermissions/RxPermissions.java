// Stand-in for RxPermissions (RxJava 1 build, not served by Maven Central): asks Android for runtime permissions
// through a headless fragment and emits the answers. c(...) is the name some callers use for request(...).
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /** Emits true once if every permission is granted, else false. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            for (Permission p : list) if (!p.granted) return false;
            return true;
        });
    }

    /** Emits one Permission for each name, in order. */
    public Observable<Permission> requestEach(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) if (!isGranted(p)) missing.add(p);
        // With an Activity that is not a FragmentActivity this reports the current state without
        // asking, while RxPermissions asks through a fragment on any Activity.
        if (missing.isEmpty() || !(mActivity instanceof FragmentActivity)) return Observable.from(permissions).map(this::answer);
        FragmentManager fm = ((FragmentActivity) mActivity).getSupportFragmentManager();
        RequestFragment f = (RequestFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RequestFragment();
            fm.beginTransaction().add(f, TAG).commitNowAllowingStateLoss();
        }
        PublishSubject<Integer> done = PublishSubject.create();
        // A second request made before the first is answered replaces mDone, so the first never
        // emits; the library keeps one subject per permission.
        f.mDone = done;
        f.requestPermissions(missing.toArray(new String[0]), 42);
        return done.take(1).flatMap(code -> Observable.from(permissions).map(this::answer));
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Permission answer(String permission) {
        return new Permission(permission, isGranted(permission),
                ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission));
    }

    public static class RequestFragment extends Fragment {
        PublishSubject<Integer> mDone;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (mDone != null) mDone.onNext(requestCode);
        }
    }
}
