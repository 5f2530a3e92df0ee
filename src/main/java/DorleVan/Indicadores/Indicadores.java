/*
 * Shows a small read-only Swing table of indicators whose columns and first rows come from an XML
 * document, with values then updated by push messages. The inner CargaDatos class parses the XML
 * into arrays held on this panel: columnNames, rowData, valoresFijos, cBlink, valor and tipo.
 * ModeloTabla reads those arrays on every call, so replacing them changes the table once a table
 * event is fired. A websync subscription delivers JSON messages that GestionPush applies on the
 * Swing thread. ActualizaIndicadores reloads everything from a new Document and blinks column 0,
 * and disabling the panel ends the subscription.
 */
package DorleVan.Indicadores;

import BrileVex.Noticias.Noticias;

import Utiles.Buscadores.BuscarXml;
import Utiles.ClasesBlink.BlinkTabCell;
import Utiles.ClasesBlink.NoBlinkTabCell;
import Utiles.CustomMensajeError;
import Utiles.Plantillas.PantillaTabla.CaractData;
import Utiles.Plantillas.PantillaTabla.ColorData;
import Utiles.Plantillas.PantillaTabla.ColorTableCellRenderer;
import Utiles.Plantillas.PantillaTabla.ColumnData;
import Utiles.Plantillas.PantillaTabla.IconData;

import PelviNex.Config.CargaArch;
import PelviNex.PelviNex_2;

