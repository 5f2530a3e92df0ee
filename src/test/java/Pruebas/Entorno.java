/*
 * Holds shared helpers for the tests. preparar starts the stub servers and writes one user,
 * country and session into Usuario and into the jnlp system properties, with a fresh page folder
 * each time. publicar sends one command line to the push stub. esperar polls a condition until it
 * holds or times out. ventana uses esperar to find a showing window of a given type, and buscar
 * searches a component tree for a type.
 */
package Pruebas;

import Utiles.Usuario;

import PelviNex.ConfigGlobal;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import stubs.Servidores;

//Servidores sustitutos, usuario de prueba y esperas para las pruebas
public class Entorno {

    public static void preparar(String usuario, String pais) throws Exception {
        Servidores.iniciar();
        Usuario.username = usuario;
        Usuario.pais = pais;
        Usuario.sesion = "s1";
        System.setProperty("jnlp.usuario", usuario);
        System.setProperty("jnlp.pais", pais);
        System.setProperty("jnlp.sesion", "s1");
        // Each call makes a new temporary folder, so page files written by one test are not seen
        // by the next. The trailing separator is there because callers append file names directly.
        ConfigGlobal.rutapaginas = Files.createTempDirectory("paginas").toString() + File.separator;
    }

    public static void publicar(String canal, String json) throws Exception {
        // Opens a new connection for each message and sends the single line "publicar <canal>
        // <json>" to local port 8090.
        Socket s = new Socket("127.0.0.1", 8090);
        new PrintWriter(s.getOutputStream(), true).println("publicar " + canal + " " + json);
        s.close();
    }

    public static void esperar(Callable<Boolean> condicion) throws Exception {
        // Checks up to 150 times with 100 ms sleeps, about 15 seconds, stopping as soon as the
        // condition holds.
        for (int i = 0; i < 150 && !condicion.call(); i++) {
            Thread.sleep(100);
        }
        // One last check after the loop. A timeout raises AssertionError so the calling test
        // fails.
        if (!condicion.call()) {
            throw new AssertionError("condicion no cumplida");
        }
    }

    public static <T extends Window> T ventana(final Class<T> tipo) throws Exception {
        final Window[] hallada = new Window[1];
        esperar(new Callable<Boolean>() {
            public Boolean call() {
                // The loop does not stop at a match, so the last showing window of the type in
                // getWindows order is the one returned.
                for (Window w : Window.getWindows()) {
                    if (tipo.isInstance(w) && w.isShowing()) {
                        hallada[0] = w;
                    }
                }
                return hallada[0] != null;
            }
        });
        return tipo.cast(hallada[0]);
    }

    /**
     * Searches depth-first and returns c itself when it matches. Only a Container is searched
     * further, and null means no match anywhere in the tree.
     */
    public static <T> T buscar(Component c, Class<T> tipo) {
        if (tipo.isInstance(c)) {
            return tipo.cast(c);
        }
        if (c instanceof Container) {
            for (Component hijo : ((Container) c).getComponents()) {
                T t = buscar(hijo, tipo);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
