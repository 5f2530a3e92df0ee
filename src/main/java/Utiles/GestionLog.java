package Utiles;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;

public class GestionLog {

    //activa o desactiva todo el log, sin cambiar los niveles configurados en log4j.properties
    public static void CambiarStatus(boolean activo) {
        LogManager.getLoggerRepository().setThreshold(activo ? Level.ALL : Level.OFF);
    }
}
