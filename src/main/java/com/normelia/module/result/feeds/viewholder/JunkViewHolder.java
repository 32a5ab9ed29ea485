/*
 * Feed card for junk cleaning, using only fixed resource texts and no random figure. Tapping the
 * card opens JunkCleanActivity tagged from the done page, then finishes the hosting activity.
 */
package com.normelia.module.result.feeds.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.normelia.module.junkui.JunkCleanActivity;

import ease.res.DrawableIds;
import ease.res.IconIds;
import ease.res.StringRes2;

public class JunkViewHolder extends BaseViewHolder {

   public JunkViewHolder( @NonNull View itemView ) {
      super( itemView );

      iconView.setImageResource( IconIds.JUNK_ICON );
      titleView.setText( StringRes2.JUNK_TITLE );
      descView.setText( StringRes2.JUNK_DESC );
      actionView.setText( StringRes2.JUNK_ACTION );
      actionView.setBackgroundResource( DrawableIds.JUNK_ACTION_BG );

      itemView.setOnClickListener( view -> openJunkClean( itemView, view ) );
   }

   /**
    * The first argument is the card's item view, whose context must be an Activity for the cast
    * before finish.
    */
   private static void openJunkClean( View view1, View view2 ) {
      Context context = view1.getContext();
      Intent intent = new Intent( context, JunkCleanActivity.class );
      intent.putExtra( "from_source", "from_done" );
      context.startActivity( intent );
      ((Activity)context).finish();
   }
}
