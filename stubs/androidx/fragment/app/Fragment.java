package androidx.fragment.app;

// Stand-in for androidx's Fragment (served only as an AAR): the framework Fragment under the androidx name,
// since FlutterActivity is no FragmentActivity.
public class Fragment extends android.app.Fragment {
}
