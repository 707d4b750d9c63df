package wb;

// Stand-in for the selector's style holder: keeps the styles that it is given.
public class c_2 {
    private b_2 albumStyle;
    private e_2 mainStyle;
    private f_2 bottomBarStyle;

    public void g(b_2 albumStyle) {
        this.albumStyle = albumStyle;
    }

    public void h(e_2 mainStyle) {
        this.mainStyle = mainStyle;
    }

    public e_2 c() {
        return mainStyle;
    }

    public void i(f_2 bottomBarStyle) {
        this.bottomBarStyle = bottomBarStyle;
    }

    public f_2 d() {
        return bottomBarStyle;
    }
}
