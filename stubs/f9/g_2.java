package f9;

// Stand-in for the OAID SDK's callback: a(oaid) when found, b(error) when not.
public interface g_2 {
    void a(String oaid);

    void b(Exception e);
}
