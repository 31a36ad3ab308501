package tasks;

import io.reactivex.functions.Consumer;

/**
 * Error handlers installed at startup, chosen by kind. Kind 27 takes the RxJava errors that no
 * subscriber could receive (for example from a task disposed while it ran): they are printed, so
 * they do not end the app.
 */
public final class ErrorHandlerFactory implements Consumer<Throwable> {

    public final int kind;

    public ErrorHandlerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
    }
}
