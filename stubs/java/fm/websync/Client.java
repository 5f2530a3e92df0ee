// Sustituto (stand-in) de la biblioteca cliente push: habla con stubs.Servidores por lineas de
// texto ("suscribir canal", "desuscribir canal"; recibe "canal json").
package fm.websync;

import fm.SingleAction;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Client {
    PrintWriter salida;
    Map<String, SingleAction<SubscribeReceiveArgs>> canales = new ConcurrentHashMap<String, SingleAction<SubscribeReceiveArgs>>();

    public synchronized void connect(String servidor, int puerto) throws IOException {
        Socket socket = new Socket(servidor, puerto);
        salida = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), "UTF-8"), true);
        final BufferedReader entrada = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
        Thread lector = new Thread() {
            public void run() {
                try {
                    String linea;
                    while ((linea = entrada.readLine()) != null) {
                        int espacio = linea.indexOf(' ');
                        SingleAction<SubscribeReceiveArgs> accion = espacio < 0 ? null : canales.get(linea.substring(0, espacio));
                        if (accion != null) {
                            accion.invoke(new SubscribeReceiveArgs(linea.substring(espacio + 1)));
                        }
                    }
                } catch (IOException ex) {
                    System.out.println("Client push: conexion cerrada: " + ex);
                }
            }
        };
        lector.setDaemon(true);
        lector.start();
    }

    public String[] getSubscribedChannels() {
        return canales.keySet().toArray(new String[0]);
    }

    public void subscribe(SubscribeArgs args) {
        if (salida == null) {
            if (args.onFailure != null) {
                args.onFailure.invoke(new SubscribeFailureArgs(new IOException("cliente push no conectado")));
            }
            return;
        }
        canales.put(args.canal, args.onReceive);
        salida.println("suscribir " + args.canal);
        // Success is reported as soon as the subscribe line is written, with no reply from the
        // push server. The real client library reports success only after the server confirms the
        // subscription.
        if (args.onSuccess != null) {
            args.onSuccess.invoke(new SubscribeSuccessArgs());
        }
    }

    public void setCustomOnReceive(String canal, SingleAction<SubscribeReceiveArgs> accion) {
        canales.put(canal, accion);
    }

    public void unsubscribe(String canal) {
        canales.remove(canal);
        if (salida != null) {
            salida.println("desuscribir " + canal);
        }
    }
}
