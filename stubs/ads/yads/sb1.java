// Plain stand-in for the ads SDK (obfuscated class yads.sb1): only the members the app code names, no ad logic.
package yads;

import android.util.SparseArray;
import androidx.recyclerview.widget.RecyclerView;

public class sb1 {
    public static Object a(sb1 p0, lc1 p1, kb1 p2, qy1 p3, SparseArray p4, mb1 p5, Object p6) {
        return null;
    }

    public static Object a(lc1 p0, Object p1, sb1 p2, RecyclerView p3, boolean p4) {
        return null;
    }

    public static Object a(lc1 p0, hy0 p1, dt p2, Object p3) {
        return null;
    }
}
