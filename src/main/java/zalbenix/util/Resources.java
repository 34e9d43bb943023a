/*
 * Loads a properties file into a resource bundle once, in the constructor, and reads typed values
 * from it. Lookups never throw for a missing key: getString logs the problem and returns an empty
 * string, and getInt and getBoolean build on getString.
 */
package zalbenix.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;

public class Resources {

    public Resources(String fname) throws FileNotFoundException, IOException {
        file = fname;   
        load();
    }

    protected void load() throws FileNotFoundException, IOException {
        // The stream is closed as soon as the bundle has read it.
        try (FileInputStream in = new FileInputStream(file)) {
            resources = new PropertyResourceBundle(in);
        }
    }

    public String getString(String key) {
        try {
            return resources.getString(key);
        } catch (MissingResourceException ex) {
            ExceptionHandler.handleException("Resource not found", ex);
            return MISSING_STRING;
        }
    }

    public int getInt(String key) {
        String s = getString(key);
        int i = 0;
        try {
            // A missing key yields "", which fails to parse, so the problem is logged twice and 0
            // is returned; " 5" fails too because nothing is trimmed.
            i = Integer.parseInt(s);
        } catch (NumberFormatException ex) {
            ExceptionHandler.handleException("Resource " + s + " is not an integer.", ex);
            return MISSING_INT;
        }
        return i;
    }

    public boolean getBoolean(String key) {
        String s = getString(key).trim().toUpperCase();
        // For example "true " or "t" give true, whereas "yes", "0" or a missing key give false.
        return s.equals("1") || s.equals("TRUE") || s.equals("T");
    }

    public boolean exists(String key) {
        try {
            // Unlike getString, this lookup logs nothing when the key is absent.
            resources.getString(key);
        } catch (MissingResourceException ex) {
            return false;   
        }
        return true;
    }

    private static final String MISSING_STRING = "";
    private static final int MISSING_INT = 0;

    private PropertyResourceBundle resources;
    private String file;

}
