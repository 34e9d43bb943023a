package zalbenix.util;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;

/**
 * Logs messages to the console and to a file.
 */

public class Logger {

    /**
     * Replaces the first "%" character in the text with the current
     * year, month, day, hour, minute and second, written one after another.
     */
    private static String addDate(String txt) {
        // Only the first "%" is replaced. The fields are joined without padding or separators, so
        // the length of the result varies. Calendar.MONTH counts from 0, hence the + 1.
        int x = txt.indexOf("%");
        if (x >= 0) {
            Calendar c = Calendar.getInstance();
            return txt.substring(0, x) + c.get(Calendar.YEAR) +
                (c.get(Calendar.MONTH) + 1) +
                c.get(Calendar.DAY_OF_MONTH) +
                c.get(Calendar.HOUR_OF_DAY) +
                c.get(Calendar.MINUTE) +
                c.get(Calendar.SECOND) +
                txt.substring(x + 1, txt.length());
        } else {
            return txt;
        }
        
    }
    
    /**
     * Enabled by default. Console output is off and there is no file until they are set.
     */
    public Logger() {
        setEnabled(true);
    }

    public Logger(boolean toConsole, String fname) {
        this();
        // The file is opened before anything is logged, so the blank line below reaches it.
        setLogFile(fname);
        setLogToConsole(toConsole);
        // Written before timestamps are switched on, so this is a bare empty line separating runs
        // in the appended file.
        log("");
        setDateTimeLogged(true);
    }

    public void setLogFile(String fname) {
        try {
            // Closes the previous file before another one replaces it.
            if (file != null) {
                outf.close();   
            }
            file = fname;
            if (file != null) {
                file = addDate(file);
                // Opened in append mode with auto-flush, so each logged line reaches the file at
                // once.
                outf = new PrintWriter(new FileWriter(file, true), true);
            }
        } catch (IOException ex) {
            ExceptionHandler.handleException("", ex);
        }
    }

    public void log(Object obj, String txt) {
        if (!isEnabled()) return;
        String msg = "";
        // The line has the form "name    date - class: text", and each part is added only when
        // set.
        if (getName() != null) {
            msg += getName() + "    ";
        }
        if (isDateTimeLogged()) {
            msg += Calendar.getInstance().getTime() + " - ";
        }
        if (obj != null) {
            msg += obj.getClass().getName() + ": ";
        }
        msg += txt;
        if (getLogToConsole()) System.out.println(msg);
        if (outf != null) {
            outf.println(msg);
        }
    }

    public void log(String txt) {
        log(null, txt);
    }
    
    public void addSeparator() {
        log(SEPARATOR);
    }
    
    public void addLine() {
        log("");
    }

    /**
     * Tells whether the current date and time are added to the output.
     */
    public boolean isDateTimeLogged() {
        return dateTimeLogged;
    }

    /**
     * Sets whether the current date and time will be added to the logged text.
     */
    public void setDateTimeLogged(boolean dateTimeLogged) {
        this.dateTimeLogged = dateTimeLogged;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getLogToConsole() {
        return logToConsole;
    }

    public void setLogToConsole(boolean logToConsole) {
        this.logToConsole = logToConsole;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private static final String SEPARATOR =
        "=================================================================================";

    private String name;
    private String file;
    private PrintWriter outf;
    private boolean dateTimeLogged;
    private boolean logToConsole;
    private boolean enabled;
}
