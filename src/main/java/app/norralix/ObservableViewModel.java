/*
 * Exposes a results LiveData. subscribeData makes sure the shared AnimatedPathBuilder exists, then
 * runs a callable built on it on the IO scheduler and delivers the outcome on the main thread to
 * an observer built with this view model.
 */
package app.norralix;

import A3.t6_2;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.ui.AnimatedPathBuilder;
import app.viewmodel.BaseViewModel;

import java.util.ArrayList;

public class ObservableViewModel
extends BaseViewModel {
    public final MutableLiveData results = new MutableLiveData();

    public final void subscribeData() {
        // The builder is created once, with an empty steps list, and reused by every later call.
        if (AnimatedPathBuilder.sharedInstance == null) {
            AnimatedPathBuilder builder = new AnimatedPathBuilder(0);
            builder.steps = new ArrayList<>();
            AnimatedPathBuilder.sharedInstance = builder;
        }
        AnimatedPathBuilder instance = AnimatedPathBuilder.sharedInstance;
        t6_2 callable = new t6_2(1, instance);
        b1.d_2 observer = new b1.d_2(1, this);
        // Runs the source on the background scheduler and delivers the result on the main scheduler
        Single.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
