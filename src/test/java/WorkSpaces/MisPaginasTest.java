/*
 * Builds the main frame for a new user, which writes the user's page file and the default pages.
 * It then opens pages from the first menu: item 0 opens all pages as tabs and item 3 opens a
 * single page. abrirDesdeMenu fires the menu listeners, clicks the item and completes the progress
 * bar. It then waits for a new FrameMisPag and returns its tabbed pane.
 */
package WorkSpaces;

import PelviNex.ConfigGlobal;
import PelviNex.FrameVFApp;

import DorleVan.Indicadores.Indicadores;

import Pruebas.Entorno;

import Utiles.BarraProgreso.Barra;

import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuListener;

import org.junit.Test;

import static org.junit.Assert.*;

public class MisPaginasTest {

    /**
     * Collects showing FrameMisPag windows in getWindows order.
     */
    List<Window> paginas() {
        List<Window> ventanas = new ArrayList<Window>();
        for (Window w : Window.getWindows()) {
            if (w instanceof FrameMisPag && w.isShowing()) {
                ventanas.add(w);
            }
        }
        return ventanas;
    }

    //abre desde el menu "Mis Paginas": Barra se muestra y se cierra sola
    JTabbedPane abrirDesdeMenu(final JMenu menu, final int item) throws Exception {
        // The count taken before the click is the index the new window is expected to have, so the
        // lookup relies on it being added after the existing ones.
        final int antes = paginas().size();
        SwingUtilities.invokeLater(() -> {
            for (MenuListener l : menu.getMenuListeners()) {
                // menuSelected is called by hand with a null event because no real menu is opened.
                // The listeners run before the item is clicked.
                l.menuSelected(null);
            }
            menu.getItem(item).doClick();
        });
        final Barra barra = Entorno.ventana(Barra.class);
        // Sets the bar to 100 so it closes and the page can appear.
        barra.updateBar(100);
        Entorno.esperar(() -> !barra.isShowing() && paginas().size() > antes);
        return Entorno.buscar(paginas().get(antes), JTabbedPane.class);
    }

    @Test
    public void paginasPorDefectoTodasYUna() throws Exception {
        Entorno.preparar("nuevo", "CL");
        FrameVFApp principal = new FrameVFApp();
        assertTrue(new File(ConfigGlobal.rutapaginas + "nuevo.xml").exists());
        assertTrue(new File(ConfigGlobal.rutapaginas + "Mercado.xml").exists());
        assertTrue(new File(ConfigGlobal.rutapaginas + "Noticias.xml").exists());
        JMenu menu = principal.getJMenuBar().getMenu(0);

        JTabbedPane todas = abrirDesdeMenu(menu, 0);
        assertTrue(todas.getTopLevelAncestor() instanceof FrameMisPag);
        assertEquals(2, todas.getTabCount());
        assertEquals("Mercado", todas.getTitleAt(0));
        JInternalFrame[] paneles = ((JDesktopPane) todas.getComponentAt(0)).getAllFrames();
        assertEquals(2, paneles.length);
        // The order of the internal frames is not fixed, so the indicators frame is picked by its
        // title.
        JInternalFrame indicadores = "Indicadores".equals(paneles[0].getTitle()) ? paneles[0] : paneles[1];
        assertEquals("Indicadores", indicadores.getTitle());
        // Position and size come from the default Mercado page file.
        assertEquals(new Rectangle(10, 10, 260, 160), indicadores.getBounds());
        assertNotNull(Entorno.buscar(indicadores, Indicadores.class));
        assertTrue(((FrameMisPag) todas.getTopLevelAncestor()).getJMenuBar() instanceof ImageMenuBar);

        JTabbedPane una = abrirDesdeMenu(menu, 3);
        assertEquals(1, una.getTabCount());
        assertEquals("Noticias", una.getTitleAt(0));
    }
}
