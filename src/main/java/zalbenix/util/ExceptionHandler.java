/*
 * Reports a message and an optional exception to Program.logger between two separators, and prints
 * the stack trace to standard error when Program.DEBUG is set.
 */
package zalbenix.util;

import zalbenix.Program;

public class ExceptionHandler {

    private ExceptionHandler() {

    }
    
    public static void handleException(String msg, Exception e) {
        Logger logger = Program.logger;
        // When Program.logger is null nothing is logged, and only the debug printout below can
        // still happen.
        if (logger != null) {
            logger.addSeparator();
            logger.log("Error: " + msg);
            // e is null when there is only a message, as for "Startup failed!".
            if (e != null) {
                logger.log("Exception handled: " + e.getMessage());
                // Each stack frame goes on its own log line, innermost call first.
                for (int i=0; i < e.getStackTrace().length; i++) {
                    logger.log(e.getStackTrace()[i].toString());    
                }
            }
            logger.addSeparator();
        }
        if (Program.DEBUG && e != null) {
            System.err.println("-----------------------------------------------------------------");
            e.printStackTrace();
            System.err.println("=================================================================");
        }
    }

}
