/*
 * A list-row model for a network detail screen: the nested Builder gathers a DetailListModel.Item,
 * title, detail text, an extra detail string, colors, line limits, view type and a clickable flag,
 * and build() hands the builder to the private constructor, which copies each value into this
 * object or into fields inherited from ListItemViewModel. Getters then expose these values to
 * whatever renders the row, while the icon getters report no icon and no icon color.
 */
package com.applovin.impl.mediation.debugger.ui.detail.network;

import android.graphics.Color;
import android.text.SpannedString;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.impl.mediation.debugger.list.ListItemViewModel;

public class NetworkDetailListItemViewModel
    extends ListItemViewModel
{

    @NonNull
    final com.applovin.impl.mediation.debugger.ui.detail.DetailListModel.Item item;
    @Nullable
    final String detailString;
    /**
     * Copied from the builder, so it is 0 unless setDetailMaxLines was called; the same goes for
     * titleMaxLines.
     */
    final int detailMaxLines;
    final int titleMaxLines;
    /**
     * False unless setClickable(true) was called, because the Builder constructor sets it to
     * false.
     */
    final boolean clickable;

    private NetworkDetailListItemViewModel( Builder builder )
    {
        // The view type goes to the base class first; it is DETAIL unless setDetailType replaced
        // it.
        super( builder.detailType );

        this.item = builder.item;
        // text, detailText, textColor and detailTextColor are fields of ListItemViewModel, filled
        // here from the builder's title, detailText and colors.
        this.text = builder.title;
        this.detailText = builder.detailText;
        this.detailString = builder.detailString;
        this.textColor = builder.textColor;
        this.detailTextColor = builder.detailColor;
        this.detailMaxLines = builder.detailMaxLines;
        this.titleMaxLines = builder.titleMaxLines;
        this.clickable = builder.clickable;
    }

    /**
     * Create a new builder for a list item.
     */
    public static Builder newBuilder(@NonNull com.applovin.impl.mediation.debugger.ui.detail.DetailListModel.Item item)
    {
        return new Builder( item );
    }

    @DrawableRes
    @Override
    public int getDetailIconResId()
    {
        // The builder takes no detail icon; the max-line counts are not icons.
        return 0;
    }

    @NonNull
    public com.applovin.impl.mediation.debugger.ui.detail.DetailListModel.Item getItem()
    {
        return item;
    }

    @ColorInt
    @Override
    public int getDetailIconColor()
    {
        // Returns 0 because the builder takes no icon color, matching the absent icon above.
        return 0;
    }

    @Nullable
    public String getDetailString()
    {
        return detailString;
    }

    @Override
    public boolean isClickable()
    {
        return clickable;
    }

    @Override
    public String toString()
    {
        // Only the title and detail text are printed; the item, detail string and flags are left
        // out.
        return "NetworkDetailListItemViewModel{" +
                "text=" + text +
                ", detailText=" + detailText +
                '}';
    }

    /**
     * Builder for creating a new {@link NetworkDetailListItemViewModel}.
     */
    public static class Builder
    {
        int detailMaxLines;
        @NonNull
        SpannedString title;
        int titleMaxLines;
        @NonNull
        SpannedString detailText;
        @Nullable
        String detailString;
        /**
         * Both the text color and the detail color are black unless a setter overrides them; the
         * title color has no setter here.
         */
        int textColor = Color.BLACK;
        int detailColor = Color.BLACK;
        @NonNull
        com.applovin.impl.mediation.debugger.ui.detail.DetailListModel.Item item;
        @NonNull
        ListItemViewModel.ViewType detailType;
        boolean clickable;


        public Builder(@NonNull com.applovin.impl.mediation.debugger.ui.detail.DetailListModel.Item item)
        {
            this.item = item;
            // Sets the default view type, so build gives a DETAIL row when setDetailType is never
            // called.
            this.detailType = ListItemViewModel.ViewType.DETAIL;
            this.clickable = false;
        }

        public Builder setDetailColor(@ColorInt int detailColor)
        {
            this.detailColor = detailColor;
            return this;
        }

        public Builder setTitle(@NonNull SpannedString title)
        {
            this.title = title;
            return this;
        }

        public Builder setDetailType(@NonNull ViewType detailType)
        {
            this.detailType = detailType;
            return this;
        }

        public Builder setDetailText(@NonNull String detailText)
        {
            // Wraps the plain string in a SpannedString with no spans, so the model always holds
            // SpannedString text.
            this.detailText = new SpannedString( detailText );
            return this;
        }

        public Builder setClickable(final boolean clickable)
        {
            this.clickable = clickable;
            return this;
        }

        public NetworkDetailListItemViewModel build()
        {
            // Each call makes a new model from the builder's current fields, so one builder can
            // produce several rows that share the same item.
            return new NetworkDetailListItemViewModel( this );
        }

        public Builder setTitleMaxLines(int titleMaxLines)
        {
            this.titleMaxLines = titleMaxLines;
            return this;
        }

        public Builder setDetailString(@Nullable String detailString)
        {
            this.detailString = detailString;
            return this;
        }

        public Builder setDetailMaxLines(int detailMaxLines)
        {
            this.detailMaxLines = detailMaxLines;
            return this;
        }

        public Builder setTitle(@NonNull String title)
        {
            // Converts the string and delegates to the SpannedString overload, so both overloads
            // store the title the same way.
            return setTitle( new SpannedString( title ) );
        }
    }
}
