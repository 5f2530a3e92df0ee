/*
 * Starts the application through PelviNex_2.main after Entorno.preparar has set the user, country
 * and session properties, and waits for FrameVFApp to show. The @BeforeClass method sets the
 * static window once and both tests share it. One test checks the user data, the child panels, the
 * push subscription and that the splash closes. The other checks that System.out and System.err
 * reach log4j and that GestionLog can turn this off.
 */
package PelviNex;

import BrileVex.Noticias.Noticias;

import DorleVan.PanelDerecho;

import Pruebas.Entorno;

import Utiles.GestionLog;
import Utiles.Usuario;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

public class InicioConSesionTest {
    static FrameVFApp ventana;

    @BeforeClass
    public static void iniciar() throws Exception {
        Entorno.preparar("demo", "CL");
        // jnlp.id becomes Usuario.id, which is checked as 7.
        System.setProperty("jnlp.id", "7");
        // Clears the username so the later check for "demo" shows that startup restored it from
        // the properties.
        Usuario.username = null;
        PelviNex_2.main(new String[0]);
        ventana = Entorno.ventana(FrameVFApp.class);
    }

    @Test
    public void abreVentanaPrincipalConPush() throws Exception {
        assertEquals("demo", Usuario.username);
        assertEquals(7, Usuario.id);
        assertEquals(JFrame.EXIT_ON_CLOSE, ventana.getDefaultCloseOperation());
        assertNotNull(Entorno.buscar(ventana, PanelDerecho.class));
        assertNotNull(Entorno.buscar(ventana, Noticias.class));
        // Exactly one channel, the Chilean indicator channel, is subscribed.
        assertArrayEquals(new String[] {"/VF37INDICACL"}, PelviNex_2.websync.client.getSubscribedChannels());
        // The splash is polled until it hides.
        Entorno.esperar(() -> !MySplash.getInstance().isVisible());
    }

    @Test
    public void salidaEstandarVaALog4j() {
        final List<LoggingEvent> eventos = new ArrayList<LoggingEvent>();
        // An in-memory appender keeps every event so the test can read what reached the root
        // logger.
        AppenderSkeleton captura = new AppenderSkeleton() {
            protected void append(LoggingEvent e) {
                eventos.add(e);
            }
            public void close() {
            }
            public boolean requiresLayout() {
                return false;
            }
        };
        assertNotNull(Logger.getRootLogger().getAppender("consola"));
        Logger.getRootLogger().addAppender(captura);
        System.out.println("linea de prueba");
        System.err.println("error de prueba");
        // While logging is off, the next println is not recorded, which is why only two events are
        // expected.
        GestionLog.CambiarStatus(false);
        System.out.println("no se registra");
        GestionLog.CambiarStatus(true);
        // Removes the capture before the asserts, so a failing assertion leaves no extra appender
        // on the shared root logger.
        Logger.getRootLogger().removeAppender(captura);
        assertEquals(2, eventos.size());
        assertEquals("linea de prueba", eventos.get(0).getMessage());
        assertEquals(Level.INFO, eventos.get(0).getLevel());
        // Standard output is logged at INFO under the "PelviNex" logger, and standard error at
        // ERROR.
        assertEquals("PelviNex", eventos.get(0).getLoggerName());
        assertEquals(Level.ERROR, eventos.get(1).getLevel());
    }
}
