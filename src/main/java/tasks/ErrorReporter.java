/* Main-thread report of an error; kind 17 hands the message to the presenter's log. */
package tasks;

import presenter.Presenter;

public final class ErrorReporter implements Runnable {
    public final int kind;
    public final Presenter presenter;
    public final String message;

    public ErrorReporter(int kind, Presenter presenter, String message) {
        this.kind = kind;
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void run() {
        switch (kind) {
            case 17:
                presenter.log(message);
                break;
        }
    }
}
