// Sustituto (stand-in) de la biblioteca cliente push, que ningun registro sirve: solo lo que el
// programa llama.
package fm;

public interface SingleAction<T> {
    void invoke(T p);
}
