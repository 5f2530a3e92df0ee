/*
 * Checks that WebSync, when its push server is unreachable, throws from ConectarPush but keeps
 * retrying. It then calls its listeners once a server listens on the configured port.
 */
package Push;

import PelviNex.ConfigGlobal;

import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import static org.junit.Assert.*;

public class WebSyncTest {

    @Test
    public void reintentaYAvisaAlConectar() throws Exception {
        // Port 0 makes the system pick a free port. It is closed at once so nothing listens there
        // at first.
        ServerSocket libre = new ServerSocket(0);
        int puerto = libre.getLocalPort();
        libre.close();
        ConfigGlobal.servidorPush = "localhost|" + puerto;
        final CountDownLatch avisado = new CountDownLatch(1);
        WebSync ws = new WebSync();
        ws.addListener(() -> avisado.countDown());
        try {
            ws.ConectarPush();
            fail("el servidor push no esta iniciado");
        } catch (Exception esperado) {
        }
        // A failed connection doesn't call the listener.
        assertEquals(1, avisado.getCount());
        ServerSocket servidor = new ServerSocket(puerto);
        // Waits up to 10 seconds for a retry to reach the server that is now listening.
        assertTrue(avisado.await(10, TimeUnit.SECONDS));
        servidor.close();
    }
}
