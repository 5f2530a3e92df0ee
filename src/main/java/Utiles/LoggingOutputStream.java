/*
 * Collects bytes until a '\n' and then logs the collected line at the given level, dropping a
 * trailing '\r'. A final line without '\n' stays buffered until a newline arrives.
 */
package Utiles;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * OutputStream que envia cada linea terminada al logger con el nivel dado.
 */
public class LoggingOutputStream extends OutputStream {
    Logger log;
    Level nivel;
    ByteArrayOutputStream linea = new ByteArrayOutputStream();

    public LoggingOutputStream(Logger log, Level nivel) {
        this.log = log;
        this.nivel = nivel;
    }

    /**
     * The method is synchronized so that writes from several threads do not mix bytes into the
     * same buffered line.
     */
    @Override
    public synchronized void write(int b) {
        if (b == '\n') {
            // Decoding a whole line at once keeps multi-byte characters intact, using the platform
            // default charset.
            String texto = linea.toString();
            linea.reset();
            if (texto.endsWith("\r")) {
                texto = texto.substring(0, texto.length() - 1);
            }
            log.log(nivel, texto);
        } else {
            linea.write(b);
        }
    }
}
