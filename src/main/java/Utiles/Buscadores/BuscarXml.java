package Utiles.Buscadores;

import Utiles.Usuario;

import PelviNex.Config.CargaArch;
import PelviNex.ConfigGlobal;

import java.util.Iterator;

import org.jdom.Document;
import org.jdom.Element;

/**
 * Lee el registro de clases (xml/clases.xml): un elemento por codigo de clase, con el nombre de la
 * clase en "clase" y, si la clase lee un XML, su ruta en "ruta".
 */
public class BuscarXml {
    static final String REGISTRO = "xml/clases.xml";
    CargaArch cArch;

    public BuscarXml() {
        cArch = new CargaArch();
    }

    public BuscarXml(boolean _CPATH) {
        cArch = new CargaArch(_CPATH);
    }

    //elemento raiz del XML de la ruta, null si no se pudo leer
    public Element getXmlxRuta(String ruta) {
        Document doc = cArch.configRutas(ruta);
        return doc == null ? null : doc.getRootElement();
    }

    //codigo con que esta registrada la clase, null si no esta
    public String ObtenerNom(Class clase) {
        Element registro = getXmlxRuta(REGISTRO);
        for (Iterator i = registro.getChildren().iterator(); i.hasNext();) {
            Element e = (Element) i.next();
            if (clase.getName().equals(e.getAttributeValue("clase"))) {
                return e.getName();
            }
        }
        return null;
    }

    //ruta registrada para el codigo; {paginas} y {usuario} llevan al indice de paginas del usuario
    public String ExtraerRutaXml(String nom) {
        String ruta = getXmlxRuta(REGISTRO).getChild(nom).getAttributeValue("ruta");
        return ruta.replace("{paginas}", ConfigGlobal.rutapaginas).replace("{usuario}", String.valueOf(Usuario.username));
    }

    public Element getXml(String nom) {
        return getXmlxRuta(ExtraerRutaXml(nom));
    }
}
