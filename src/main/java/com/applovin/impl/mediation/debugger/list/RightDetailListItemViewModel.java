/*
 * Immutable right-detail row, created only through its Builder. build copies the builder's values
 * into final fields. The row overrides the detail-icon and clickable getters. By default the text
 * colors are black, the icon id and color are 0, so the icon is hidden, and the row is not
 * clickable.
 */
package com.applovin.impl.mediation.debugger.list;

import android.graphics.Color;
import android.text.SpannedString;

public class RightDetailListItemViewModel
        extends ListItemViewModel
{
    final int     detailIconResId;
    final int     detailIconColor;
    final boolean clickable;
    final String  tag;

    /**
     * The values are copied when the row is built, so later changes to the builder do not alter a
     * row that already exists.
     */
    private RightDetailListItemViewModel(final Builder builder)
    {
        super( ViewType.RIGHT_DETAIL );

        text            = builder.text;
        textColor       = builder.textColor;
        detailText      = builder.detailText;
        detailTextColor = builder.detailTextColor;
        clickable       = builder.clickable;
        detailIconResId = builder.detailIconResId;
        detailIconColor = builder.detailIconColor;
        tag = builder.tag;
    }

    /**
     * Each call returns a new builder that starts with its default values.
     */
    public static RightDetailListItemViewModel.Builder builder()
    {
        return new RightDetailListItemViewModel.Builder();
    }

    //
    // Getters
    //

    @Override
    public int getDetailIconResId()
    {
        return detailIconResId;
    }

    @Override
    public int getDetailIconColor()
    {
        return detailIconColor;
    }

    @Override
    public boolean isClickable()
    {
        return clickable;
    }

    @Override
    public String toString()
    {
        // Only the text and detail text are included; the colors, icon and clickable flag are left
        // out.
        return "RightDetailListItemViewModel{" +
                "text=" + text +
                ", detailText=" + detailText +
                '}';
    }

    public static class Builder
    {
        /**
         * If this stays at 0, ListItemViewHolder hides the detail icon.
         */
        int           detailIconResId;
        int           detailIconColor    = 0;
        int           textColor          = Color.BLACK;
        int           detailTextColor    = Color.BLACK;
        boolean       clickable;
        String        tag;
        SpannedString text;
        SpannedString detailText;

        public Builder setDetailIconResId(final int detailIconResId)
        {
            this.detailIconResId = detailIconResId;
            return this;
        }

        public Builder setDetailText(final SpannedString detailText)
        {
            this.detailText = detailText;
            return this;
        }

        /**
         * The plain String is wrapped because the model stores text as SpannedString.
         */
        public Builder setText(final String text)
        {
            this.text = new SpannedString( text );
            return this;
        }

        /**
         * build can be called more than once, and each call gives a separate row with the
         * builder's current values.
         */
        public RightDetailListItemViewModel build()
        {
            return new RightDetailListItemViewModel( this );
        }

        public Builder setDetailIconColor(final int detailIconColor)
        {
            this.detailIconColor = detailIconColor;
            return this;
        }

        /**
         * A convenience method that wraps the string and delegates to setDetailText.
         */
        public Builder setDetailTextFromString(final String text)
        {
            return this.setDetailText( new SpannedString( text ) );
        }

    }
}
