/*
 * Drives the news panel from its result table to the news windows it opens. The test builds a
 * Noticias panel in the stub environment and finds its TablaBusqNoticias. The helper abrir clicks
 * a row on the event thread and returns the DespliegaNoticias found among the open windows. The
 * test then checks titles and body text, the lines handed to PanelPrint and their paging, and
 * copying the selected text to the system clipboard.
 */
package BrileVex.Noticias;

import Pruebas.Entorno;

import Utiles.Imprimir.PanelPrint;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.*;

public class NoticiasTest {

    //clic en la fila y la noticia de la ventana que se abre
    DespliegaNoticias abrir(final TablaBusqNoticias tabla, int fila) throws Exception {
        // Targets column 3 of the row. The click is placed 2 pixels inside the cell rectangle so
        // it falls within that cell and not on its edge.
        final Rectangle r = tabla.jT.getCellRect(fila, 3, true);
        // invokeAndWait makes the click, and the window it opens, finish on the event thread
        // before the window list is read below.
        SwingUtilities.invokeAndWait(() -> {
            tabla.jT.dispatchEvent(new MouseEvent(tabla.jT, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
        });
        Window[] ventanas = Window.getWindows();
        // Walks the window array from its last entry and returns the first DespliegaNoticias
        // found. The loop has no lower bound, so it expects such a window to exist.
        for (int i = ventanas.length - 1; ; i--) {
            DespliegaNoticias noticia = Entorno.buscar(ventanas[i], DespliegaNoticias.class);
            if (noticia != null) {
                return noticia;
            }
        }
    }

    @Test
    public void listaYNoticiaConCopiaEImpresion() throws Exception {
        Entorno.preparar("demo", "CL");
        TablaBusqNoticias tabla = Entorno.buscar(new Noticias(), TablaBusqNoticias.class);
        // The stub news list yields three rows. Row 1 is the IPSA item opened next and row 2 the
        // dollar item.
        assertEquals(3, tabla.jT.getRowCount());
        assertEquals("Bolsa", tabla.jT.getValueAt(1, 2));
        DespliegaNoticias ipsa = abrir(tabla, 1);
        DespliegaNoticias dolar = abrir(tabla, 2);
        assertEquals("IPSA abre al alza", ipsa.titulo);
        assertTrue(ipsa.TextoConHTML.contains("El IPSA sube 1,02%"));
        assertEquals("Dolar cae frente al peso", dolar.titulo);
        assertTrue(dolar.pDetalleNoticias.getText().contains("El dolar baja"));

        // Row 0 is the copper item, used for the print and clipboard checks.
        DespliegaNoticias cobre = abrir(tabla, 0);
        PanelPrint impresion = Entorno.buscar(cobre, PanelPrint.class);
        assertArrayEquals(new String[] {"Cobre sube por mayor demanda", "El cobre avanza 1,2% en Londres.", "Mineras & fundiciones esperan mas pedidos."}, impresion.lineas);
        PageFormat hoja = new PageFormat();
        // Page index 0 draws and index 1 returns NO_SUCH_PAGE, so the three lines fit on one page
        // of a default PageFormat.
        assertEquals(Printable.PAGE_EXISTS, impresion.print(new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB).getGraphics(), hoja, 0));
        assertEquals(Printable.NO_SUCH_PAGE, impresion.print(new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB).getGraphics(), hoja, 1));

        // Selects the whole document, from 0 to its length, so the copy button puts the full text
        // on the clipboard.
        cobre.pDetalleNoticias.select(0, cobre.pDetalleNoticias.getDocument().getLength());
        cobre.copy.doClick();
        String copiado = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        assertTrue(copiado.contains("Cobre sube por mayor demanda"));
    }
}
