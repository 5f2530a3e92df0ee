/*
 * Connects the push client to the stub push server and publishes JSON messages on the indicator
 * channel through Entorno.publicar. It polls the panel's model until the formatted value appears,
 * then checks the colour and format of the variation cell. A second Indicadores keeps the channel
 * count at one and takes over the messages from the first panel. Disabling that panel drops the
 * subscription, so a later message changes nothing.
 */
package DorleVan.Indicadores;

import PelviNex.ConfigGlobal;
import PelviNex.PelviNex_2;

import Pruebas.Entorno;

import Utiles.Plantillas.PantillaTabla.ColorData;

import java.awt.Color;

import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.*;

public class PushIndicadoresTest {

    @Test
    public void actualizaPorPushYSeDesuscribe() throws Exception {
        Entorno.preparar("demo", "CL");
        // Loads the country settings, including the push server address, before connecting.
        ConfigGlobal.SetConfigPais();
        PelviNex_2.websync.ConectarPush();
        final Indicadores ind = new Indicadores();
        // Gives the new panel time to subscribe before the first message is published.
        Thread.sleep(300);
        Entorno.publicar("/VF37INDICACL", "{\"nemotecnico\":\"DOLAR\",\"valor\":\"1950.123\",\"variacion_porcentaje\":\"-0.5\"}");
        // 1950.123 is shown with a dot for thousands, a comma for decimals and two decimals:
        // "1.950,12".
        Entorno.esperar(() -> "1.950,12".equals(ind.modelTab.getValueAt(0, 5).toString()));
        // An empty invokeAndWait flushes pending event-thread work, so the variation cell written
        // with the value is in place before it is read.
        SwingUtilities.invokeAndWait(() -> { });
        ColorData variacion = (ColorData) ind.modelTab.getValueAt(0, 6);
        // -0.5 becomes " -0,50" with a leading space, and is coloured red because it is negative.
        assertEquals(" -0,50", variacion.toString());
        assertEquals(new Color(255, 0, 0), variacion.m_color);
        Entorno.publicar("/VF37INDICACL", "{\"nemotecnico\":\"EURO\",\"valor\":\"1020.5\",\"variacion_porcentaje\":\"0.25\"}");
        // The EURO row is shown with four decimals: "1020.5" becomes "1.020,5000", while the DOLAR
        // row above uses two.
        Entorno.esperar(() -> "1.020,5000".equals(ind.modelTab.getValueAt(1, 5).toString()));
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("0,2500", ind.modelTab.getValueAt(1, 6).toString());

        //un segundo panel reemplaza el receptor del canal ya suscrito
        final Indicadores otro = new Indicadores();
        // Building the second panel leaves one subscribed channel, not two.
        assertEquals(1, PelviNex_2.websync.client.getSubscribedChannels().length);
        Entorno.publicar("/VF37INDICACL", "{\"nemotecnico\":\"DOLAR\",\"valor\":\"951\",\"variacion_porcentaje\":\"0\"}");
        Entorno.esperar(() -> "951,00".equals(otro.modelTab.getValueAt(0, 5).toString()));
        // The first panel no longer receives messages, so it keeps the value from before.
        assertEquals("1.950,12", ind.modelTab.getValueAt(0, 5).toString());

        //deshabilitar el panel termina la suscripcion
        otro.setEnabled(false);
        assertEquals(0, PelviNex_2.websync.client.getSubscribedChannels().length);
        Entorno.publicar("/VF37INDICACL", "{\"nemotecnico\":\"DOLAR\",\"valor\":\"952\",\"variacion_porcentaje\":\"0\"}");
        // A missing change can't be polled for, so the test waits a fixed time before checking
        // that the old value remains.
        Thread.sleep(500);
        assertEquals("951,00", otro.modelTab.getValueAt(0, 5).toString());
        // Text that isn't numeric is formatted as "--".
        assertEquals("--", ind.formatearNumero2Dec("abc"));
    }
}