import fm.SingleAction;
import fm.websync.SubscribeArgs;
import fm.websync.SubscribeFailureArgs;
import fm.websync.SubscribeReceiveArgs;
import fm.websync.SubscribeSuccessArgs;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.jdom.Document;
import org.jdom.Element;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class Indicadores extends JPanel {
    /**
     * Same code string that PanelDerecho passes to BuscarClases.clase for the top pane.
     */
    final String codigoClase = "classD03";
    BuscarXml bus = new BuscarXml();
    String name;
    JTable tIndicadores;
    JPanel jp=new JPanel();
    ModeloTabla modelTab;
    /**
     * XML location resolved for this class, with the user and session query appended by setValues.
     */
    String RutaActual;
    Color cFondo;
    Color cString;
    Font fFuente;
    JScrollPane sp=new JScrollPane();
    ColumnData colAnt[]=null;
    Object valAnt[][];// OBJETO ANTIGUO
    Object valAct[][];// OBJETO CON EL CUAL SE COMPARA
    /**
     * Titles from the load just done, compared with colAnt by comparaEstructura.
     */
    ColumnData colAct[];
    ColumnData columnNames[];
    Object rowData[][];
    /**
     * Shape is one entry per data row by three columns, holding the texts of the fields named by
     * cBlink entries 0 to 2.
     */
    Object valoresFijos[][];// OBJETO PARA GUARDAR LOS VALORES FIJOS QUE SE QUIEREN COMPARAR
    /**
     * Element names of the data fields in header order; generaRows only places a row child whose
     * name is listed here.
     */
    Vector valor;
    Vector cBlink;
    /**
     * Render type per column ("string", "string2", "imagen", "color" or "oculto"), indexed like
     * columnNames.
     */
    Object tipo[];
    /**
     * Cleared the first time the panel is seen disabled, so terminarSuscripcion runs at most once.
     */
    boolean Enable=true;
    JSONParser parser = new JSONParser();

    public void iniciarSuscripcion(){
        boolean canal_conectado=false;
        String nombre_canal = "/VF37INDICACL";
        // The client's current channel list is checked so an existing subscription is reused
        // rather than subscribing twice.
        String[] canales_suscritos = PelviNex_2.websync.client.getSubscribedChannels();
        for(String canal_suscrito : canales_suscritos){
            if(nombre_canal.equals(canal_suscrito)){
                canal_conectado=true;
            }
        }
        try {
            if(canal_conectado){
                // Already subscribed: only the receive handler is replaced and no new subscribe
                // request is sent.
                PelviNex_2.websync.client.setCustomOnReceive(nombre_canal, new SingleAction<SubscribeReceiveArgs>()
                {
                    public void invoke(SubscribeReceiveArgs e)
                    {
                        try {
                            // Parsing runs on the callback thread; the cast expects the payload to
                            // be a JSON object.
                            JSONObject resultado = (JSONObject)parser.parse(e.getDataJson());

                            // The table model is only changed on the Swing event thread, so the
                            // update is queued there.
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    GestionPush(resultado);
                                }
                            });
                        }
                        catch (ParseException|NumberFormatException ex) {System.out.println(ex);}
                    }
                });
            }
            else{
                // Not yet subscribed: a double-brace initializer sets the success, failure and
                // receive handlers on an anonymous SubscribeArgs before it is passed to subscribe.
                PelviNex_2.websync.client.subscribe(new SubscribeArgs(nombre_canal)
                {{
                        setOnSuccess(new SingleAction<SubscribeSuccessArgs>() {
                            public void invoke(SubscribeSuccessArgs e) {
                                System.out.println("Suscrito a /indicadores.");
                            }
                        });
                        setOnFailure(new SingleAction<SubscribeFailureArgs>() {
                            public void invoke(SubscribeFailureArgs e) {
                                System.out.println("No se pudo suscribir a /indicadores.");
                                System.out.println(e.getException().getMessage());
                            }
                        });
                        // Same parse-and-queue path as the reuse branch, so both routes end in
                        // GestionPush.
                        setOnReceive(new SingleAction<SubscribeReceiveArgs>() {
                            public void invoke(SubscribeReceiveArgs e) {
                                try {
                                    JSONObject resultado = (JSONObject)parser.parse(e.getDataJson());

                                    SwingUtilities.invokeLater(new Runnable() {
                                        public void run() {
                                            GestionPush(resultado);
                                        }
                                    });
                                }
                                catch (ParseException|NumberFormatException ex) {System.out.println(ex);}
                            }
                        });
                    }});
            }
        } catch (Exception ex) {
            // Any exception from the channel lookup or subscribe call is only logged; no retry is
            // made.
            Logger.getLogger(Noticias.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Applies one push message: each row whose column 4 text equals "nemotecnico" gets "valor" in
     * column 5 and "variacion_porcentaje" in column 6. EURO uses four decimals and other codes use
     * two, so valor "1234.5" for another code becomes "1.234,50". A message whose code matches no
     * row changes nothing.
     */
    public void GestionPush(JSONObject resultado){
        try {
            if(resultado != null){
                // The loop does not stop at the first match, so rows with duplicate codes are all
                // updated.
                for(int i=0;i<modelTab.getRowCount();i++) {
                    String nemo_tabla=modelTab.getValueAt(i, 4).toString();
                    if(nemo_tabla.compareTo(resultado.get("nemotecnico").toString())==0){
                        if(resultado.get("nemotecnico").toString().equals("EURO")){
                            modelTab.setValueAt( formatearNumero4Dec(resultado.get("valor").toString()),i,5 );
                            modelTab.setValueAt( formatearNumero4Dec(resultado.get("variacion_porcentaje").toString()),i,6 );
                        }
                        else{
                            modelTab.setValueAt( formatearNumero2Dec(resultado.get("valor").toString()),i,5 );
                            modelTab.setValueAt( formatearNumero2Dec(resultado.get("variacion_porcentaje").toString()),i,6 );
                        }
                        Color cVarPos=new Color(0,255,0);
                        Color cVarNeg=new Color(255,0,0);
                        // setValueAt stored plain strings, so cells 4 and 5 are rewrapped as
                        // ColorData in the string color. Cell 6 is rewrapped as ColorData with
                        // pure green and red as its positive and negative colors, rather than the
                        // XML varPos and varNeg.
                        rowData[i][4]=new ColorData(rowData[i][4].toString(),cString);
                        rowData[i][5]=new ColorData(rowData[i][5].toString(),cString);
                        rowData[i][6]=new ColorData(rowData[i][6].toString(),cVarPos,cVarNeg,cString,false);
                        tIndicadores.repaint();
                    }
                }
            }
        }
        catch (NumberFormatException ex) {System.out.println("Error Noticia Central: "+ CustomMensajeError.getStackTraceCustom(ex));}
    }


    public void terminarSuscripcion(){
        // Same channel name that iniciarSuscripcion uses; called from the property listener.
        PelviNex_2.websync.client.unsubscribe("/VF37INDICACL");
    }


    /* FUNCION QUE FORMATEA LOS VALORES RECIBIDOS POR LA SUSCRIPCION CON 2 DECIMALES
     * */
    public String formatearNumero2Dec(String nStr){
        // Parses the text as a double and formats it with a comma for decimals and dots for
        // grouping. For example, "1234.5" becomes "1.234,50" and "0.1" becomes "0,10"; text that
        // is not a number yields "--".
        try{
            Double num= Double.valueOf(nStr);
            DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
            simbolos.setDecimalSeparator(',');
            simbolos.setGroupingSeparator('.');
            simbolos.setDigit('.');
            simbolos.setPerMill('.');
            // The pattern is read in standard form, so '#', ',' and '.' keep their usual meaning.
            // The part after ';' only supplies the " -" prefix for negatives, so -3.2 becomes "
            // -3,20".
            DecimalFormat formateador=new DecimalFormat("###,##0.00; -#",simbolos);
            return formateador.format(num);
        }
        catch (NumberFormatException ex){return "--";}
    }

    /* FUNCION QUE FORMATEA LOS VALORES RECIBIDOS POR LA SUSCRIPCION CON 4 DECIMALES
 * */
    public String formatearNumero4Dec(String nStr){
        // Four-decimal twin of formatearNumero2Dec, used for EURO: "1.08" becomes "1,0800".
        try{
            Double num= Double.valueOf(nStr);
            DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
            simbolos.setDecimalSeparator(',');
            simbolos.setGroupingSeparator('.');
            simbolos.setDigit('.');
            simbolos.setPerMill('.');
            DecimalFormat formateador=new DecimalFormat("###,##0.0000; -#",simbolos);
            return formateador.format(num);
        }
        catch (NumberFormatException ex){return "--";}
    }



    /**
     * If either system property is unset, the text "null" is concatenated in its place.
     */
    public String setValues(String rta){
        String user = System.getProperty("jnlp.usuario");       // setea el usuario
        String ses  = System.getProperty("jnlp.sesion");       // setea la sesion
        rta += "?parametros="+user+"$$"+ses;                   // concatena el usuario y la sesion separados por $$
        return rta;
    }

    /**
     * Any failure during setup, including the XML load, is only printed and the constructor
     * returns normally.
     */
    public Indicadores() {
        //SE INICIAN TODOS LOS COMPONENTES
        try {
            jbInit();
        }
        catch(Exception e) {
            System.out.println(e);
        }
    }

    //SECCION GUI
    private void jbInit() throws Exception {
        // Order matters. CargaDatos must fill columnNames and rowData before the model and JTable
        // exist, since getColumnCount reads columnNames. The font and string color are read before
        // caractTabla applies them, and the subscription starts last, once the table exists.
        bus = new BuscarXml();
        RutaActual = bus.ExtraerRutaXml(bus.ObtenerNom(getClass())); // para ser usado en cargadatos
        RutaActual = setValues(RutaActual);  // seteado de sesion y usuario
        // The instance is discarded; only the arrays it fills on this panel are needed.
        new CargaDatos(RutaActual);
        // SE CREAN LAS COMPONENTES
        modelTab = new ModeloTabla();
        tIndicadores = new JTable(modelTab);

        cFondo=CaractData.getColor("fondo");
        fFuente=CaractData.getFuente();
        cString=CaractData.getColor("string");
        caractTabla();
        // Auto resize is off so the fixed widths set in caractTabla are kept instead of stretched
        // to the viewport.
        tIndicadores.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tIndicadores.doLayout();
        sp.getViewport().add(tIndicadores);
        sp.getViewport().setBackground(new Color(20,18,67));
        jp.setLayout(new GridLayout());
        jp.add(sp);
        tIndicadores.setVisible(true);
        jp.setBackground(new Color(20,18,67));

        setBackground(new Color(20,18,67));
        setLayout(new GridLayout());
        add(jp);
        setPreferredSize(new Dimension(200,84));
        setMaximumSize(new Dimension(200,84));
        setMinimumSize(new Dimension(200,0));
        // The listener receives every property change of this panel but only acts when the panel
        // is disabled.
        addPropertyChangeListener(pcl);
        iniciarSuscripcion();
    }

    /**
     * The first property change seen while the panel is disabled ends the subscription; enabling
     * the panel again does not subscribe again.
     */
    PropertyChangeListener pcl= new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if (Enable){
                // The source is this panel, because the listener is only registered on it.
                JPanel jp = (JPanel) evt.getSource();
                if (!jp.isEnabled()){
                    Enable=false;
                    terminarSuscripcion();
                }
            }
        }

    };

    /**
     * Swaps the renderer of column 0 for a BlinkTabCell built from the current valoresFijos and
     * the previous valAnt; noBlink puts back a NoBlinkTabCell.
     */
    void blink() {
         TableColumnModel columnModel = tIndicadores.getColumnModel();
         TableColumn column = columnModel.getColumn(0);
        BlinkTabCell renderF = new BlinkTabCell(valoresFijos,valAnt,cString,0);
        column.setCellRenderer(renderF);
        tIndicadores.repaint();
    }

    void noBlink() {
        TableColumnModel columnModel = tIndicadores.getColumnModel();
        TableColumn column = columnModel.getColumn(0);
        NoBlinkTabCell render = new NoBlinkTabCell(cString);
        column.setCellRenderer(render);
        tIndicadores.repaint();
    }

    /**
     * Reports a change when the row count differs, or when any row's first two blink values
     * (cBlink entries 0 and 1) differ as text; the third value is not compared. For example, old
     * row {"10","2"} against new {"10","3"} returns true at that row.
     */
    Boolean comparaDatos(){//para ver que realmente cambiaron datos
        Boolean cambios =false;
        if (valAct.length==valAnt.length){
            for (int i=0;i<valAct.length;i++){
                if (!valAct[i][0].toString().equals(valAnt[i][0].toString())){
                    cambios=true;
                    return cambios;
                }
                if (!valAct[i][1].toString().equals(valAnt[i][1].toString())){
                    cambios=true;
                    return cambios;
                }
            }
        }
        else{
            cambios=true;
        }
        return cambios;
    }

    /**
     * True when the column count or any title differs; widths, alignment and types are not
     * compared.
     */
    Boolean comparaEstructura(){ //para ver si cambiaron los titulos de las columnas
        Boolean cambios =false;
        if (colAct.length==colAnt.length){
            for (int c=0; c<colAct.length;c++){
                if (!colAnt[c].m_title.equals(colAct[c].m_title)){
                    cambios=true;
                    return cambios;
                }
            }
        }
        else{
            cambios=true;
        }

        return cambios;
    }

    //ACTUALIZA LA TABLA CON LOS DATOS DEL DOCUMENTO RECIBIDO
    public void ActualizaIndicadores(Document doc){
        // Keeps the previous blink values and titles, lets CargaDatos overwrite the shared arrays
        // from doc, and fires table events only for what the comparisons found changed.
        boolean actDatos = false;
        boolean actEstru = false;
        boolean seActualiza=false;
        // Must run before CargaDatos, which replaces valoresFijos and columnNames with new arrays.
        valAnt=valoresFijos;
        colAnt=columnNames;
        CargaDatos cd = new CargaDatos(doc);
        if (cd!=null){
            valAct=valoresFijos;//elemento actual
            colAct=columnNames;
            actDatos=comparaDatos();// se compara con las variables del elemento actual
            actEstru=comparaEstructura();//lo mismo
            seActualiza=true;
        }
        if (actDatos){
            modelTab.fireTableDataChanged();
            seActualiza=true;
        }
        if (actEstru){
            // A structure change makes the JTable rebuild its columns, which drops the renderers
            // and widths that caractTabla below reapplies.
            modelTab.fireTableStructureChanged();
            seActualiza=true;
        }
        if (seActualiza){

            tIndicadores.repaint();
            caractTabla();//refresca seleccion, color y alineacion
            tIndicadores.setVisible(true);
            blink();
            // Blocks the calling thread for about two seconds between blink and noBlink.
            delayMilli(2000);//una manera de retrasar el tiempo
            noBlink();
        }



    }

    /**
     * Spins on the clock until more than ms milliseconds have passed; with 2000 it returns on the
     * first reading at least 2001 ms after the start.
     */
    private void delayMilli(long ms){// el retraso de tiempo se necesita para que la animacion blink/noblink se perciba
        Date d = new Date();
        long cTime=d.getTime();
        long tTime;
        do{
            Date e=new Date();
            tTime=e.getTime();
        }
        while ((tTime-cTime)<=ms);

    }



    // METODO PARA ASIGNAR LAS CARACTERISTICAS A LAS COLUMNAS
    public void caractTabla(){
        // For each column, installs a new ColorTableCellRenderer with the XML alignment and sets
        // both minimum and maximum width to the XML width, so width 60 fixes the column at 60
        // pixels. The table must already have at least columnNames.length columns.
        for(int k = 0; k<columnNames.length;k++ ){
            TableColumnModel columnModel = tIndicadores.getColumnModel();
            TableColumn column = columnModel.getColumn(k);

            DefaultTableCellRenderer renderer = new ColorTableCellRenderer();
            renderer.setHorizontalAlignment(columnNames[k].m_alignment);
            column.setCellRenderer(renderer);
            column.setMaxWidth(columnNames[k].m_width);
            column.setMinWidth(columnNames[k].m_width);
        }
        tIndicadores.setFont(fFuente);
        tIndicadores.setBackground(new Color(20,18,67));
        tIndicadores.setGridColor(new Color(20,18,67));
        tIndicadores.setSelectionBackground(new Color(20,18,67));
        tIndicadores.validate();
        tIndicadores.repaint();
        tIndicadores.setVisible(true);
        tIndicadores.getTableHeader().setVisible(true);
    }

  /*********************************************************************************************
        CLASE PARA CARGAR LOS DATOS EN LA TABLA
    **********************************************************************************************/
    class CargaDatos extends JPanel {
        /**
         * Both constructors run the same steps and differ only in where the root element comes
         * from. The step order is required, because obtieneCBlink and generaColumn fill cBlink,
         * valor and tipo, which generaRows then reads.
         */
        BuscarXml bus = new BuscarXml();
        Element root;
        String sIconUp = "img/up.gif";
        ImageIcon ICON_UP = null;
        String sIconDown = "img/down.gif";
        ImageIcon ICON_DOWN = null;
        String sIconBlank = "img/spacer.gif";
        ImageIcon ICON_BLANK = null;
        String ruu;
        /**
         * Hides the outer cString; these colors are read from this document's colorData.
         */
        Color cString;
        Color cString2;
        Color cVarPos;
        Color cVarNeg;

        public CargaDatos(String ruta) {//constructor para acceso directo al xml
            root = bus.getXmlxRuta(ruta);
            // Constructed only for its effect; the static CaractData.getColor calls below read the
            // colors.
            new CaractData(root.getChildText("colorData"));
            cString=CaractData.getColor("string");
            cString2=CaractData.getColor("string2");
            cVarPos=CaractData.getColor("varPos");
            cVarNeg=CaractData.getColor("varNeg");
            CargaArch cArch = new CargaArch();
            ICON_UP = cArch.configImg(sIconUp);
            ICON_DOWN = cArch.configImg(sIconDown);
            ICON_BLANK = cArch.configImg(sIconBlank);
            obtieneCBlink(root.getChildren("valblink"));
            generaColumn(root.getChildren("header"));
            generaRows(root.getChildren("col"));
        }

        public CargaDatos(Document doc) {// constructor que recibe el documento, para ser usado actualizar datos
            // Takes the root directly from a document that is already parsed, as
            // ActualizaIndicadores passes it.
            root =doc.getRootElement();
            new CaractData(root.getChildText("colorData"));
            cString=CaractData.getColor("string");
            cString2=CaractData.getColor("string2");
            cVarPos=CaractData.getColor("varPos");
            cVarNeg=CaractData.getColor("varNeg");
            CargaArch cArch = new CargaArch();
            ICON_UP = cArch.configImg(sIconUp);
            ICON_DOWN = cArch.configImg(sIconDown);
            ICON_BLANK = cArch.configImg(sIconBlank);
            obtieneCBlink(root.getChildren("valblink"));
            generaColumn(root.getChildren("header"));
            generaRows(root.getChildren("col"));
        }

        /**
         * Collects three attribute values from each valblink element; with one element cBlink
         * holds three field names, and generaRows reads only indexes 0 to 2.
         */
        public final void obtieneCBlink(List campos){
            cBlink= new Vector(3);
            Element e;
            Iterator i = campos.iterator();
            while (i.hasNext()) {
                e = (Element)i.next();
                cBlink.addElement(e.getAttributeValue("val01"));
                cBlink.addElement(e.getAttributeValue("val02"));
                cBlink.addElement(e.getAttributeValue("val03"));
            }
        }

        /**
         * Each header child becomes a column: nombre, width, align and tipo give the title, width,
         * alignment and render type, and its text names the row field shown there. The arrays are
         * reallocated for each header element, so if there are several only the last remains.
         */
        public final void generaColumn(List col) {//funcion que se encarga de crear las cabezeras
            Element e;
            Iterator i = col.iterator();
            while (i.hasNext()) {
                e = (Element)i.next();
                List titulos = e.getChildren();
                Iterator t = titulos.iterator();
                columnNames = new ColumnData[titulos.size()];
                valor= new Vector(titulos.size());
                tipo= new String[titulos.size()];
                int cont = 0;
                Element lista;
                while (t.hasNext()) {
                    lista = (Element)t.next();
                    // A missing or non-numeric width or align throws here and aborts the whole
                    // load.
                    int ancho=Integer.parseInt(lista.getAttribute("width").getValue());
                    int alinear=Integer.parseInt(lista.getAttribute("align").getValue());
                    columnNames[cont] = new ColumnData(lista.getAttribute("nombre").getValue(),ancho,alinear);
                    valor.addElement(lista.getText());
                    tipo[cont]=lista.getAttribute("tipo").getValue();
                    cont++;
                }
            }
        }

        //icono segun el valor: 1 sube, 2 baja, otro en blanco
        public ImageIcon getIcon(double change) {
            // Exact comparison: "1" and "1.0" both parse to 1.0 and show the up arrow, while "0"
            // shows the spacer.
            return (change==1.0) ? ICON_UP: (change==2.0) ? ICON_DOWN: ICON_BLANK;
        }

        /**
         * Builds one table row per col element, indexed by g.
         */
        public final void generaRows(List row) {//funcion que se encarga de crear las filas
            Element col;
            List detal;
            Element rowE;
            int g = 0;
            Iterator d = row.iterator();
            rowData = new Object[row.size()][columnNames.length];

            // SE GUARDAN POR FILA LOS VALORES DE LOS CAMPOS DE cBlink PARA COMPARARLOS
            // CON SU VALOR ANTERIOR
            valoresFijos=new Object[row.size()][3];
            // s counts only children whose name is in valor, so a field's column is its position
            // among listed fields in the XML row, not found by name. With header fields nemo and
            // valor and a row holding nemo, extra and valor, extra is skipped and valor lands in
            // column 1.
            Iterator r;
            while (d.hasNext()) {
                col = (Element)d.next();
                detal = col.getChildren();
                r = detal.iterator();
                int s = 0;
                while (r.hasNext()) {
                    rowE = (Element)r.next();
                    if (valor.contains(rowE.getName())) {
                        if (cBlink.get(0).equals(rowE.getName())){
                            valoresFijos[g][0]=rowE.getText();
                        }
                        if (cBlink.get(1).equals(rowE.getName()))
                            valoresFijos[g][1]=rowE.getText();
                        if (cBlink.get(2).equals(rowE.getName()))
                            valoresFijos[g][2]=rowE.getText();


                        // A type other than these five leaves the cell null.
                        if (tipo[s].equals("string")){
                            rowData[g][s]=new ColorData(rowE.getText(),cString);
                        }
                        if (tipo[s].equals("string2")){
                            rowData[g][s]=new ColorData(rowE.getText(),cString2);
                        }
                        if (tipo[s].equals("imagen")){
                            // An imagen cell must hold a number; other text throws
                            // NumberFormatException.
                            rowData[g][s] = new IconData("",getIcon(Double.parseDouble(rowE.getText())));
                        }
                        if (tipo[s].equals("color")){
                            rowData[g][s] = new ColorData(rowE.getText(),cVarPos,cVarNeg,cString,false);
                        }
                        if (tipo[s].equals("oculto")){
                            // oculto stores the raw string without ColorData.
                            rowData[g][s]=rowE.getText();
                        }
                        s++;
                    }
                }
                g++;
            }
        }
    }


    /*********************************************************************************************
       CLASE TABLA DE INDICADORES
       **********************************************************************************************/
    class ModeloTabla extends AbstractTableModel {

        /**
         * Reads the outer rowData and columnNames on every call, so arrays replaced by CargaDatos
         * show up once a table event is fired.
         */
        public ModeloTabla() {
            super();
        }
        @Override
        public int getRowCount() {
            // Zero rows until a load has set rowData.
            return rowData==null ? 0 : rowData.length;
        }

        @Override
        public int getColumnCount() {
            return columnNames.length;
        }

        @Override
        public String getColumnName(int column) {
            return columnNames[column].m_title;
        }

        @Override
        public boolean isCellEditable(int nRow, int nCol) {
            return false;
        }

        /**
         * Rows out of range return an empty string instead of throwing.
         */
        @Override
        public Object getValueAt(int nRow, int nCol) {
            if (nRow < 0 || nRow>=getRowCount())
                return "";
            return rowData[nRow][nCol];
        }

        @Override
        public void setValueAt(Object obj,int r , int c){
            // Used by GestionPush: the value is written directly into rowData and only that one
            // cell is reported as updated.
            rowData[r][c]=obj;
            fireTableCellUpdated(r,c);
        }
    }
}
