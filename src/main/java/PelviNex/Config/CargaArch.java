package PelviNex.Config;

import Utiles.RequestWEB;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.swing.ImageIcon;

import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class CargaArch {

    /**
     * True means paths are class-loader resource names, or web URLs in configRutas; false means
     * they are filesystem paths.
     */
    boolean CPATH = false;

    public CargaArch() {
        String bol = System.getProperty("CPATH");                
        // Boolean.parseBoolean is true only for "true" in any case, so a missing or misspelled
        // property gives false.
        CPATH = Boolean.parseBoolean(bol);       
    }

    public CargaArch(boolean _CPATH) {
        CPATH = _CPATH;
    }
    

    public ImageIcon configImg(String r) {        
        ClassLoader cl = this.getClass().getClassLoader();
        ImageIcon ic = null;
        if (CPATH) {            
            try {
                URL rUrl = cl.getResource(r);
               // If the lookup or icon creation throws, the catch prints it and null is returned.
               ic = new ImageIcon(rUrl);                              
            } catch (Exception ex) {                
                System.err.println("Problema al cargar la ruta url de la imagen " + r + "--" + ex.getMessage());
            }
        } else {
            ic = new ImageIcon(r);
        }
        return ic;
    }
    
    public Document configRutas(String ruta)
    {    
        Document doc = null; 
        ClassLoader cl = this.getClass().getClassLoader();
        // The argument false makes the builder non-validating, which matches disabling the
        // external DTD load below.
        SAXBuilder builder = new SAXBuilder(false);
        //No resolver entidades externas del XML
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        try 
        {      
            if(CPATH)
            {
                if ( ruta.contains("http://") ) //Si la ruta es web, inicia conexion para obtener config
                {   
                  String xmlString = RequestWEB.MethodGET(ruta, "windows-1252").trim();

                  // A blank response returns null at once, without trying to parse anything.
                  if ( xmlString.equals("") )
                  {  
                      return null;
                  }
                   // The text is re-encoded with the same charset it was decoded with, so the
                   // parser receives the original bytes.
                   InputStream sb = new ByteArrayInputStream(xmlString.getBytes("windows-1252"));                              
                   doc = builder.build(sb);

                }
                else //sino obtiene la configuracion desde el path
                {
                    InputStream is = cl.getResourceAsStream(ruta);
                    doc = builder.build(is);
                }                                              
            }
            else
            {
                // Here the string is handed to JDOM as a system identifier, that is a file path or
                // URI.
                doc = builder.build(ruta);
            }
        }
        catch (IOException ex)
        {
            // Every catch only prints, so on any failure the caller gets null back.
            System.out.println("Error IOException configRutas en CargaArch: "+ruta+" EXCPTN: "+ex);
        }
        catch(JDOMException ex)
        {
            System.out.println("Error JDOMException configRutas en CargaArch: "+ruta+" EXCPTN: "+ex);
        }
        catch(Exception ex)
        {
            System.out.println("Error General configRutas en CargaArch: "+ruta+" EXCPTN: "+ex);
        }                      
        return doc;
    }
    
}
