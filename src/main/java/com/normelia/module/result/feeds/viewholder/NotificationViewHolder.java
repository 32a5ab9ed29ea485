/*
 * Feed card for notification cleaning. Its text depends on whether notification listener access is
 * granted when the holder is created. With access, it shows AppConfig.notificationCount in an HTML
 * description; without it, it shows the "off" title, description and action texts. Either way, a
 * tap opens NotifyOriActivity from the done page and finishes the host activity.
 */
package com.normelia.module.result.feeds.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.normelia.module.notifyorg.NotifyOriActivity;

import ease.util.NotificationListenerChecker;
import ease.config.AppConfig;
import ease.res.DrawableIds;
import ease.res.IconIds;
import ease.res.StringRes2;

public class NotificationViewHolder extends BaseViewHolder {

   public NotificationViewHolder(View itemView) {
      super(itemView);
      Context context = itemView.getContext();

      iconView.setImageResource( IconIds.NOTIFY_ICON );

      // Checked only in the constructor, so a holder built before access was granted keeps the
      // "off" texts until a new holder is created.
      if (NotificationListenerChecker.isEnabled( context ) ) {
         titleView.setText( StringRes2.NOTIFY_TITLE );
         // For example, a count of 7 becomes "7" and fills the format's single argument before
         // Html.fromHtml parses the markup.
         String count = String.valueOf( AppConfig.notificationCount );
         String desc = String.format( context.getString( StringRes2.NOTIFY_DESC_FORMAT )
            , new Object[]{ count } );
         descView.setText( Html.fromHtml( desc ) );
         actionView.setText( StringRes2.NOTIFY_ACTION );
      } else {
         titleView.setText( StringRes2.NOTIFY_TITLE_OFF );
         descView.setText( StringRes2.NOTIFY_DESC_OFF );
         actionView.setText( StringRes2.NOTIFY_ACTION_OFF );
      }
      // The action background is set outside the branch, so both states share the same button
      // styling.
      actionView.setBackgroundResource( DrawableIds.NOTIFY_ACTION_BG );

      itemView.setOnClickListener(view -> {
         openNotificationSettings(itemView, view);
      });
   }

   private static void openNotificationSettings(View view1, View view2) {
      final Context _context = view1.getContext();
      Intent intent = new Intent( _context, NotifyOriActivity.class);
      intent.putExtra("from_source", "from_done");
      _context.startActivity(intent);
      ((Activity) _context).finish();
   }
}
