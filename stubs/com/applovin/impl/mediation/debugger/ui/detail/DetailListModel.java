// Stand-in for the AppLovin SDK: the mediation debugger's detail list; only its item type is used.
package com.applovin.impl.mediation.debugger.ui.detail;

public class DetailListModel
{
    public static class Item
    {
    }
}
