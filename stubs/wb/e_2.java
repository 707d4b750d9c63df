package wb;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the selector's main style: keeps what its setters get, under their names. None of them sets
// the status bar's colour or font that T() and W() read.
public class e_2 {
    private final Map<String, Object> values = new HashMap<>();
    private int statusBarColor;
    private boolean darkStatusBarFont;

    public int T() { return statusBarColor; }
    public boolean W() { return darkStatusBarFont; }
    public void B0(boolean value) { values.put("B0", value); }
    public void G0(boolean value) { values.put("G0", value); }
    public void J0(boolean value) { values.put("J0", value); }
    public void K0(boolean value) { values.put("K0", value); }
    public void W0(boolean value) { values.put("W0", value); }
    public void o0(boolean value) { values.put("o0", value); }
    public void D0(int value) { values.put("D0", value); }
    public void H0(int value) { values.put("H0", value); }
    public void I0(int value) { values.put("I0", value); }
    public void N0(int value) { values.put("N0", value); }
    public void O0(int value) { values.put("O0", value); }
    public void P0(int value) { values.put("P0", value); }
    public void Q0(int value) { values.put("Q0", value); }
    public void R0(int value) { values.put("R0", value); }
    public void U0(int value) { values.put("U0", value); }
    public void Z0(int value) { values.put("Z0", value); }
    public void q0(int value) { values.put("q0", value); }
    public void s0(int value) { values.put("s0", value); }
    public void M0(String value) { values.put("M0", value); }
    public void T0(String value) { values.put("T0", value); }
    public void Y0(String value) { values.put("Y0", value); }
}
