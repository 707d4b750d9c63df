package wb;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the selector's bottom bar style: keeps what its setters get, under their names. None of them
// sets the bar's colour that q() reads.
public class f_2 {
    private final Map<String, Object> values = new HashMap<>();
    private int barColor;

    public int q() { return barColor; }
    public void w(boolean value) { values.put("w", value); }
    public void y(boolean value) { values.put("y", value); }
    public void C(int value) { values.put("C", value); }
    public void D(int value) { values.put("D", value); }
    public void O(int value) { values.put("O", value); }
}
