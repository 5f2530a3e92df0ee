/*
 * Reads attribute values from direct children of the XML root at link. BuscarXml loads that XML
 * again on every call, since this class keeps no cached copy. The two-argument constructor chooses
 * the BuscarXml variant and stores the path. The no-argument constructor leaves bus and link null,
 * so the getRespuesta methods need the other constructor. The multi-attribute methods join values
 * with "|" or return the sentinel "NOK". getValue is separate and only reads system properties.
 */
package PelviNex.Config;

import Utiles.Buscadores.BuscarXml;

import org.jdom.Element;

public class ReadConfig {
    
    Element raiz;
    BuscarXml bus;
    String link;

    public ReadConfig() {
                
    }
    
    public ReadConfig (String conec, boolean leerxmlclass)
    {
        // true uses the default BuscarXml; false passes false to its other constructor.
        if ( leerxmlclass )
        {    
            bus = new BuscarXml();            
        }
        else
        {
            bus = new BuscarXml(false);               
        }
        link = conec;
    }
    
    //trae valor a partir de una propiedad
    public String getValue(String tag){
      return System.getProperty(tag);
    }
    
    //trae valor de un AttributeValue
    public String getRespuesta(String tag, String attr) 
    {
        // Returns null when the root, the child or the attribute is missing.
        String resultado = null;
        Element root = bus.getXmlxRuta(link);    
        if (root!=null){
            Element hijo = root.getChild(tag);
            if (hijo!=null)
              resultado = hijo.getAttributeValue(attr);
        }  
        return resultado;
    }  
    
     //Trae 2 AttributeValue
    public String getRespuesta2attr(String tag, String attr1, String attr2) 
    {
        // This method and the 3- and 4-attribute variants dereference root and child without null
        // checks.
        Element root = bus.getXmlxRuta(link);        
        Element hijo = root.getChild(tag);       
        String resultado1 = hijo.getAttributeValue(attr1);
        String resultado2 = hijo.getAttributeValue(attr2);
        
        String resultado;
        // Example: "a" and "b" give "a|b". An empty first value gives "NOK", and so does a second
        // value that is empty or "NO_TIENE". A missing attribute is null rather than "", so it
        // passes this check and is concatenated as "null".
        if ("".equals(resultado1) || "NO_TIENE".equals(resultado2) || "".equals(resultado2))
        {
            resultado = "NOK";
        }
        else
        {
            resultado = resultado1 +"|"+ resultado2;
        }
        return resultado;
    }
    
     //Trae 3 AttributeValue
    public String getRespuesta3attr(String tag, String attr1, String attr2, String attr3) 
    {
        Element root = bus.getXmlxRuta(link);        
        Element hijo = root.getChild(tag);           
        String resultado1 = hijo.getAttributeValue(attr1);
        String resultado2 = hijo.getAttributeValue(attr2);
        String resultado3 = hijo.getAttributeValue(attr3);
        
        String resultado;
        // Adds an empty third value to the "NOK" conditions; for example, "a", "b" and "c" give
        // "a|b|c".
        if ("".equals(resultado1) || "NO_TIENE".equals(resultado2) || "".equals(resultado2) || "".equals(resultado3) )
        {
            resultado = "NOK";
        }
        else
        {
            resultado = resultado1 +"|"+ resultado2 +"|"+ resultado3;
        }
        return resultado;
    }
    
      //Trae 4 AttributeValue
    public String getRespuesta4attr(String tag, String attr1, String attr2, String attr3, String attr4) 
    {
        Element root = bus.getXmlxRuta(link);        
        Element hijo = root.getChild(tag);           
        String resultado1 = hijo.getAttributeValue(attr1);
        String resultado2 = hijo.getAttributeValue(attr2);
        String resultado3 = hijo.getAttributeValue(attr3);
        String resultado4 = hijo.getAttributeValue(attr4);
        
        String resultado;
        // The fourth value is not tested, so an empty attr4 gives a trailing separator, as in
        // "a|b|c|".
        if ("".equals(resultado1) || "NO_TIENE".equals(resultado2) || "".equals(resultado2) || "".equals(resultado3) )
        {
            resultado = "NOK";
        }
        else
        {
            resultado = resultado1 +"|"+ resultado2 +"|"+ resultado3 +"|"+ resultado4;
        }
        return resultado;
    }

}
