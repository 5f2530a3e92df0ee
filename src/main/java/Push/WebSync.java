/*
 * Connects the push client to the server given in ConfigGlobal.servidorPush as "server|port". If
 * the first attempt fails, the original exception is still thrown to the caller, and a background
 * thread retries every three seconds until a connection succeeds. After that success it calls
 * isConnected on each listener registered by then.
 */
package Push;

import PelviNex.ConfigGlobal;

import fm.websync.Client;

import java.util.Vector;

/**
 * Conexion al servidor push del pais (ConfigGlobal.servidorPush, "servidor|puerto").
 */
public class WebSync {
    public Client client = new Client();
    Vector<ConexionListener> listeners = new Vector<ConexionListener>();
    /**
     * The wait between reconnection attempts is 3000 ms.
     */
    static final long ESPERA_REINTENTO = 3000;

    public void addListener(ConexionListener listener) {
        listeners.add(listener);
    }

    /**
     * Conecta al servidor push. Si falla lanza la excepcion y sigue intentando en segundo plano;
     * cuando un reintento conecta se avisa a los listeners.
     */
    public void ConectarPush() throws Exception {
        try {
            conectar();
            System.out.println("OK: WebSync Conectado a " + ConfigGlobal.servidorPush);
        } catch (Exception e) {
            System.out.println("WebSync: no se pudo conectar a " + ConfigGlobal.servidorPush + ", se reintentara: " + e);
            new Thread() {
                public void run() {
                    // The loop has no attempt limit and ends only when conectar returns without
                    // throwing.
                    while (true) {
                        try {
                            Thread.sleep(ESPERA_REINTENTO);
                            conectar();
                            break;
                        } catch (Exception ex) {
                            System.out.println("WebSync: reintento fallido: " + ex);
                        }
                    }
                    // Listeners added after the failure but before the retry succeeds are notified
                    // as well.
                    for (ConexionListener listener : listeners) {
                        listener.isConnected();
                    }
                }
            }.start();
            // The caller sees the first failure, while the retry thread carries on independently.
            throw e;
        }
    }

    void conectar() throws Exception {
        // The bar is escaped because split takes a regex, so "host|8080" gives ["host", "8080"]. A
        // value without a bar, such as "NOK", throws at servidor[1], and that is handled like any
        // other failed connection.
        String[] servidor = ConfigGlobal.servidorPush.split("\\|");
        client.connect(servidor[0], Integer.parseInt(servidor[1]));
    }
}
