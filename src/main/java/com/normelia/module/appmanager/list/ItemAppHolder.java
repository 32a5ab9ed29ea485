/*
 * Holds the views of one app row, looked up once in the constructor, and fills them from an
 * AppInfo in bind: icon loaded by package name, name, size and checked state.
 */
package com.normelia.module.appmanager.list;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.normelia.module.base.BaseViewHolder;

import ease.entity.AppInfo;
import ease.junk.IconLoader;
import ease.res.ViewIds;
import ease.util.FileSizeFormatter;

public class ItemAppHolder extends BaseViewHolder {
    public ImageView icon;
    public AppCompatCheckBox checkBox;

    public TextView nameText;

    public TextView sizeText;

    public TextView subtitleText;

    public ItemAppHolder(final View itemView) {
        super(itemView);
        icon = itemView.findViewById(ViewIds.iv_icon);
        nameText = itemView.findViewById(ViewIds.tv_name);
        sizeText = itemView.findViewById(ViewIds.tv_size);
        checkBox = itemView.findViewById(ViewIds.cb_check);
        subtitleText = itemView.findViewById(ViewIds.tv_subtitle);
        RelativeLayout advertParentLayout = itemView.findViewById(ViewIds.rl_advert_parent);
    }

    public void bind(final AppInfo app, final PackageManager packageManager) {

        Context context = checkBox.getContext();
        IconLoader.Companion.loadIcon(icon, app.getPackageName());

        nameText.setText(app.getName());
        // Hide the file size if it not available.
        if (app.getSize() != 0) {
            sizeText.setVisibility(View.VISIBLE);
            sizeText.setText(FileSizeFormatter.format(context, app.getSize()));
        } else {
            sizeText.setVisibility(View.GONE);
        }
        // The old listener is cleared before setting the state, so restoring the model's value on
        // a recycled row can't fire a listener left from its previous binding.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(app.isChecked());
    }
}
