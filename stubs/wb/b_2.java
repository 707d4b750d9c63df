package wb;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the selector's album list style: keeps what its setters get, under their names.
public class b_2 {
    private final Map<String, Object> values = new HashMap<>();

    public void T(boolean value) { values.put("T", value); }
    public void I(int value) { values.put("I", value); }
    public void L(int value) { values.put("L", value); }
    public void M(int value) { values.put("M", value); }
    public void P(int value) { values.put("P", value); }
    public void K(String value) { values.put("K", value); }
    public void O(String value) { values.put("O", value); }
}
