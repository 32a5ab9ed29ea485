/*
 * Feed card for the virus scan. It fills the shared card views with a fixed icon, title,
 * HTML-formatted description and action styling. A tap anywhere on the card starts
 * VirusScanActivity tagged as coming from the done page, then finishes the hosting activity.
 */
package com.normelia.module.result.feeds.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.normelia.module.virusscan.VirusScanActivity;

import ease.res.DrawableIds;
import ease.res.StringRes2;

public class AntiVirusHolder extends BaseViewHolder {
   public AntiVirusHolder(View itemView) {
      super(itemView);
      iconView.setImageResource(DrawableIds.VIRUS_ICON);
      titleView.setText(StringRes2.VIRUS_TITLE);
      String description = itemView.getContext().getString( StringRes2.VIRUS_DESC );
      descView.setText(Html.fromHtml(description)) ;
      actionView.setText( StringRes2.VIRUS_ACTION );
      actionView.setBackgroundResource( DrawableIds.VIRUS_ACTION_BG );
      itemView.setOnClickListener(view -> openVirusScan(itemView, view));
   }

   /**
    * Casts the item view's context to Activity, so the card must be shown inside an activity
    * context.
    */
   private static void openVirusScan(View view, View view1) {
      final Context context = view.getContext();
      Intent intent = new Intent(context, VirusScanActivity.class);
      intent.putExtra("from_source", "from_done");
      context.startActivity(intent);
      ((Activity) context).finish();
   }
}
