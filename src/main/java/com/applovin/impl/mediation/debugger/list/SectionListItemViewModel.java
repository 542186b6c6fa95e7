/*
 * Section header row using the SECTION layout. It holds only its title, wrapped as SpannedString,
 * and keeps the base defaults: no icons and not clickable.
 */
package com.applovin.impl.mediation.debugger.list;

import android.text.SpannedString;

public class SectionListItemViewModel
        extends ListItemViewModel
{
    public SectionListItemViewModel(final String text)
    {
        super( ViewType.SECTION );

        this.text = new SpannedString( text );
    }

    @Override
    public String toString()
    {
        return "SectionListItemViewModel{" +
                "text=" + text +
                '}';
    }
}
