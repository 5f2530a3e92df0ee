/*
 * Builds the right-hand panel and uses Entorno.buscar to reach the tables inside its Indicadores
 * and MisListas children. It checks the data they load from the stubs. In indicator rows, column 0
 * holds an arrow icon whose image description tells up, down or spacer. The text cells carry fixed
 * colours, and the variation cells are green for a positive value and red for a negative one. The
 * lists table shows three symbols.
 */
package DorleVan;

import DorleVan.Indicadores.Indicadores;

import DorleVan.MisListas.MisListas;

import Pruebas.Entorno;

import Utiles.Plantillas.PantillaTabla.ColorData;
import Utiles.Plantillas.PantillaTabla.IconData;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.junit.Test;

import static org.junit.Assert.*;

public class PanelDerechoTest {

    @Test
    public void indicadoresSobreMisListas() throws Exception {
        Entorno.preparar("demo", "CL");
        PanelDerecho panel = new PanelDerecho(new JFrame());
        // buscar searches depth-first, so this is the first JTable under the Indicadores
        // component.
        TableModel ind = Entorno.buscar(Entorno.buscar(panel, Indicadores.class), JTable.class).getModel();
        assertEquals(5, ind.getRowCount());
        assertEquals(7, ind.getColumnCount());
        assertEquals("Indicador", ind.getColumnName(1));
        assertEquals("DOLAR", ind.getValueAt(0, 4).toString());
        // The icon description holds the image path, which is how the test tells the arrows apart.
        assertEquals("img/up.gif", ((IconData) ind.getValueAt(0, 0)).m_icon.getDescription());
        assertEquals("img/down.gif", ((IconData) ind.getValueAt(1, 0)).m_icon.getDescription());
        assertEquals("img/spacer.gif", ((IconData) ind.getValueAt(2, 0)).m_icon.getDescription());
        assertEquals(new Color(255, 255, 255), ((ColorData) ind.getValueAt(0, 1)).m_color);
        assertEquals(new Color(255, 204, 0), ((ColorData) ind.getValueAt(0, 2)).m_color);
        assertEquals(new Color(0, 255, 0), ((ColorData) ind.getValueAt(0, 6)).m_color);
        assertEquals(new Color(255, 0, 0), ((ColorData) ind.getValueAt(1, 6)).m_color);
        JTable listas = Entorno.buscar(Entorno.buscar(panel, MisListas.class), JTable.class);
        assertEquals(3, listas.getRowCount());
        assertEquals("COPEC", listas.getValueAt(0, 0));
        // Variations in the lists table are comma-decimal strings.
        assertEquals("-1,40", listas.getValueAt(1, 2));
    }
}
