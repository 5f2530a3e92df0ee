package Push;

//Avisa cuando la conexion push se logra en un reintento
public interface ConexionListener {
    void isConnected();
}
