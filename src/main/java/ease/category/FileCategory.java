/*
 * Fixed set of file categories, each pairing a numeric id with a display label. The label is read
 * from app string resources once, when the enum class is initialized, so Utils.getApp() must
 * already return the application before the enum is first touched. A later locale change is not
 * reflected in the labels.
 */
package ease.category;

import com.blankj.utilcode.util.Utils;

import ease.categoryres.CategoryIcons;
import ease.categoryres.CategoryStringRes;

public enum FileCategory {

    APK(1, Utils.getApp().getString(CategoryStringRes.k), CategoryIcons.h, 0),
    DOC(2, Utils.getApp().getString(CategoryStringRes.m), CategoryIcons.j, 0),
    IMAGE(3, Utils.getApp().getString(CategoryStringRes.o), CategoryIcons.l, 0),
    VIDEO(4, Utils.getApp().getString(CategoryStringRes.s), CategoryIcons.n, 0),
    COMPRESS_FILE(5, Utils.getApp().getString(CategoryStringRes.v), CategoryIcons.g, 0),
    QQ_FILE(6, Utils.getApp().getString(CategoryStringRes.q), CategoryIcons.d, 0),
    WECHAT_FILE(7, Utils.getApp().getString(CategoryStringRes.t), CategoryIcons.f, 0),
    FACEBOOK_FILE(18, Utils.getApp().getString(CategoryStringRes.n), CategoryIcons.k, 0),
    TIKTOK_FILE(19, Utils.getApp().getString(CategoryStringRes.r), CategoryIcons.m, 0),
    WHATSAPP_FILE(20, Utils.getApp().getString(CategoryStringRes.u), CategoryIcons.o, 0),
    MUSIC(8, Utils.getApp().getString(CategoryStringRes.l), CategoryIcons.i, 0),
    OTHER(9, Utils.getApp().getString(CategoryStringRes.p), CategoryIcons.c, 0),
    SDCARD(16, Utils.getApp().getString(CategoryStringRes.w), CategoryIcons.e, 0);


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
     * Stable numeric key. Look up categories by this value rather than ordinal(), because ids skip
     * values and do not follow declaration order (18 to 20 sit between 7 and 8, and SDCARD is 16).
     */
    public int getId() {
        return id;
    }
}
