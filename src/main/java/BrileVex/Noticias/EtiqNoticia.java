/*
 * Holds one news listing entry: a numeric id and category, plus hora, fecha, fuente, titulo and
 * destacar strings, all public.
 */
package BrileVex.Noticias;

public class EtiqNoticia {
  public int id;
  public String hora;
  public String fecha;
  public String fuente;
  public String titulo;
  public String destacar;
  public int categoria;

  /**
   * The no-argument constructor only calls an empty jbInit, so ints stay 0 and strings stay null;
   * the catch merely prints.
   */
  public EtiqNoticia() {
      try {
         jbInit();
      } catch (Exception e) {   System.out.println(e);
      }
  }

  public EtiqNoticia(int id,String hora, String fecha,String fuente,String titulo,String destacar,int categoria) {
      this.id=id;
      this.hora = hora;
      this.fecha = fecha;
      this.fuente = fuente;
      this.titulo = titulo;
      this.destacar = destacar;
      this.categoria = categoria;
  }

  private void jbInit() throws Exception {
  }
}
