package Utiles.Buscadores;

import javax.swing.JFrame;

import org.jdom.Element;

public class BuscarClases {

    /**
     * Nueva instancia de la clase registrada bajo codigo: con el constructor (JFrame) si se da padre
     * y la clase lo tiene, si no con el constructor sin argumentos. Un codigo sin clase da null.
     */
    public Object clase(String codigo, String ruta, String titulo, JFrame padre, boolean modal, String extra) {
        try {
            Element e = new BuscarXml().getXmlxRuta(BuscarXml.REGISTRO).getChild(codigo);
            String nombre = e == null ? null : e.getAttributeValue("clase");
            if (nombre == null) {
                System.out.println("BuscarClases: sin clase registrada para " + codigo);
                return null;
            }
            Class c = Class.forName(nombre);
            if (padre != null) {
                try {
                    return c.getConstructor(JFrame.class).newInstance(padre);
                } catch (NoSuchMethodException ex) {
                    System.out.println("BuscarClases: " + nombre + " sin constructor (JFrame)");
                }
            }
            return c.newInstance();
        } catch (Exception ex) {
            System.out.println("Error BuscarClases " + codigo + ": " + ex);
            return null;
        }
    }
}
