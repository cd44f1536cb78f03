/*
 * Stand-in cloud (see README, "stubs/"): when the stand-in HTTP servers last answered the app, so
 * that whoever runs the app can wait until the requests it sent are done.
 */
package standin;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class Traffic {
    private static final AtomicInteger IN_FLIGHT = new AtomicInteger();
    private static volatile long lastAnswered;

    private Traffic() {
    }

    /** The dispatcher, noting each request it answers. */
    public static Dispatcher noted(final Dispatcher dispatcher) {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                IN_FLIGHT.incrementAndGet();
                try {
                    return dispatcher.dispatch(request);
                } finally {
                    lastAnswered = System.currentTimeMillis();
                    IN_FLIGHT.decrementAndGet();
                }
            }
        };
    }

    /** Milliseconds since the last answer; 0 while a request is being answered. */
    public static long quietMillis() {
        return IN_FLIGHT.get() > 0 ? 0 : System.currentTimeMillis() - lastAnswered;
    }
}
