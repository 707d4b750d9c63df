package yb;

import java.util.UUID;

// Stand-in for the selector's file names: e(prefix) gives a unique name after the prefix.
public class d_2 {
    public static String e(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "");
    }
}
