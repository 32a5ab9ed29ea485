/*
 * Feed card for the CPU cooler. It reuses the high-usage description with a random figure from
 * RandomHelper.randomInt(50, 90) and adds its own icon, title and action styling. Tapping the card
 * opens CpuCoolerActivity from the done page and closes the host activity.
 */
package com.normelia.module.result.feeds.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.normelia.module.cpucooler.CpuCoolerActivity;

import ease.helper.RandomHelper;
import ease.res.DrawableIds;
import ease.res.IconIds;
import ease.res.StringRes2;

public class CPUViewHolder extends BaseViewHolder {
   public CPUViewHolder(View itemView) {
      super( itemView );
      iconView.setImageResource( IconIds.CPU_ICON );
      titleView.setText( StringRes2.CPU_TITLE );
      // The random figure fills the string's format argument before Html.fromHtml parses its
      // markup; it is drawn once per holder.
      String description = itemView.getContext().getString( StringRes2.HIGH_USAGE_DESC, RandomHelper.randomInt(50, 90 ) );

      descView.setText( Html.fromHtml( description) );
      actionView.setText( StringRes2.CPU_ACTION );
      actionView.setBackgroundResource( DrawableIds.CPU_ACTION_BG );
      itemView.setOnClickListener(view -> {
         openCpuCooler(itemView, view);
      });
   }

   /**
    * The cast assumes the card lives in an activity, since finish is called right after the new
    * screen starts.
    */
   private static void openCpuCooler(View view, View view1) {
      Context context = view.getContext();
      Intent intent = new Intent( context, CpuCoolerActivity.class);
      intent.putExtra("from_source", "from_done");
      context.startActivity(intent);
      ((Activity) context).finish();
   }
}
