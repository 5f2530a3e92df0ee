/*
 * Ensures a per-user pages index exists at ConfigGlobal.rutapaginas + Usuario.username + ".xml".
 * If the index is missing, the constructor creates the directory and calls crearPagDef.
 * crearPagDef reads the default pages XML and writes one file per page it finds there. The index
 * is then written with root "mispag", holding one PlantillaXml entry per page name that points to
 * that page's file. If the index already exists, nothing is read or written. Every generated
 * document is also printed to standard output.
 */
package PelviNex.Config;

import Utiles.Buscadores.BuscarXml;
import Utiles.Usuario;

import PelviNex.ConfigGlobal;

import WorkSpaces.PlantillaXml;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

//Registra panel inicial
public class CrearXmlPaginas
 {
    /**
     * Directory prefix that names are appended to directly, so it must already end with a
     * separator; it must be set before crearPagDef runs.
     */
    String rutaPag;

    public CrearXmlPaginas()  
    {  
        try 
        {            
            rutaPag = ConfigGlobal.rutapaginas;
            String rutaXmlWorks = rutaPag + Usuario.username + ".xml";
            String rutaPagDefec =   ConfigGlobal.paginasDefault;
            File f = new File(rutaXmlWorks);

            // Only a missing index triggers generation; in that case any per-page files already at
            // the target paths are overwritten.
            if (!f.exists()) 
            { 
                File s = new File(rutaPag);
                s.mkdirs();
                System.out.println("Crea MisPaginas:"+rutaXmlWorks);
                Element root = new Element("mispag");
                String[] nombres = crearPagDef(rutaPagDefec);
                for (String nom : nombres) 
                {
                    String ruta = rutaPag + nom + ".xml";
                    // Each index entry uses the two-argument PlantillaXml with the page name and
                    // the path of the file crearPagDef just wrote.
                    root.addContent(new PlantillaXml(nom, ruta));
                }
                org.jdom.Document newDoc = new org.jdom.Document(root);
                try (FileOutputStream file = new FileOutputStream(rutaXmlWorks))
                {
                    XMLOutputter out = new XMLOutputter(Format.getPrettyFormat());
                    out.output(newDoc, file);
                    file.flush();
                    file.close();
                    // The same document is echoed to standard output after the file is written.
                    out.output(newDoc, System.out);                   
                }
                catch(Exception e)                                 
                {
                    System.out.println("Error al generar xml: "+e.getMessage()); 
                }                    
            }    
        }
        catch (Exception e) 
        {
            System.out.println("Error General CrearXmlPaginas:"+e); 
        }
   }     

    /**
     * For each child of the default root, writes rutaPag + name + ".xml". For example, a child
     * "inicio" becomes rutaPag + "inicio.xml". Its root has the same name and holds one
     * PlantillaXml per grandchild, built from the attributes clase, ruta, titulo, pos1, pos2,
     * size1 and size2. Returns the names in document order.
     */
    public final String[] crearPagDef(String r) 
    {
        BuscarXml bus = new BuscarXml();
        Element ele = bus.getXmlxRuta(r);       
        List hijos = ele.getChildren();
        // The array is sized from the child count, so index x stays aligned with the iteration.
        String[] nomb = new String[hijos.size()];
        Iterator i = hijos.iterator();
        int x = 0;
        while (i.hasNext()) 
        {            
            Element e = (Element) i.next();
            nomb[x] = e.getName();
            String rN = rutaPag + nomb[x] + ".xml";
            Element nuevo = new Element(nomb[x]);
            List lsn = e.getChildren();
            Iterator is = lsn.listIterator();
         
            while (is.hasNext()) 
            {
                Element fin = (Element) is.next();
                nuevo.addContent(new PlantillaXml(fin.getAttributeValue("clase"), fin.getAttributeValue("ruta"), fin.getAttributeValue("titulo"), fin.getAttributeValue("pos1"), fin.getAttributeValue("pos2"), fin.getAttributeValue("size1"), fin.getAttributeValue("size2")));
            }

            org.jdom.Document newDoc = new org.jdom.Document(nuevo);
            try (FileOutputStream file = new FileOutputStream(rN))
             {
                XMLOutputter out = new XMLOutputter(Format.getPrettyFormat());
                out.output(newDoc, file);
                file.flush();
                file.close();        
                out.output(newDoc, System.out);                                                
            } 
            catch (Exception ex) 
            {
                // A failed write is only logged and the loop continues, so that page's name is
                // still returned and listed in the index.
                System.out.println("Error al generar xml: "+ex.getMessage()); 
             }
               
            x++;
        }
       
        return nomb;
    }
}
