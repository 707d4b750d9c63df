package bb;

import com.dorvazo.ocr.R;

// Stand-in for the selector's resource table: its fields point at the placeholder resources in src/main/res.
public final class g_2 {
    public static final class e_2 {
        public static final int d1 = R.color.selector_d1;
        public static final int l1 = R.color.selector_l1;
        public static final int D0 = R.color.selector_d0;
        public static final int Q0 = R.color.selector_q0;
        public static final int f1 = R.color.selector_f1;
        public static final int J0 = R.color.selector_j0;
    }

    public static final class g_3 {
        public static final int j1 = R.drawable.selector_j1;
        public static final int V1 = R.drawable.selector_v1;
        public static final int b2 = R.drawable.selector_b2;
        public static final int W1 = R.drawable.selector_w1;
        public static final int a2 = R.drawable.selector_a2;
        public static final int V0 = R.drawable.selector_v0;
        public static final int z1 = R.drawable.selector_z1;
        public static final int C1 = R.drawable.selector_c1;
    }

    public static final class m_2 {
        public static final int O0 = R.string.selector_o0;
        public static final int G0 = R.string.selector_g0;
        public static final int P0 = R.string.selector_p0;
        public static final int s0 = R.string.selector_s0;
        public static final int u0 = R.string.selector_u0;
    }
}
