/*
 * Base for the debugger's list rows. It holds a view type, the title and detail text, and their
 * colors, which default to black. Each view type maps to a layout resource. The icon getters
 * return 0 and isClickable returns false until a subclass overrides them. getViewTypeCount and
 * getViewTypeValue give an adapter the number of row kinds and the index of this row.
 */
package com.applovin.impl.mediation.debugger.list;

import android.graphics.Color;
import android.text.SpannedString;

import com.applovin.sdk.R;

public abstract class ListItemViewModel
{
    public enum ViewType
    {
        SECTION( 0 ),
        SIMPLE( 1 ),
        DETAIL( 2 ),
        RIGHT_DETAIL( 3 ),
        /**
         * COUNT is not a row kind. Its value 4 equals the number of real kinds, so the values 0 to
         * 3 must stay consecutive.
         */
        COUNT( 4 );

        private final int value;

        ViewType(final int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return value;
        }

        public int getLayoutResId()
        {
            if ( this == SECTION )
            {
                return R.layout.list_section;
            }
            else if ( this == SIMPLE )
            {
                // SIMPLE uses the platform's built-in layout rather than one of this library's
                // resources.
                return android.R.layout.simple_list_item_1;
            }
            else if ( this == DETAIL )
            {
                return R.layout.list_item_detail;
            }
            else
            {
                // This branch covers RIGHT_DETAIL and also COUNT.
                return R.layout.list_item_right_detail;
            }
        }
    }

    /**
     * The getters dereference this field, so it must not be null.
     */
    protected ViewType viewType;
    protected SpannedString text;
    protected int           textColor       = Color.BLACK;
    protected SpannedString detailText;
    protected int           detailTextColor = Color.BLACK;

    public ListItemViewModel(final ViewType viewType)
    {
        this.viewType = viewType;
    }

    //
    // Boilerplate
    //

    public static int getViewTypeCount()
    {
        return ViewType.COUNT.getValue();
    }

    public int getViewTypeValue()
    {
        return viewType.getValue();
    }

    //
    // Getters
    //

    public int getLayoutResId()
    {
        return viewType.getLayoutResId();
    }

    public int getIconResId()
    {
        // 0 means no icon, and ListItemViewHolder then hides the icon view.
        return 0;
    }

    public int getIconColor()
    {
        return 0;
    }

    public int getDetailIconResId()
    {
        return 0;
    }

    public int getDetailIconColor()
    {
        return 0;
    }

    public SpannedString getText()
    {
        return text;
    }

    public int getTextColor()
    {
        return textColor;
    }

    public SpannedString getDetailText()
    {
        return detailText;
    }

    public int getDetailTextColor()
    {
        return detailTextColor;
    }

    public boolean isClickable()
    {
        return false;
    }
}
