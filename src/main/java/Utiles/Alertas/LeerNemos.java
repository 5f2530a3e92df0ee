/*
 * Fetches XML feeds over HTTP through RequestWEB, parses them with JDOM and turns them into plain
 * collections or single strings. Each fetching method follows the same path: build a URL (fixed,
 * from the pais and user system properties, or from its arguments), request it by GET or POST
 * decoded as windows-1252, trim it, treat an empty body as no data, re-encode the text to bytes
 * and parse it with a non-validating SAXBuilder before walking named children of the root. Caught
 * failures are printed to standard output, not thrown, and most methods then return null, while
 * leerXmlNemotecnicos returns an empty list. The fields are only set at construction, so the
 * methods can be called in any order.
 */
package Utiles.Alertas;

import Utiles.CustomMensajeError;
import Utiles.RequestWEB;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.JDOMParseException;
import org.jdom.input.SAXBuilder;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class LeerNemos {

    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    Document documento;
    /**
     * Market code read once from the jnlp.pais system property; leerXml, leerXmlNemotecnicos and
     * ObtenerAcciones call equals on it, so it must be set before those calls.
     */
    String pais = System.getProperty("jnlp.pais");
    /**
     * Used only by ObtenerAcciones; obtenerEstado and obtenerNovedades take their own user
     * parameter, which hides this field.
     */
    String user = System.getProperty("jnlp.usuario");
    String urlAlertas = "http://vfx.mercados.example/xml_vjava/alertas/";

    /**
     * Returns the tag names of the root's child elements, not their text: for a root holding
     * elements ABC and XYZ the result is [ABC, XYZ]. Returns null when the body is empty or when
     * parsing or I/O fails.
     */
    public Vector leerXml() {
        try {
            String ruta = "";
            // The codes with an M prefix pick the Mila files, and the other three pick the local
            // files; any other code leaves ruta empty.
            if (pais.equals("MCL")) {
                ruta = urlAlertas + "nemosMilaCL.xml";
            } else if (pais.equals("MPE")) {
                ruta = urlAlertas + "nemosMilaPE.xml";
            } else if (pais.equals("MCO")) {
                ruta = urlAlertas + "nemosMilaCO.xml";
            } else if (pais.equals("CL")) {
                ruta = urlAlertas + "nemosCL.xml";
            } else if (pais.equals("CO")) {
                ruta = urlAlertas + "nemosCO.xml";
            } else if (pais.equals("PE")) {
                ruta = urlAlertas + "nemosPE.xml";
            }
            String xmlString = RequestWEB.MethodGET(ruta, "windows-1252").trim();

            if (xmlString.equals("")) {
                return null;
            } else {

                Vector nuevo = new Vector();

                // The text is encoded back with the same charset it was decoded with, so the
                // parser gets the same bytes that were read.
                InputStream flujo = new ByteArrayInputStream(xmlString.getBytes("windows-1252"));
                // The builder does not validate, and external general and parameter entities are
                // turned off, so entity references in the feed are not loaded.
                SAXBuilder builder = new SAXBuilder(false);
                builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
                builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

                org.jdom.Document doc;
                doc = builder.build(flujo);
                Element root = doc.getRootElement();
                List nodos = root.getChildren();
                for (int index = 0; index < nodos.size(); index++) {
                    Element hijo = (Element) nodos.get(index);

                    nuevo.add(hijo.getName().trim());

                }

                return nuevo;
            }
        } catch (JDOMException | IOException ex) {
            System.out.println("Error en /leerXml: " + CustomMensajeError.getStackTraceCustom(ex));
            return null;
        }
    }
    
    /**
     * Unlike the other methods, it never returns null: an empty body or a caught failure gives an
     * empty list. Each child of the root must carry origen and nemotecnico children.
     */
    public ArrayList<String> leerXmlNemotecnicos() {
        ArrayList<String> lista = new ArrayList<>();
        String ruta = "https://www.mercados.example/home/data/instrumentos.xml";
        
        try {
            String xmlString = RequestWEB.MethodGET(ruta, "windows-1252").trim();
            if (xmlString.equals("")) {
                return lista;
            } else {
                
                InputStream flujo = new ByteArrayInputStream(xmlString.getBytes("windows-1252"));
                SAXBuilder builder = new SAXBuilder(false);
                builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
                builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                org.jdom.Document doc;
                doc = builder.build(flujo);
                Element root = doc.getRootElement();
                List nodos = root.getChildren();
                
                for (int index = 0; index < nodos.size(); index++) {
                    Element elem = (Element) nodos.get(index);
                    String origen= elem.getChildText("origen");
                    
                    // The pais code is matched to an exchange code in origen: MCL and CL keep BCS,
                    // MPE and PE keep BVL, and MCO and CO keep BVC. Any other pais adds nothing.
                    if(pais.equals("MCL") && origen.equals("BCS")) lista.add(elem.getChildText("nemotecnico").trim());
                    else if(pais.equals("MPE") && origen.equals("BVL")) lista.add(elem.getChildText("nemotecnico").trim());
                    else if(pais.equals("MCO") && origen.equals("BVC")) lista.add(elem.getChildText("nemotecnico").trim());
                    else if(pais.equals("CL") && origen.equals("BCS")) lista.add(elem.getChildText("nemotecnico").trim());
                    else if(pais.equals("CO") && origen.equals("BVC")) lista.add(elem.getChildText("nemotecnico").trim());
                    else if(pais.equals("PE") && origen.equals("BVL")) lista.add(elem.getChildText("nemotecnico").trim());                  
                }

                return lista;
            }
        } catch (IOException | JDOMException  ex) {
            System.out.println("Error en /leerXml - leerXmlNemotecnicos: " + CustomMensajeError.getStackTraceCustom(ex));
            return lista;
        }       
    }

    public Vector ObtenerAcciones() {
        try {
            // user and pais are joined with $$ and put into the query as they are, without URL
            // encoding.
            String ruta = urlAlertas + "ult_noticia2.asp?parametros=" + user + "$$" + pais;

            String xmlString = RequestWEB.MethodGET(ruta, "windows-1252").trim();

            if (xmlString.equals("")) {
                return null;
            } else {

                Vector vect = new Vector();
                InputStream flujo = new ByteArrayInputStream(xmlString.getBytes("windows-1252"));
                SAXBuilder builder = new SAXBuilder(false);
                builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
                builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                org.jdom.Document doc;
                doc = builder.build(flujo);
                Element root = doc.getRootElement();
                List lista_acciones = root.getChildren("acciones");

                // An empty acciones list still gives an empty Vector, so null means only an empty
                // body or a failure.
                if (!lista_acciones.isEmpty()) {
                    for (Object accion : lista_acciones) {
                        Element nodo = (Element) accion;

                        String nemotecnico = nodo.getChildText("nemotecnico");
                        String precio = nodo.getChildText("precio");
                        String variacion = nodo.getChildText("variacion");
                        String guardado = nodo.getChildText("guardado");

                        // Each action becomes one underscore-joined string; for example
                        // nemotecnico " ABC ", precio 10.5, variacion -1.2 and guardado 1 give
                        // "ABC_10.5_-1.2_1". Only nemotecnico is trimmed, and a missing precio,
                        // variacion or guardado shows up as the text null.
                        vect.add(nemotecnico.trim() + "_" + precio + "_" + variacion + "_" + guardado);
                    }
                }

                return vect;
            }
        } catch (JDOMException | IOException ex) {
            System.out.println("Error en /leerXml - ObtenerAcciones: " + CustomMensajeError.getStackTraceCustom(ex));
            return null;
        }
    }

    /**
     * Posts the credentials and returns the text of estado under the root's edoconexion child.
     * Returns null on an empty body or on any exception, including a reply without edoconexion.
     */
    public String obtenerEstado(String user, String pass, String sesion) {

        try {
            String ruta = "https://vfx.mercados.example/xml_vjava/acceso/validacion.asp";
            // The whole joined string is URL-encoded, so each $ is sent as %24.
            String parametros = "parametros=" + URLEncoder.encode(user + "$$" + pass + "$$" + sesion, "windows-1252");
            String xmlString = RequestWEB.MethodPOST(ruta, parametros, "windows-1252").trim();

            if (xmlString.equals("")) {
                return null;
            } else {

                InputStream flujo = new ByteArrayInputStream(xmlString.getBytes("windows-1252"));
                SAXBuilder builder = new SAXBuilder(false);
                builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
                builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

                org.jdom.Document doc;
                doc = builder.build(flujo);
                Element root = doc.getRootElement();
                Element body = root.getChild("edoconexion");

                return body.getChildText("estado");
            }
        } catch (JDOMParseException ex) {
            System.out.println("Error en JDOMParseException /leerXml - obtenerEstado: " + CustomMensajeError.getStackTraceCustom(ex));
            return null;
        } catch (JDOMException | IOException ex) {
            System.out.println("Error en JDOMException /leerXml - obtenerEstado: " + CustomMensajeError.getStackTraceCustom(ex));
            return null;
        } catch (Exception ex) {
            System.out.println("Error General en /leerXml - obtenerEstado: " + CustomMensajeError.getStackTraceCustom(ex));
            return null;
        }
    }

    /**
     * Sends the four values as GET query parameters and returns estado under the root's conexion
     * child; for example user u1, version 2, mostrar 1 and cantidad 5 produce
     * user=u1&v=2&mv=1&cs=5. Returns null on an empty body or on any exception.
     */
    public String obtenerNovedades(String user, String version, int mostrar, int cantidad) {

        try {
            String ruta = "http://vfx.mercados.example/xml_vjava/acceso/usuario_novedades.asp?user=" + user + "&v=" + version + "&mv=" + mostrar + "&cs=" + cantidad;
            String xmlString = RequestWEB.MethodGET(ruta, "windows-1252").trim();

            if (xmlString.equals("")) {
                return null;
            } else {

                InputStream flujo = new ByteArrayInputStream(xmlString.getBytes("windows-1252"));
                SAXBuilder builder = new SAXBuilder(false);
                builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
                builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

                org.jdom.Document doc;
                doc = builder.build(flujo);
                Element root = doc.getRootElement();
                Element body = root.getChild("conexion");

                return body.getChildText("estado");
            }
        } catch (JDOMException | IOException ex) {
            System.out.println("Error en /leerXml - obtenerNovedades: " + CustomMensajeError.getStackTraceCustom(ex));
            return null;
        } catch (Exception ex) {
            System.out.println("Error General en /obtenerNovedades: " + CustomMensajeError.getStackTraceCustom(ex));
            return null;
        }
    }

    /**
     * Returns a flat Vector with three entries for each moneda, in the order nemotecnico, precio,
     * tendencia, so callers read it in steps of three: with two currencies the size is 6 and the
     * second starts at index 3.
     */
    public Vector ObtenerMonedasMenuBar() {
        
        try {
            String ruta = "http://vfx.mercados.example/xml_vjava/home/monedasMenuBar2.asp";
            String xmlString = RequestWEB.MethodGET(ruta, "windows-1252").trim();

            if (xmlString.equals("")) {
                return null;
            } else {

                Vector vect = new Vector();
                InputStream flujo = new ByteArrayInputStream(xmlString.getBytes("windows-1252"));
                SAXBuilder builder = new SAXBuilder(false);
                builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
                builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                org.jdom.Document doc;
                doc = builder.build(flujo);
                Element root = doc.getRootElement();
                List lista_monedas = root.getChildren("moneda");

                if (!lista_monedas.isEmpty()) {
                    for (Object moneda : lista_monedas) {
                        Element nodo = (Element) moneda;

                        String nemotecnico = nodo.getChildText("nemotecnico");
                        String precio = nodo.getChildText("precio");
                        String tendencia = nodo.getChildText("tendencia");
                        vect.add(nemotecnico.trim());
                        vect.add(precio.trim());
                        vect.add(tendencia.trim());

                    }
                }

                return vect;
            }
        } catch (JDOMException | IOException ex) {
            System.out.println("Error en /leerXml - Monedas MenuBar: " + CustomMensajeError.getStackTraceCustom(ex));
            return null;
        }
    }

    /**
     * Works on a W3C DOM element, not JDOM. It returns the value of the first child node of the
     * first descendant named tag, so for an element holding precio with text 10, the tag precio
     * gives "10". The tag must exist and have a child.
     */
    public String getTagValue(String tag, org.w3c.dom.Element elemento) {
        NodeList lista = elemento.getElementsByTagName(tag).item(0).getChildNodes();
        Node valor = lista.item(0);
        return valor.getNodeValue();
    }
}
