package app.norralix;

import A3.t6_2;
import A3.v4_2;

import N6.A_2;
import N6.y_2;

import androidx.lifecycle.D_2;

import app.ui.AnimatedPathBuilder;
import app.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.Objects;

import k7.e_2;

public class ObservableViewModel
extends BaseViewModel {
    public final D_2 results = new D_2();

    public final void subscribeData() {
        if (AnimatedPathBuilder.sharedInstance == null) {
            AnimatedPathBuilder builder = new AnimatedPathBuilder(0);
            builder.items = new ArrayList<>();
            AnimatedPathBuilder.sharedInstance = builder;
        }
        AnimatedPathBuilder instance = AnimatedPathBuilder.sharedInstance;
        t6_2 callable = new t6_2(1, instance);
        b7.a_2 source = new b7.a_2(0, callable);
        y_2 scheduler = e_2.a;
        Objects.requireNonNull(scheduler, "scheduler is null");
        y_2 mainScheduler = M6.b_2.a();
        b1.d_2 observer = new b1.d_2(1, this);
        // Runs the source on the background scheduler and delivers the result on the main scheduler
        try {
            A_2 observeOnObserver = new b7.b_2(observer, mainScheduler);
            try {
                b7.c_2 subscribeOnObserver = new b7.c_2(observeOnObserver, source);
                observeOnObserver.onSubscribe(subscribeOnObserver);
                O6.b_2 task = scheduler.c(subscribeOnObserver);
                R6.d_2 sequential = subscribeOnObserver.b;
                R6.b_2.c(sequential, task);
            } catch (NullPointerException error) {
                throw error;
            } catch (Throwable error) {
                v4_2.a(error);
                NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                wrapped.initCause(error);
                throw wrapped;
            }
        } catch (NullPointerException error) {
            throw error;
        } catch (Throwable error) {
            v4_2.a(error);
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(error);
            throw wrapped;
        }
    }
}
