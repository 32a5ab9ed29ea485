/*
 * Common base for the feed cards. It looks up the icon, title, description and action views once,
 * so subclasses can fill them in their constructors, and it applies the shared title colour.
 */
package com.normelia.module.result.feeds.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import ease.res.ColorRes2;
import ease.res.ViewIds;

public class BaseViewHolder extends RecyclerView.ViewHolder {

   /**
    * Package-private so subclasses in this package set them directly; each is null if the inflated
    * layout lacks the id.
    */
   ImageView iconView;
   TextView titleView;
   TextView descView;
   TextView actionView;

   public BaseViewHolder( @NonNull View itemView) {
      super(itemView);

      LinearLayout rootLayout = itemView.findViewById( ViewIds.ROOT_LAYOUT );
      iconView = itemView.findViewById( ViewIds.ICON );
      titleView = itemView.findViewById( ViewIds.TITLE );
      descView = itemView.findViewById( ViewIds.DESC );
      actionView = itemView.findViewById( ViewIds.ACTION );
      View badgeView = itemView.findViewById( ViewIds.BADGE );
      LinearLayout textContainer = itemView.findViewById( ViewIds.TEXT_CONTAINER );

      // The colour is resolved against the application context from Utils rather than the item
      // view's context.
      titleView.setTextColor( ContextCompat.getColor( Utils.getApp(), ColorRes2.TITLE_COLOR ) );
   }
}
