package lb;

// Stand-in for the selector's media size: e() the width, b() the height.
public class b_2 {
    private final int width;
    private final int height;

    public b_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int e() {
        return width;
    }

    public int b() {
        return height;
    }
}
