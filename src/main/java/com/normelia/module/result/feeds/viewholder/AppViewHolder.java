/*
 * Feed card for the app manager, with a fixed icon, title, description and action styling. A tap
 * on the card opens AppManagerActivity with the done-page source and then closes the current
 * activity.
 */
package com.normelia.module.result.feeds.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.normelia.module.appmanager.AppManagerActivity;

import ease.res.DrawableIds;
import ease.res.IconIds;
import ease.res.StringRes2;

public class AppViewHolder extends BaseViewHolder {
   public AppViewHolder(@NonNull View itemView) {
      super(itemView);
      iconView.setImageResource( IconIds.APP_ICON );
      titleView.setText( StringRes2.APP_TITLE );
      descView.setText(StringRes2.APP_DESC );
      actionView.setText( StringRes2.APP_ACTION );
      actionView.setBackgroundResource( DrawableIds.APP_ACTION_BG );
      // The item view's context must be an Activity, because the listener finishes it after
      // starting the new screen.
      itemView.setOnClickListener( view -> {
         Context context = itemView.getContext();
         Intent intent = new Intent( context, AppManagerActivity.class );
         intent.putExtra( "from_source", "from_done" );
         context.startActivity( intent );
         ((Activity) context).finish();
      } );
   }
}
