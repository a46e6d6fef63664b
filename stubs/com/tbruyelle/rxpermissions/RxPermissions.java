// Stand-in for RxPermissions 1 (com.tbruyelle.rxpermissions, RxJava 1; jcenter only): the RxJava 2
// stand-in's requests, answered as rx.Observable. A host that is not a FragmentActivity can only
// be told what it already holds.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import rx.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            for (Permission p : list) {
                if (!p.granted) return false;
            }
            return true;
        });
    }

    public Observable<Permission> requestEach(final String... permissions) {
        if (activity instanceof FragmentActivity) {
            io.reactivex.Observable<com.tbruyelle.rxpermissions2.Permission> answers =
                    new com.tbruyelle.rxpermissions2.RxPermissions((FragmentActivity) activity).requestEach(permissions);
            return Observable.create(subscriber -> answers.subscribe(
                    p -> subscriber.onNext(new Permission(p.name, p.granted, p.shouldShowRequestPermissionRationale)),
                    subscriber::onError, subscriber::onCompleted));
        }
        // On this path nothing is asked and rationale is always false, whereas the library prompts
        // from any Activity.
        return Observable.from(permissions).map(p -> new Permission(p, isGranted(p)));
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
