package Utiles;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CustomMensajeError {

    //devuelve la traza completa de la excepcion como texto
    public static String getStackTraceCustom(Exception e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
