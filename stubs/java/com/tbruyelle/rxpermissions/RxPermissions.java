// Stand-in for RxPermissions (com.tbruyelle.rxpermissions.RxPermissions, RxJava 1): asks the platform for runtime permissions and emits the answers.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** isGranted. */
    public boolean a(String permission) {
        return isGranted(permission);
    }

    /** Emits once: true when every permission is granted (asking for the missing ones). */
    public Observable<Boolean> request(String... permissions) {
        return d(permissions).toList().map(list -> {
            for (Permission p : list) {
                if (!p.granted) {
                    return false;
                }
            }
            return true;
        });
    }

    /** request. */
    public Observable<Boolean> c(String... permissions) {
        return request(permissions);
    }

    /** requestEach: one Permission per name, in order (asking for the missing ones). */
    public Observable<Permission> d(String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Permission>> each = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            AskFragment fragment = null;
            for (String name : permissions) {
                if (isGranted(name)) {
                    each.add(Observable.just(new Permission(name, true)));
                } else {
                    if (fragment == null) {
                        fragment = fragment();
                    }
                    each.add(fragment.answer(name));
                    missing.add(name);
                }
            }
            if (fragment != null) {
                fragment.requestPermissions(missing.toArray(new String[0]), 42);
            }
            return Observable.concat(Observable.from(each));
        });
    }

    private AskFragment fragment() {
        FragmentManager fm = activity.getFragmentManager();
        AskFragment fragment = (AskFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new AskFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that receives the platform's answer. */
    public static class AskFragment extends Fragment {
        private final Map<String, AsyncSubject<Permission>> pending = new HashMap<>();

        Observable<Permission> answer(String name) {
            AsyncSubject<Permission> subject = pending.get(name);
            if (subject == null) {
                subject = AsyncSubject.create();
                pending.put(name, subject);
            }
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            for (int i = 0; i < names.length; i++) {
                AsyncSubject<Permission> subject = pending.remove(names[i]);
                if (subject != null) {
                    // The answer holds only the name and the grant flag, while the library's
                    // Permission also tells whether a rationale should be shown.
                    subject.onNext(new Permission(names[i], results[i] == PackageManager.PERMISSION_GRANTED));
                    subject.onCompleted();
                }
            }
        }
    }
}
