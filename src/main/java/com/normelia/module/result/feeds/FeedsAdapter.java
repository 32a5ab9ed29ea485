/*
 * Turns a list of integer view types into feed rows, each entry serving as both an item and its
 * view type. Type 1 becomes an ad row. Each other known type becomes a card for one cleaning
 * feature, and the card opens that feature when tapped.
 */
package com.normelia.module.result.feeds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normelia.module.result.feeds.viewholder.AdViewHolder;
import com.normelia.module.result.feeds.viewholder.AntiVirusHolder;
import com.normelia.module.result.feeds.viewholder.AppViewHolder;
import com.normelia.module.result.feeds.viewholder.BatteryViewHolder;
import com.normelia.module.result.feeds.viewholder.BoostViewHolder;
import com.normelia.module.result.feeds.viewholder.CPUViewHolder;
import com.normelia.module.result.feeds.viewholder.JunkViewHolder;
import com.normelia.module.result.feeds.viewholder.NotificationViewHolder;

import ease.res.LayoutIds;

import java.util.List;

public class FeedsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   /**
    * Doubles as the view-type list: its size is the row count, and each element is returned
    * unchanged as that row's type.
    */
   private List<Integer> itemTypes;

   public FeedsAdapter( Context context, List<Integer> itemTypes, long longOne, String str ) {
      this.itemTypes = itemTypes;
   }

   @Override
   public int getItemCount() {
      return itemTypes.size();
   }

   @Override
   public int getItemViewType( int position ) {
      return itemTypes.get( position );
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof AdViewHolder) {

      }
   }

   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder holder = null;
      // Type 1 uses the ad layout. Every other type shares the feed-card layout, which is inflated
      // before the switch picks the holder class; for example, 8 gives CPUViewHolder.
      if (viewType == 1) {
         View view = LayoutInflater.from( parent.getContext() ).inflate( LayoutIds.LAYOUT_AD, parent, false );
         holder = new AdViewHolder( view );
      } else {
         View view = LayoutInflater.from( parent.getContext() ).inflate( LayoutIds.LAYOUT_FEED_ITEM, parent, false );
         // These are the adapter's own codes, not CleanType ids: here 10 means battery, while
         // CleanType uses 10 for anti-virus.
         switch (viewType) {
            case 5:
               holder = new JunkViewHolder( view );
               break;
            case 3:
               holder = new BoostViewHolder( view );
               break;
            case 10:
               holder = new BatteryViewHolder( view );
               break;
            case 8:
               holder = new CPUViewHolder( view );
               break;
            case 9:
               holder = new AppViewHolder( view );
               break;
            case 13:
               holder = new AntiVirusHolder( view );
               break;
            case 11:
               holder = new NotificationViewHolder( view );
               break;
         }
      }
      return holder;
   }
}
