/*
 * Small working replacement for rxpermissions2's RxPermissions: emits at once when every permission is
 * granted, otherwise asks through the activity (a headless fragment's requestPermissions) and emits the answer.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public <T> ObservableTransformer<T, Permission> ensureEach(final String... permissions) {
        return new ObservableTransformer<T, Permission>() {
            @Override
            public ObservableSource<Permission> apply(Observable<T> upstream) {
                return upstream.flatMap(new Function<T, ObservableSource<Permission>>() {
                    @Override
                    public ObservableSource<Permission> apply(T t) {
                        return ask(permissions);
                    }
                });
            }
        };
    }

    public Observable<Boolean> request(String... permissions) {
        return ask(permissions).all(new Predicate<Permission>() {
            @Override
            public boolean test(Permission permission) {
                return permission.granted;
            }
        }).toObservable();
    }

    private Observable<Permission> ask(String[] permissions) {
        Permission[] granted = new Permission[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            // Once any permission is missing, this asks for the whole array, already granted ones
            // included. rxpermissions2 requests only the permissions not yet granted.
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                // A new fragment is added for each request and removed after the answer arrives.
                // rxpermissions2 instead reuses one fragment that it finds by tag.
                AskFragment fragment = new AskFragment();
                FragmentManager fm = activity.getFragmentManager();
                fm.beginTransaction().add(fragment, AskFragment.class.getName()).commit();
                fm.executePendingTransactions();
                fragment.asked = permissions.length;
                fragment.requestPermissions(permissions, 1);
                return fragment.answers;
            }
            granted[i] = new Permission(true);
        }
        return Observable.fromArray(granted);
    }

    /** Headless fragment that receives the permission answer. */
    public static class AskFragment extends Fragment {
        final PublishSubject<Permission> answers = PublishSubject.create();
        int asked;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commit();
            for (int i = 0; i < asked; i++) {
                answers.onNext(new Permission(i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED));
            }
            answers.onComplete();
        }
    }
}
