package Utiles.ClasesBlink;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/**
 * Destaca (colores invertidos) las filas cuyo valor de blink en la posicion indice cambio entre
 * anteriores y actuales; una fila sin valor anterior cuenta como cambiada.
 */
public class BlinkTabCell extends NoBlinkTabCell {
    Object[][] actuales;
    Object[][] anteriores;
    int indice;

    public BlinkTabCell(Object[][] actuales, Object[][] anteriores, Color cString, int indice) {
        super(cString);
        this.actuales = actuales;
        this.anteriores = anteriores;
        this.indice = indice;
    }

    public boolean cambio(int fila) {
        if (anteriores == null || fila >= anteriores.length) {
            return true;
        }
        return !String.valueOf(actuales[fila][indice]).equals(String.valueOf(anteriores[fila][indice]));
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (row < actuales.length && cambio(row)) {
            setBackground(cString);
            setForeground(table.getBackground());
        }
        return this;
    }
}
