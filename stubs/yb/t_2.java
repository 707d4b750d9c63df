package yb;

// Stand-in for the selector's style check: c(value) says whether a style value is set.
public class t_2 {
    public static boolean c(int value) {
        return value != 0;
    }
}
