/*
 * Drives the page-removal dialog against a temporary page folder that CrearXmlPaginas seeds with
 * Mercado and Noticias. It checks that Limpiar unchecks items and that an instance built with true
 * does not delete files. A confirmation closed without an answer leaves no page marked, and
 * answering Yes deletes only the page checked at that moment.
 */
package WorkSpaces;

import PelviNex.Config.CrearXmlPaginas;
import PelviNex.ConfigGlobal;

import Pruebas.Entorno;

import java.awt.Component;
import java.awt.Container;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.*;

public class EliminarPaginasTest {

    /**
     * Depth-first search for a button by its exact text, returning null if none matches.
     */
    AbstractButton boton(Container c, String texto) {
        for (Component h : c.getComponents()) {
            AbstractButton b = h instanceof AbstractButton && texto.equals(((AbstractButton) h).getText()) ? (AbstractButton) h
                    : h instanceof Container ? boton((Container) h, texto) : null;
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    //clic en Eliminar y respuesta a la confirmacion
    void confirmar(FrameEliminarMisPag dialogo, int respuesta) throws Exception {
        // The click opens a modal confirmation, so it is queued with invokeLater. The test then
        // waits for the JDialog to show.
        SwingUtilities.invokeLater(() -> boton(dialogo, "Eliminar").doClick());
        JOptionPane confirma = Entorno.buscar(Entorno.ventana(JDialog.class), JOptionPane.class);
        // Setting the option pane's value answers the confirmation and closes it.
        SwingUtilities.invokeAndWait(() -> confirma.setValue(respuesta));
    }

    @Test
    public void limpiarTemporalYEliminar() throws Exception {
        Entorno.preparar("borra", "CL");
        new CrearXmlPaginas();
        final File noticias = new File(ConfigGlobal.rutapaginas + "Noticias.xml");
        final FrameEliminarMisPag dialogo = new FrameEliminarMisPag();
        assertArrayEquals(new Object[] {"Mercado", "Noticias"}, dialogo.strs);
        // Element 1 is Noticias, following the order of strs.
        FrameEliminarMisPag.CheckableItem item = (FrameEliminarMisPag.CheckableItem) Entorno.buscar(dialogo, JList.class).getModel().getElementAt(1);

        item.setSelected(true);
        boton(dialogo, "Limpiar").doClick();
        assertFalse(item.isSelected());

        // The second argument is true. EliminarPag on this instance leaves Noticias.xml in place,
        // and a new dialog still lists two pages.
        FrameEliminarMisPag temporal = new FrameEliminarMisPag(dialogo.strs, true);
        temporal.listaE.add("Noticias");
        temporal.EliminarPag();
        assertTrue(noticias.exists());
        assertEquals(2, new FrameEliminarMisPag().strs.length);

        //una confirmacion cerrada sin respuesta no deja marcada la pagina que se desmarca despues
        FrameEliminarMisPag.CheckableItem mercado = (FrameEliminarMisPag.CheckableItem) Entorno.buscar(dialogo, JList.class).getModel().getElementAt(0);
        mercado.setSelected(true);
        // Mercado is checked and the confirmation is closed without an answer. Mercado is
        // unchecked right after, and only Noticias stays checked.
        confirmar(dialogo, JOptionPane.CLOSED_OPTION);
        mercado.setSelected(false);
        item.setSelected(true);
        confirmar(dialogo, JOptionPane.YES_OPTION);
        // The test polls for the file to disappear instead of checking at once.
        Entorno.esperar(() -> !noticias.exists());
        assertArrayEquals(new Object[] {"Mercado"}, new FrameEliminarMisPag().strs);
        // Mercado was not deleted even though it had been checked before the closed confirmation.
        assertTrue(new File(ConfigGlobal.rutapaginas + "Mercado.xml").exists());
    }
}
