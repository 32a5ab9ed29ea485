/*
 * Feed card for phone boost. Its HTML description carries a random usage figure from
 * RandomHelper.randomInt(50, 90). Tapping the card opens PhoneBoostActivity tagged from the done
 * page and then finishes the host activity.
 */
package com.normelia.module.result.feeds.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.normelia.module.boost.PhoneBoostActivity;

import ease.helper.RandomHelper;
import ease.res.DrawableIds;
import ease.res.IconIds;
import ease.res.StringRes2;

public class BoostViewHolder extends BaseViewHolder {

   public BoostViewHolder( View itemView ) {
      super(itemView);
      iconView.setImageResource( IconIds.BOOST_ICON );
      titleView.setText( StringRes2.BOOST_TITLE );
      // Shares HIGH_USAGE_DESC and the 50 to 90 range with CPUViewHolder; the figure is fixed per
      // holder, since binding leaves it unchanged.
      String description = itemView.getContext().getString( StringRes2.HIGH_USAGE_DESC, RandomHelper.randomInt(50, 90 ) );
      descView.setText( Html.fromHtml( description ) );
      actionView.setText( StringRes2.BOOST_ACTION );
      actionView.setBackgroundResource( DrawableIds.BOOST_ACTION_BG );
      itemView.setOnClickListener(view -> {
         openPhoneBoost(itemView, view);
      });
   }

   /**
    * Requires an Activity context, because the host is finished right after the boost screen
    * starts.
    */
   private static void openPhoneBoost(View view, View view1) {
      final Context context = view.getContext();
      Intent intent = new Intent(context, PhoneBoostActivity.class);
      intent.putExtra("from_source", "from_done");
      context.startActivity(intent);
      ((Activity)context).finish();
   }
}
