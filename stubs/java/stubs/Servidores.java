// Sustitutos (stand-ins) del servidor web de mercados y del servidor push, que no se pueden tener
// aqui. Web: sirve los archivos de stubs/www por la ruta de la URL (sin la consulta), por http en
// el puerto 80 y https en el 443, con un certificado autofirmado que keytool crea al iniciar en
// stubs/almacen.p12. Push (puerto 8090): por lineas de texto, "suscribir canal",
// "desuscribir canal" y "publicar canal json"; lo publicado en un canal llega como "canal json" a
// sus suscritos. Se inicia desde la raiz del proyecto.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Servidores {
    static final String ALMACEN = "stubs/almacen.p12";
    static final char[] CLAVE = "cambiame".toCharArray();
    static final int PUERTO_PUSH = 8090;
    static Map<String, Set<PrintWriter>> suscritos = new ConcurrentHashMap<String, Set<PrintWriter>>();
    static boolean iniciados = false;

    public static void main(String[] args) throws Exception {
        iniciar();
        System.out.println("Servidores sustitutos: web en 80 y 443, push en " + PUERTO_PUSH);
    }

    //inicia los servidores una vez; si los puertos ya estan tomados supone que ya corren
    public static synchronized void iniciar() throws Exception {
        if (iniciados) {
            return;
        }
        iniciados = true;
        try {
            iniciarPush();
        } catch (BindException ex) {
            System.out.println("Servidor push ya iniciado: " + ex);
            return;
        }
        if (!new File(ALMACEN).exists()) {
            new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair", "-alias", "mercados",
                    "-keyalg", "RSA", "-dname", "CN=www.mercados.example", "-ext", "san=dns:www.mercados.example,dns:vfx.mercados.example",
                    "-validity", "3650", "-keystore", ALMACEN, "-storepass", new String(CLAVE)).inheritIO().start().waitFor();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(80), 0);
        http.createContext("/", new Archivos());
        http.start();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(new FileInputStream(ALMACEN), CLAVE);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, CLAVE);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", new Archivos());
        https.start();
    }

    static class Archivos implements HttpHandler {
        public void handle(HttpExchange ex) throws IOException {
            File archivo = new File("stubs/www", ex.getRequestURI().getPath());
            byte[] cuerpo = archivo.isFile() ? Files.readAllBytes(archivo.toPath()) : new byte[0];
            ex.getResponseHeaders().set("Content-Type", "text/xml");
            ex.sendResponseHeaders(archivo.isFile() ? 200 : 404, cuerpo.length == 0 ? -1 : cuerpo.length);
            OutputStream os = ex.getResponseBody();
            os.write(cuerpo);
            os.close();
        }
    }

    static void iniciarPush() throws IOException {
        final ServerSocket servidor = new ServerSocket(PUERTO_PUSH);
        Thread aceptar = new Thread() {
            public void run() {
                while (true) {
                    try {
                        final Socket s = servidor.accept();
                        new Thread() {
                            public void run() {
                                atender(s);
                            }
                        }.start();
                    } catch (IOException ex) {
                        System.out.println("Push: " + ex);
                    }
                }
            }
        };
        aceptar.setDaemon(true);
        aceptar.start();
    }

    static void atender(Socket s) {
        PrintWriter salida = null;
        try {
            salida = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), "UTF-8"), true);
            BufferedReader entrada = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
            String linea;
            while ((linea = entrada.readLine()) != null) {
                String[] partes = linea.trim().split(" ", 3);
                if (partes.length < 2) {
                    continue;
                }
                suscritos.putIfAbsent(partes[1], ConcurrentHashMap.<PrintWriter>newKeySet());
                if (partes[0].equals("suscribir")) {
                    suscritos.get(partes[1]).add(salida);
                } else if (partes[0].equals("desuscribir")) {
                    suscritos.get(partes[1]).remove(salida);
                } else if (partes[0].equals("publicar") && partes.length == 3) {
                    for (PrintWriter w : suscritos.get(partes[1])) {
                        w.println(partes[1] + " " + partes[2]);
                    }
                }
            }
            s.close();
        } catch (IOException ex) {
            System.out.println("Push: " + ex);
        }
        for (Set<PrintWriter> canal : suscritos.values()) {
            canal.remove(salida);
        }
    }
}
