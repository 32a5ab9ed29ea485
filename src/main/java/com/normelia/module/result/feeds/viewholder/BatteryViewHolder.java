/*
 * Feed card for the battery saver. Its description fills an HTML string with a random figure from
 * RandomHelper.randomInt(20, 40). Tapping the card opens BatterySaverActivity with the done-page
 * source, then finishes the host activity.
 */
package com.normelia.module.result.feeds.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.normelia.module.battery.BatterySaverActivity;

import ease.helper.RandomHelper;
import ease.res.DrawableIds;
import ease.res.IconIds;
import ease.res.StringRes2;

public class BatteryViewHolder extends BaseViewHolder {
   public BatteryViewHolder(View itemView) {
      super(itemView);
      iconView.setImageResource( IconIds.BATTERY_ICON );
      titleView.setText( StringRes2.BATTERY_TITLE );
      // The figure is drawn once per holder, and binding never changes it, so a reused card shows
      // the same number; whether 40 itself can appear depends on RandomHelper.
      String description = itemView.getContext().getString( StringRes2.BATTERY_DESC, RandomHelper.randomInt(20, 40 ) );
      descView.setText( Html.fromHtml( description ) );
      actionView.setText( StringRes2.BATTERY_ACTION );
      actionView.setBackgroundResource( DrawableIds.BATTERY_ACTION_BG );
      itemView.setOnClickListener(view -> {
         openBatterySaver(itemView, view);
      });
   }

   private static void openBatterySaver(View view, View view1) {
      final Context context = view.getContext();
      Intent intent = new Intent(context, BatterySaverActivity.class);
      intent.putExtra("from_source", "from_done");
      context.startActivity(intent);
      ((Activity)context).finish();
   }
}
