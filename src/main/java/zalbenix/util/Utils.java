/*
 * Holds static helpers; sleep pauses the current thread without throwing.
 */
package zalbenix.util;

public class Utils {

    private Utils() {}

    public static void sleep(long msec) {
        try {
            Thread.sleep(msec);
        } catch (InterruptedException ex) {
            // Restores the interrupt flag so callers can still see the interruption.
            Thread.currentThread().interrupt();
            ExceptionHandler.handleException("", ex);
        }
    }
    
}
