/*
 * Inflates the debugger's row layouts under Robolectric and binds view models into
 * ListItemViewHolder, checking each model's view type, layout, texts, color and which views are
 * hidden. A second test checks PermissionStatus against permissions granted through the
 * Robolectric shadow of the application.
 */
package com.applovin.impl.mediation.debugger.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.applovin.impl.mediation.debugger.ui.detail.DetailListModel;
import com.applovin.impl.mediation.debugger.ui.detail.network.NetworkDetailListItemViewModel;
import com.applovin.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DebuggerListTest
{
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fails before inflating if the model reports another view type or layout; the three views are
     * found by id on the row, then setItem binds the model to them.
     */
    private ListItemViewHolder bind(ListItemViewModel model, int viewType, int layout)
    {
        assertEquals( viewType, model.getViewTypeValue() );
        assertEquals( layout, model.getLayoutResId() );
        View row = LayoutInflater.from( app ).inflate( layout, null );
        ListItemViewHolder holder = new ListItemViewHolder();
        holder.titleView = row.findViewById( R.id.title );
        holder.detailView = row.findViewById( R.id.detail );
        holder.detailIconView = row.findViewById( R.id.detail_icon );
        holder.setItem( model );
        return holder;
    }

    @Test
    public void viewModelsBindIntoTheirRows()
    {
        // A section model is view type 0, and only its title is checked.
        assertEquals( "Networks", bind( new SectionListItemViewModel( "Networks" ), 0, R.layout.list_section )
                .titleView.getText().toString() );

        // With an icon but no detail text, the detail text view is gone and the icon is shown.
        ListItemViewHolder right = bind( RightDetailListItemViewModel.builder().setText( "Unit" )
                .setDetailIconResId( android.R.drawable.star_on ).build(), 3, R.layout.list_item_right_detail );
        assertEquals( View.GONE, right.detailView.getVisibility() );
        assertEquals( View.VISIBLE, right.detailIconView.getVisibility() );

        // The network model uses view type 2 and the plain detail layout; no icon is set, so its
        // icon view is gone.
        ListItemViewHolder network = bind( NetworkDetailListItemViewModel.newBuilder( new DetailListModel.Item() )
                .setTitle( "AppLovin" ).setDetailText( "v1" ).setDetailColor( Color.BLUE ).setDetailMaxLines( 2 )
                .build(), 2, R.layout.list_item_detail );
        assertEquals( "AppLovin", network.titleView.getText().toString() );
        assertEquals( "v1", network.detailView.getText().toString() );
        assertEquals( Color.BLUE, network.detailView.getCurrentTextColor() );
        assertEquals( View.GONE, network.detailIconView.getVisibility() );
    }

    @Test
    public void permissionStatusStripsPrefixAndReportsGrant()
    {
        // Only CAMERA is granted, so the RECORD_AUDIO status below reads not granted.
        Shadows.shadowOf( app ).grantPermissions( "android.permission.CAMERA" );

        PermissionStatus camera = new PermissionStatus( "android.permission.CAMERA", "Camera", app );
        // The name drops the "android.permission." prefix of the full permission string.
        assertEquals( "CAMERA", camera.getPermissionName() );
        assertTrue( camera.isGranted() );
        assertFalse( new PermissionStatus( "android.permission.RECORD_AUDIO", "Mic", app ).isGranted() );
    }
}
