package Utiles.ClasesBlink;

import Utiles.Plantillas.PantillaTabla.ColorData;
import Utiles.Plantillas.PantillaTabla.ColorTableCellRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/**
 * Dibuja la columna sin destacar: el texto en su color sobre el fondo de la tabla.
 */
public class NoBlinkTabCell extends ColorTableCellRenderer {
    Color cString;

    public NoBlinkTabCell(Color cString) {
        this.cString = cString;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setBackground(table.getBackground());
        if (!(value instanceof ColorData)) {
            setForeground(cString);
        }
        return this;
    }
}
