package ease.category;

import com.blankj.utilcode.util.n;

import ease.categoryres.CategoryIcons;
import ease.categoryres.CategoryStringRes;

/**
 * Labels are resolved once, when the enum class initializes, so later resource or locale changes
 * are not reflected.
 */
public enum FileCategory {

    APK(1, n.a().getString(CategoryStringRes.k), CategoryIcons.h, 0),
    DOC(2, n.a().getString(CategoryStringRes.m), CategoryIcons.j, 0),
    IMAGE(3, n.a().getString(CategoryStringRes.o), CategoryIcons.l, 0),
    VIDEO(4, n.a().getString(CategoryStringRes.s), CategoryIcons.n, 0),
    COMPRESS_FILE(5, n.a().getString(CategoryStringRes.v), CategoryIcons.g, 0),
    QQ_FILE(6, n.a().getString(CategoryStringRes.q), CategoryIcons.d, 0),
    WECHAT_FILE(7, n.a().getString(CategoryStringRes.t), CategoryIcons.f, 0),
    FACEBOOK_FILE(18, n.a().getString(CategoryStringRes.n), CategoryIcons.k, 0),
    TIKTOK_FILE(19, n.a().getString(CategoryStringRes.r), CategoryIcons.m, 0),
    WHATSAPP_FILE(20, n.a().getString(CategoryStringRes.u), CategoryIcons.o, 0),
    MUSIC(8, n.a().getString(CategoryStringRes.l), CategoryIcons.i, 0),
    OTHER(9, n.a().getString(CategoryStringRes.p), CategoryIcons.c, 0),
    SDCARD(16, n.a().getString(CategoryStringRes.w), CategoryIcons.e, 0);


    private String label;
    private int id;

    FileCategory(int id, String label, int resId, int ico) {
        this.id = id;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Use this instead of ordinal(). The ids skip values and don't follow declaration order, for
     * example FACEBOOK_FILE is 18 but is declared before MUSIC, which is 8.
     */
    public int getId() {
        return id;
    }
}
