package b1;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import app.norralix.ObservableViewModel;

/**
 * One class in two roles: the binding of a user's chat message row (a its root, b its text), and
 * the receiver of a view model's loaded list (kind 1), which it publishes as the model's results.
 */
public final class d_2 implements SingleObserver {
    public final int kind;
    public final Object a;
    public final Object b;

    public d_2(Object a, Object b) {
        this.kind = 0;
        this.a = a;
        this.b = b;
    }

    public d_2(int kind, ObservableViewModel model) {
        this.kind = kind;
        this.a = model;
        this.b = null;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        ((ObservableViewModel) a).disposables.add(disposable);
    }

    @Override
    public void onSuccess(Object list) {
        ((ObservableViewModel) a).results.setValue(list);
    }

    @Override
    public void onError(Throwable error) {
        error.printStackTrace();
    }
}
