package ease.categoryres;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (string) under the names the code uses; each is the app's R value of that resource.
 */
public final class CategoryStringRes {
    private CategoryStringRes() {
    }

    public static final int J = R.string.category_J;
    public static final int O = R.string.O;
    public static final int P = R.string.P;
    public static final int g = R.string.g;
    public static final int k = R.string.k;
    public static final int l = R.string.l;
    public static final int m = R.string.m;
    public static final int n = R.string.n;
    public static final int o = R.string.o;
    public static final int p = R.string.p;
    public static final int q = R.string.q;
    public static final int r = R.string.r;
    public static final int s = R.string.s;
    public static final int t = R.string.t;
    public static final int u = R.string.category_u;
    public static final int v = R.string.v;
    public static final int w = R.string.w;
}
