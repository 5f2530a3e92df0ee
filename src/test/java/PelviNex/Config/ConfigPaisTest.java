/*
 * Checks the country settings and ReadConfig's attribute lookups against a temporary XML file. The
 * getRespuesta helpers read named attributes of a named element and join two, three or four of
 * them with "|".
 */
package PelviNex.Config;

import PelviNex.ConfigGlobal;

import Utiles.Usuario;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

import static org.junit.Assert.*;

public class ConfigPaisTest {

    @Test
    public void configuracionDelPais() {
        Usuario.pais = "PE";
        ConfigGlobal.SetConfigPais();
        // For PE the push server is stored as host and port joined by "|".
        assertEquals("push.mercados.example|8090", ConfigGlobal.servidorPush);
    }

    @Test
    public void reglasDeRespuesta() throws Exception {
        File xml = File.createTempFile("config", ".xml");
        FileWriter w = new FileWriter(xml);
        // a has every attribute, with w empty; sin holds NO_TIENE in y; vacio has an empty x;
        // falta has only x.
        w.write("<c><a x=\"1\" y=\"2\" z=\"3\" w=\"\"/><sin x=\"1\" y=\"NO_TIENE\" z=\"3\"/><vacio x=\"\" y=\"2\" z=\"3\"/><falta x=\"1\"/></c>");
        w.close();
        ReadConfig rc = new ReadConfig(xml.getPath(), false);
        assertEquals("3", rc.getRespuesta("a", "z"));
        // An element that isn't present gives null.
        assertNull(rc.getRespuesta("nohay", "x"));
        assertEquals("1|2", rc.getRespuesta2attr("a", "x", "y"));
        // NO_TIENE in a requested attribute makes the answer "NOK".
        assertEquals("NOK", rc.getRespuesta2attr("sin", "x", "y"));
        // An attribute that is absent appears as the text "null" and does not give "NOK".
        assertEquals("1|null", rc.getRespuesta2attr("falta", "x", "y"));
        // An empty requested attribute gives "NOK" in the three-attribute lookup.
        assertEquals("NOK", rc.getRespuesta3attr("vacio", "x", "y", "z"));
        assertEquals("1|2|3", rc.getRespuesta3attr("a", "x", "y", "z"));
        // An empty last attribute leaves a trailing "|".
        assertEquals("1|2|3|", rc.getRespuesta4attr("a", "x", "y", "z", "w"));
        System.setProperty("vfx.prueba", "valor");
        // The no-argument ReadConfig answers getValue from system properties.
        assertEquals("valor", new ReadConfig().getValue("vfx.prueba"));
    }
}
