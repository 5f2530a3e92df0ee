package WorkSpaces;

import org.jdom.Element;

/**
 * XML elements of this module: "panel" with the tab's layout attributes, or "p" with a "nombre"
 * attribute and the path as text, the form FrameEliminarMisPag reads.
 */
public class PlantillaXml extends Element
{
  /**
   * Construye un template con los datos necesarios para configurar el panel agregado al TabbedPane.
   * @param clas String
   * @param rta String
   * @param tit String
   * @param pos1 String
   * @param pos2 String
   * @param size1 String
   * @param size2 String
   */
  public PlantillaXml(String clas,String rta,String tit,String pos1,String pos2,String size1,String size2)
  {
    super("panel");
    setAttribute("ruta",rta);
    setAttribute("titulo",tit);
    setAttribute("clase",clas);
    setAttribute("pos1",pos1);
    setAttribute("pos2",pos2);
    setAttribute("size1",size1);
    setAttribute("size2",size2);
  }
  public PlantillaXml(String nom, String ruta2)
  {
      super("p");
      setAttribute("nombre",nom);
      setText(ruta2);   
  }
}
