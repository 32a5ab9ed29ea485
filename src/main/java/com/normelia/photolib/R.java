package com.normelia.photolib;

/**
 * Resource ids under the R.id/R.layout/R.string names the code in this package uses; each is the app's R value.
 */
public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int app_bar = com.pithy.clean.expert.hw.R.id.app_bar;
        public static final int btnDel = com.pithy.clean.expert.hw.R.id.btnDel;
        public static final int cb_select_all = com.pithy.clean.expert.hw.R.id.cb_select_all;
        public static final int checkbox = com.pithy.clean.expert.hw.R.id.checkbox;
        public static final int iv_photo = com.pithy.clean.expert.hw.R.id.iv_photo;
        public static final int ll_select_bottom = com.pithy.clean.expert.hw.R.id.ll_select_bottom;
        public static final int progress_bar = com.pithy.clean.expert.hw.R.id.progress_bar;
        public static final int rl_bottom_bar = com.pithy.clean.expert.hw.R.id.rl_bottom_bar;
        public static final int rl_select_bottom = com.pithy.clean.expert.hw.R.id.rl_select_bottom;
        public static final int rvPhotos = com.pithy.clean.expert.hw.R.id.rvPhotos;
        public static final int tv_previous_size = com.pithy.clean.expert.hw.R.id.tv_previous_size;
        public static final int tv_selected_size = com.pithy.clean.expert.hw.R.id.tv_selected_size;
        public static final int tv_size = com.pithy.clean.expert.hw.R.id.tv_size;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_picture = com.pithy.clean.expert.hw.R.layout.activity_picture;
        public static final int layout_item_photo_to_select = com.pithy.clean.expert.hw.R.layout.layout_item_photo_to_select;
    }

    public static final class string {
        private string() {
        }

        public static final int delete = com.pithy.clean.expert.hw.R.string.delete;
        public static final int previous_size = com.pithy.clean.expert.hw.R.string.previous_size;
        public static final int select_count = com.pithy.clean.expert.hw.R.string.select_count;
        public static final int select_title = com.pithy.clean.expert.hw.R.string.select_title;
    }
}
