/*
 * Checks how Indicadores reacts to an XML document from the stub web folder that the test edits in
 * place. After the first update the new value is in model column 5 and column 0 is drawn by a
 * NoBlinkTabCell. Removing a header entry and updating again changes the table's column count. The
 * second test calls BlinkTabCell directly to show that only rows whose data differ between the
 * previous and current arrays are highlighted.
 */
package DorleVan.Indicadores;

import Pruebas.Entorno;

import Utiles.ClasesBlink.BlinkTabCell;
import Utiles.ClasesBlink.NoBlinkTabCell;

import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.util.List;

import javax.swing.JTable;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.Test;

import static org.junit.Assert.*;

public class ActualizaIndicadoresTest {

    @Test
    public void actualizaDatosYEstructuraConBlink() throws Exception {
        Entorno.preparar("demo", "CL");
        Indicadores ind = new Indicadores();
        // The stub file has an .asp name but holds XML, and SAXBuilder parses it as such.
        Document doc = new SAXBuilder().build(new File("stubs/www/xml_vjava/home/indicadores.asp"));
        ((Element) doc.getRootElement().getChildren("col").get(0)).getChild("valor").setText("960,00");
        ind.ActualizaIndicadores(doc);
        assertEquals("960,00", ind.modelTab.getValueAt(0, 5).toString());
        Object renderer = ind.tIndicadores.getColumnModel().getColumn(0).getCellRenderer();
        assertTrue(renderer instanceof NoBlinkTabCell && !(renderer instanceof BlinkTabCell));

        List columnas = doc.getRootElement().getChild("header").getChildren();
        // Removes the fourth header child. The next update rebuilds the structure with six
        // columns.
        columnas.remove(3);
        ind.ActualizaIndicadores(doc);
        assertEquals(6, ind.tIndicadores.getColumnCount());
    }

    @Test
    public void blinkDestacaSoloFilasCambiadas() {
        Object[][] anteriores = {{"1", "a"}, {"2", "b"}};
        // Row 0 is the same in both arrays. Row 1 differs in its first cell ("2" before, "3" now).
        Object[][] actuales = {{"1", "a"}, {"3", "b"}};
        JTable tabla = new JTable(2, 1);
        tabla.setBackground(Color.blue);
        BlinkTabCell blink = new BlinkTabCell(actuales, anteriores, Color.white, 0);
        // The unchanged row keeps the table background, blue.
        assertEquals(Color.blue, blink.getTableCellRendererComponent(tabla, "x", false, false, 0, 0).getBackground());
        Component cambiada = blink.getTableCellRendererComponent(tabla, "x", false, false, 1, 0);
        assertEquals(Color.white, cambiada.getBackground());
        // The changed row gets the given white background, and its foreground takes the table
        // background colour.
        assertEquals(Color.blue, cambiada.getForeground());
        // With no previous array, row 0 counts as changed.
        assertTrue(new BlinkTabCell(actuales, null, Color.white, 0).cambio(0));
    }
}
