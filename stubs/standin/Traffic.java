/*
 * Stand-in cloud (see README, "stubs/"): when the stand-in servers last answered the app or sent it
 * a frame, so that whoever runs the app can wait until what it sent is done.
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

    /** A socket frame went to the app. */
    public static void sent() {
        lastAnswered = System.currentTimeMillis();
    }

    /** Milliseconds since the last answer or frame; 0 while a request is being answered. */
    public static long quietMillis() {
        return IN_FLIGHT.get() > 0 ? 0 : System.currentTimeMillis() - lastAnswered;
    }
}
