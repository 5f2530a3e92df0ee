package Utiles;

public class detectOS {

    /**
     * Returns true when the lower-cased os.name contains "win".
     */
    public static boolean isWindows() {
        return System.getProperty("os.name").toLowerCase().contains("win");
    }
}
