/*
 * Binds one ListItemViewModel onto the row views cached in this holder. The title is always set;
 * the detail text, icon and detail icon are each shown only when the model supplies content, and
 * are set to GONE otherwise. Any view other than the title may be left null and is then skipped.
 * The bound model is kept so that getItem can return it later.
 */
package com.applovin.impl.mediation.debugger.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ListItemViewHolder
{
    public TextView  titleView;
    public TextView  detailView;
    public ImageView iconView;
    public ImageView detailIconView;

    private ListItemViewModel item;

    public ListItemViewModel getItem()
    {
        return item;
    }

    public void setItem(final ListItemViewModel listItem)
    {
        // The model is stored first and read in every step below, so neither it nor titleView may
        // be null.
        item = listItem;

        // Set text
        titleView.setText( item.getText() );
        titleView.setTextColor( item.getTextColor() );

        if ( detailView != null )
        {
            // isEmpty treats null and "" alike, so either one hides the detail line. Visibility is
            // set in both branches, so a view hidden for an earlier item is shown again when the
            // holder is rebound.
            if ( !TextUtils.isEmpty( item.getDetailText() ) )
            {
                detailView.setVisibility( View.VISIBLE );
                detailView.setText( item.getDetailText() );
                detailView.setTextColor( item.getDetailTextColor() );
            }
            else
            {
                detailView.setVisibility( View.GONE );
            }
        }

        // Set icon
        if ( iconView != null )
        {
            // A resource id of 0, which the base model always returns, means no icon and hides the
            // view.
            if ( item.getIconResId() > 0 )
            {
                iconView.setImageResource( item.getIconResId() );
                iconView.setColorFilter( item.getIconColor() );
                iconView.setVisibility( View.VISIBLE );
            }
            else
            {
                iconView.setVisibility( View.GONE );
            }
        }

        // Set detail icon
        if ( detailIconView != null )
        {
            // Same rule as the main icon: a detail icon id above 0 shows the view, 0 hides it.
            if ( item.getDetailIconResId() > 0 )
            {
                detailIconView.setImageResource( item.getDetailIconResId() );
                detailIconView.setColorFilter( item.getDetailIconColor() );
                detailIconView.setVisibility( View.VISIBLE );
            }
            else
            {
                detailIconView.setVisibility( View.GONE );
            }
        }
    }
}
